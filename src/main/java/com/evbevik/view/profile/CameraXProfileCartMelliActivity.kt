/*
 * Takes one photo with CameraX and returns it to the caller as a resized JPEG file. onCreate
 * registers an accelerometer listener and posts startCamera, which binds a preview drawn into the
 * texture view and an image-capture use case to this activity's lifecycle. On a shutter tap the
 * raw capture is saved, decoded, turned 90 degrees when onSensorChanged last saw an upright hold,
 * saved again by saveBitmap and shrunk by Resizer. The result goes back as extra "file" with
 * RESULT_OK and the activity finishes; failures show a toast and keep it open.
 */
package com.evbevik.view.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import com.evbevik.R
import kotlinx.android.synthetic.main.activity_camera_xprofile_cart_melli.*
import me.echodev.resizer.Resizer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class CameraXProfileCartMelliActivity : AppCompatActivity(), LifecycleOwner, SensorEventListener {
    /**
     * Written by onSensorChanged and read when a capture is saved to pick a 90 or 0 degree turn;
     * stays false until a reading shows an upright hold.
     */
    private var isPortrait = false
    var isLandscape = false
    /**
     * Counts portrait and landscape switches inside a one-second window that starts whenever the
     * count is 0.
     */
    var rotationCount = 0
    var rotationStartTime: Long = 0
    var lastSensorTime: Long = 0
    var elapsedTime: Long = 0
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    var lensFacing = CameraX.LensFacing.BACK

    /**
     * The matrix turns about the origin and createBitmap shifts the result back into bounds, so 90
     * degrees maps a 4000x3000 bitmap to 3000x4000; filtering smooths the resampled pixels.
     */
    private fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {

        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

    }

    /**
     * Any existing file with the same name is replaced. If the write fails, the exception is
     * printed and null is returned; the stream is closed either way.
     */
    private fun saveBitmap(bitmap: Bitmap): File? {
        // The EDIT_IMG_ prefix keeps this file apart from the IMG_ raw capture taken in the same
        // second.
        val photoFile = createOutputFile()
        AppUtils.logError("save file: ${photoFile.absolutePath}")
        // Two saves within the same second get the same name, so the older file is removed first.
        if (photoFile.exists())
            photoFile.delete()
        try {
            FileOutputStream(photoFile).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) return null
                out.flush()
            }


        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return photoFile
    }

    private fun createOutputFile(): File {

        val mediaDir = File(externalCacheDir, "RpsPrm").apply {
            // A failed mkdirs is tried once more with its result ignored; if the folder is still
            // missing, the write throws and saveBitmap returns null.
            if (!exists() && !mkdirs()) mkdirs()
        }
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "EDIT_IMG_$timestamp.jpg"
        return File(mediaDir, imageFileName)
    }

    private fun startCamera() {
        // Needs texture attached to a display, which is why onCreate posts this call instead of
        // running it directly.
        val metrics = DisplayMetrics().also { texture.display.getRealMetrics(it) }

        // Set up the view finder use case to display camera preview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val imageDimension = Size(metrics.widthPixels, metrics.heightPixels)
            // Width over height of the real screen, e.g. 1080x2340 gives 1080:2340, used by both
            // preview and capture so they frame alike.
            val imageRatio = Rational(metrics.widthPixels, metrics.heightPixels)

            val previewConfig = PreviewConfig.Builder().apply {
                setLensFacing(lensFacing)
                setTargetResolution(imageDimension)
                setTargetAspectRatio(imageRatio)
                setTargetRotation(windowManager.defaultDisplay.rotation)

                setTargetRotation(texture.display.rotation)
            }.build()


            val preview = Preview(previewConfig)

            preview.setOnPreviewOutputUpdateListener {
                // A TextureView cannot take a new SurfaceTexture while attached, so it is detached
                // and re-added before the assignment.
                val parent = texture.parent as ViewGroup
                parent.removeView(texture)
                parent.addView(texture)

                texture.surfaceTexture = it.surfaceTexture


                correctPreviewRotation()
            }

            val imageCaptureConfig = ImageCaptureConfig.Builder().apply {
                setLensFacing(lensFacing)
                setTargetAspectRatio(imageRatio)
                setTargetRotation(texture.display.rotation)
                // Favours image quality over capture latency.
                setCaptureMode(ImageCapture.CaptureMode.MAX_QUALITY)
            }.build()

            val imageCapture = ImageCapture(imageCaptureConfig)

            btn_take_picture.setOnClickListener {

                val mediaDir = File(externalCacheDir, "RpsPrm").apply {
                    if (!exists() && !mkdirs()) mkdirs()
                }
                val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // Raw capture path, built with the same folder and timestamp pattern as the
                // EDIT_IMG_ files from saveBitmap.
                val file = File("${mediaDir.path}${File.separator}IMG_$timestamp.jpg")

                imageCapture.takePicture(file, object : ImageCapture.OnImageSavedListener {

                    override fun onError(
                        error: ImageCapture.UseCaseError,
                        message: String,
                        exc: Throwable?
                    ) {


                        val msg = "Photo capture failed: $message"

                        // Only a toast; the activity stays open so the user can try again.
                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    }

                    override fun onImageSaved(file: File) {

                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)



                        // The turn depends only on the last accelerometer state: an upright hold
                        // gives 90, sideways or not yet measured gives 0, and a phone lying flat
                        // keeps whatever state was seen before.
                        val angle = if (isPortrait) 90 else 0


                        val rotatedImage = rotateBitmap(bitmap, angle.toFloat())
                        // The rotated image becomes a second file. The raw capture stays in the
                        // cache.
                        // A copy that cannot be written is a failed capture: the screen stays open.
                        val resImg = saveBitmap(rotatedImage)
                            ?: return Toast.makeText(baseContext, "Photo capture failed", Toast.LENGTH_SHORT).show()



                        AppUtils.logError("length of tempFile  : " + file.length());
                        val resizer = Resizer(this@CameraXProfileCartMelliActivity)

                        resizer.setSourceImage(resImg);
                        val resizeFile = resizer.resizedFile;


                        AppUtils.logError("length of resizeFile: " + resizeFile!!.length());
                        val returnIntent = Intent();
                        val bundle = Bundle();
                        // File is Serializable, so the caller can read it back with
                        // getSerializableExtra("file").
                        bundle.putSerializable("file", resizeFile)
                        returnIntent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, returnIntent);


                        finish()

                    }


                })
            }

            CameraX.bindToLifecycle(this, preview, imageCapture)
        }
    }

    /**
     * Rotates the preview contents about the view's centre by the negative display rotation,
     * replacing any earlier transform. For a 1080x1920 view at ROTATION_90 the centre is (540,
     * 960) and the turn is -90 degrees. Runs on each new preview output and on every layout
     * change; an unknown rotation value leaves the current transform in place.
     */
    private fun correctPreviewRotation() {

        val matrix = Matrix()
        val w = texture.width
        val h = texture.height

        val centerX = w / 2f
        val centerY = h / 2f

        AppUtils.logError("rotation: ${texture.display.rotation}")
        val rotationDegrees = when (texture.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }


        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)
        texture.setTransform(matrix)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onDestroy() {
        // The accelerometer stops reporting to this screen once it is gone.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_xprofile_cart_melli)
        // With -1 instead of 0 the first reading records no start time, so elapsed time is
        // measured from 0, far over 1000 ms, and the count is reset to 0; the first orientation
        // seen is therefore not counted as a switch.
        rotationCount = -1
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        // post runs startCamera after the view is attached and measured, so texture.display and
        // its size are ready.
        texture.post {
            // Initialize the camera
            startCamera()
        }

        // Recompute the preview rotation whenever the texture view's layout changes
        texture.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            correctPreviewRotation()
        }

    }


    /**
     * Reads orientation from gravity: held upright, gravity falls mostly on y; held sideways, on
     * x. It also counts orientation switches and logs when two happen within one second of the
     * window start.
     */
    override fun onSensorChanged(event: SensorEvent?) {

        // Check to see if the sensor event data is the expected type. If it isn't,
        // then ignore the sensor event data.
        if (event?.sensor == null || event.sensor.type != Sensor.TYPE_ACCELEROMETER)
            return

        // Check the x, y, and z coordinates from the SensorEvent.
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        // When no rotation has been counted yet, record the current time as the
        // start time.
        if (rotationCount == 0) {
            // The window starts at the first reading after the count is cleared.
            rotationStartTime = System.currentTimeMillis()
        }


        // Units are m/s²; with gravity near 9.8, |x| of 9 and |y| of 1 reads as landscape, and the
        // reverse as portrait. When neither or both axes pass 5, such as lying flat, neither
        // branch runs and the state holds.
        val threshold = 5
        // The !isLandscape check makes a held sideways pose count once, not on every reading.
        if (Math.abs(x) > threshold &&
            Math.abs(y) < threshold &&
            !isLandscape
        ) {
            // Update state variables
            isPortrait = false
            isLandscape = true
            rotationCount++
        }
        if (Math.abs(x) < threshold &&
            Math.abs(y) > threshold &&
            !isPortrait
        ) {
            // Update state variables
            isPortrait = true
            isLandscape = false


            rotationCount++
        }

        lastSensorTime = System.currentTimeMillis()
        elapsedTime = lastSensorTime - rotationStartTime

        // If the time is too long, it is no longer considered a rotated twice.
        // Reset each state variable.
        if (elapsedTime > 1000 && rotationCount < 2) {

            rotationCount = 0

        } else if (elapsedTime <= 1000 && rotationCount == 2) {
            AppUtils.logError("Rotated twice in t <= 1000ms")
            rotationCount = 0

        } else if (rotationCount > 2) {
            rotationCount = 0
        }


    }

}
