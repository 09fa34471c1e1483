// Stand-in for the kotlin-android-extensions synthetic views of layout activity_camera_xprofile_cart_melli.
package kotlinx.android.synthetic.main.activity_camera_xprofile_cart_melli

import android.app.Activity
import android.view.TextureView
import android.widget.Button
import com.evbevik.R

/**
 * Each read calls findViewById again; !! throws NullPointerException when the current layout has
 * no view with this id.
 */
val Activity.texture: TextureView get() = findViewById<TextureView>(R.id.texture)!!

val Activity.btn_take_picture: Button get() = findViewById<Button>(R.id.btn_take_picture)!!
