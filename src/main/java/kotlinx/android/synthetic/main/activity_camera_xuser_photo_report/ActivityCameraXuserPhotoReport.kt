// Stand-in for the kotlin-android-extensions synthetic views of layout activity_camera_xuser_photo_report.
package kotlinx.android.synthetic.main.activity_camera_xuser_photo_report

import android.app.Activity
import android.view.TextureView
import android.view.View
import com.evbevik.R

val Activity.texture: TextureView get() = findViewById<TextureView>(R.id.texture)!!

/**
 * Typed as View, not Button, so any view with this id works; a missing id throws
 * NullPointerException on read.
 */
val Activity.btn_take_picture: View get() = findViewById<View>(R.id.btn_take_picture)!!
