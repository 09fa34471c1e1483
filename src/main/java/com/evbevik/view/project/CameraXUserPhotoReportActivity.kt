/*
 * Shows a CameraX front-camera preview, takes a photo when the button is pressed, and returns a
 * smaller JPEG to the caller as the activity result. onCreate registers the accelerometer and
 * posts startCamera until after layout. startCamera binds the preview and capture use cases to
 * this activity's lifecycle. The capture callback decodes the saved file and rotates it by 270
 * degrees when the isLandscape flag that onSensorChanged keeps is set. It then writes a quality-50
 * copy, resizes that with Resizer, and finishes with the resized file and a type flag. Layout
 * changes and new preview outputs both reapply the texture rotation through
 * updateTextureTransform.
 */
package com.evbevik.view.project

import android.annotation.SuppressLint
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
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.lifecycle.LifecycleOwner

import com.evbevik.R

import app.util.AppUtils

import kotlinx.android.synthetic.main.activity_camera_xuser_photo_report.*

import me.echodev.resizer.Resizer

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

/**
 * The suppression covers the SimpleDateFormat objects built from FILENAME with the default locale.
 */
@SuppressLint("SimpleDateFormat")
class CameraXUserPhotoReportActivity : AppCompatActivity(), LifecycleOwner, SensorEventListener {

    /**
     * onSensorChanged sets isLandscape when gravity lies mostly along y (|x| < 5, |y| > 5), and
     * isPortrait when it lies mostly along x; each switch clears the other flag.
     */
    private var isLandscape = false
    private var isPortrait = false
    /**
     * Counts switches between the two flags inside a window that opens at startTime. onCreate sets
     * it to -1, so the first switch only brings it to 0, and the window opens on the next reading.
     */
    private var rotationCount = 0
    private var startTime: Long = 0
    private var currentTime: Long = 0
    private var elapsedTime: Long = 0
    /**
     * Compared with absolute accelerometer axis values in m/s²; DURATION is the window length in
     * milliseconds.
     */
    private val THRESHOLD = 5
    private val DURATION = 1000

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    /**
     * Set from the "type" extra, which defaults to 0 when absent.
     */
    private var reportType = -1

    /**
     * The preview and the capture both use this lens.
     */
    private var lensFacing = CameraX.LensFacing.FRONT


    /**
     * Tracing one case: a reading of x=0.3, y=9.7 sets isLandscape and makes the count 1. A
     * reading of x=9.6, y=0.5 within 1000 ms sets isPortrait, makes the count 2, logs, and resets.
     * If 1000 ms pass with fewer than two switches, the count is cleared and the window starts
     * over.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        val sensor = event?.sensor
        if (sensor == null || sensor.type != Sensor.TYPE_ACCELEROMETER) return
        val values = event.values
        val x = values[0]
        val y = values[1]
        val z = values[2]
        // While the count is 0, every reading moves startTime forward, so the window really starts
        // at the first switch.
        if (rotationCount == 0) startTime = System.currentTimeMillis()
        // The comparisons are strict and z is never read. A device lying flat, with both x and y
        // below 5, changes neither flag.
        if (abs(x) > THRESHOLD && abs(y) < THRESHOLD && !isPortrait) {
            isLandscape = false
            isPortrait = true
            rotationCount++
        }
        if (abs(x) < THRESHOLD && abs(y) > THRESHOLD && !isLandscape) {
            isLandscape = true
            isPortrait = false
            rotationCount++
        }
        currentTime = System.currentTimeMillis()
        elapsedTime = currentTime - startTime
        if (elapsedTime > DURATION && rotationCount < 2) {
            rotationCount = 0
            return
        }
        if (elapsedTime <= DURATION && rotationCount == 2) {
            //rotate two times in elapsedTime <= DURATION
            AppUtils.logError("Rotated twice in t <= 1000ms")
            rotationCount = 0
            return
        }
        // A second switch that comes after the window has closed leaves the count at 2. The next
        // switch pushes it past 2, and this line clears it.
        if (rotationCount > 2) rotationCount = 0
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {

    }

    override fun onDestroy() {
        // The accelerometer stops reporting to this screen once it is gone.
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Required because startCamera carries the same API-level requirement.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_xuser_photo_report)

        reportType = intent.getIntExtra("type",0)

        rotationCount = -1
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        // Posting defers startCamera until the view is attached, because startCamera reads
        // texture.display and its real metrics.
        texture.post{ startCamera() }
        // Every time the texture view's layout changes, recompute its transform
        texture.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                updateTextureTransform()

            }
        })
    }



    /**
     * createBitmap sizes the result to the rotated bounds, so a 640x480 bitmap turned by 270
     * degrees comes back as 480x640; true enables filtering.
     */
    private fun rotateBitmap(bitmap: Bitmap, rotate: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotate)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }



    /**
     * Writes a JPEG at quality 50 to a new timestamped file. Any file already at that name is
     * deleted first. Returns null if compress reports failure or the stream throws.
     */
    private fun saveBitmap(bitmap: Bitmap): File? {
        val photoFile =  createOutputFile()
        AppUtils.logError("save file: " + photoFile.absolutePath)
        if (photoFile.exists()) {
            photoFile.delete()
        }
        // A failed write gives null, and the stream is closed either way.
        try {
            FileOutputStream(photoFile).use { fOut ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut)) return null
                fOut.flush()
            }

        } catch (e: Exception) {
            e.printStackTrace();
            return null
        }
        return photoFile
    }

    /**
     * Uses the same RpsPrm cache directory as the capture button. The EDIT_IMG_ prefix keeps the
     * rotated copy from overwriting an IMG_ capture taken in the same second.
     */
    private fun createOutputFile(): File {
        val mediaDir = File(externalCacheDir, "RpsPrm")
        if (!mediaDir.exists() && !mediaDir.mkdirs()) {
            mediaDir.mkdirs()
        }
        val timestamp: String = SimpleDateFormat(FILENAME).format(Date())
        return File(mediaDir, "EDIT_IMG_$timestamp.$PHOTO_EXTENSION")
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun startCamera() {
        // Real metrics give the full display size in pixels, for example 1080x2280, which gives
        // the aspect ratio 1080/2280 for both use cases.
        val metrics = DisplayMetrics().also { texture.display.getRealMetrics(it) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val screenAspectRatio = Rational(metrics.widthPixels,metrics.heightPixels)
            val screenSize = Size(metrics.widthPixels,metrics.heightPixels)

            // setTargetRotation is called twice, and the later value, the texture's display
            // rotation, is the one the builder keeps.
            val previewConfig = PreviewConfig.Builder()
                .setLensFacing(lensFacing)
                .setTargetResolution(screenSize)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(windowManager.defaultDisplay.rotation)
                .setTargetRotation(texture.display.rotation)

            val preview = Preview(previewConfig.build())
            preview.onPreviewOutputUpdateListener = object : Preview.OnPreviewOutputUpdateListener {
                override fun onUpdated(output: Preview.PreviewOutput) {
                    // Re-add the texture view and attach the new surface texture
                    val parent = texture.parent as ViewGroup
                    parent.removeView(texture)
                    parent.addView(texture)

                    texture.surfaceTexture = output.surfaceTexture

                    // The re-added view receives its rotation transform again.
                    updateTextureTransform()
                }
            }

            // Create configuration object for image capture
            val imageCaptureConfig = ImageCaptureConfig.Builder()
                .setLensFacing(lensFacing)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(texture.display.rotation)
                .setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
                .build()
            // Build the image capture use case and attach button click listener
            val imgCapture = ImageCapture(imageCaptureConfig)
            // Each press saves to IMG_<timestamp>.jpg at one-second resolution, so two presses
            // within the same second share a file name.
            btn_take_picture.setOnClickListener {

                val mediaDir = File(
                    externalCacheDir,
                    "RpsPrm"
                )

                if (!mediaDir.exists()) {
                    if (!mediaDir.mkdirs()) {
                        mediaDir.mkdirs()
                    }
                }


                val timeStamp = SimpleDateFormat(FILENAME).format(Date())
                val photoFile = File(mediaDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
                imgCapture.takePicture(photoFile, object : ImageCapture.OnImageSavedListener {
                    override fun onError(
                        error: ImageCapture.UseCaseError,
                        message: String,
                        exc: Throwable?) {
                        val msg = "Photo capture failed: $message"
                        // After a failed capture the toast is shown and the activity stays open,
                        // so the user can press the button again.
                        Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                    }

                    override fun onImageSaved(file: File) {
                        // use for image rotation
                        var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        // Gets 270 degrees only while the accelerometer last reported gravity
                        // mostly along y, and 0 degrees otherwise.
                        bitmap = rotateBitmap(bitmap, if (isLandscape) 270f else 0f)
                        // A rotated copy that cannot be written is a failed capture: the screen stays.
                        val tempFile = saveBitmap(bitmap)
                            ?: return Toast.makeText(baseContext, "Photo capture failed", Toast.LENGTH_SHORT).show()
                        AppUtils.logError("length of tempFile  : " + file.length())
                        // Works on the rotated copy, not on the original capture. Both files stay
                        // in the cache directory.
                        val resizer = Resizer(this@CameraXUserPhotoReportActivity)
                            .setQuality(50)
                            .setSourceImage(tempFile)
                            .setTargetLength(650)
                        val resizeFile = resizer.resizedFile
                        AppUtils.logError("length of resizeFile: " + resizeFile.length())

                        val resultIntent = Intent()
                        val bundle = Bundle()
                        // File is Serializable, so the caller reads it back under "file" with
                        // getSerializableExtra.
                        bundle.putSerializable("file", resizeFile)
                        resultIntent.putExtras(bundle)
                        // A type of 0 is passed back as 0, and every other value becomes 1.
                        if (reportType == 0){
                            resultIntent.putExtra("type", 0)
                        }else{
                            resultIntent.putExtra("type", 1)
                        }
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                    })
            }

            // Bind use cases to lifecycle
            CameraX.bindToLifecycle(this, preview, imgCapture)
        }
    }

    /**
     * Rotates the view content about its centre by the negative display rotation; for example,
     * ROTATION_90 gives -90 degrees around (width/2, height/2). An unknown rotation value returns
     * and leaves the current transform in place. There is no scaling, so a non-square view keeps
     * its own width and height after a 90-degree turn.
     */
    private fun updateTextureTransform() {

        val matrix = Matrix()
        val centerX = texture.width / 2f
        val centerY = texture.height / 2f

        AppUtils.logError("rotation: " + texture.display.rotation)
        val rotationDegrees: Int = when (texture.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }
        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)
        texture.setTransform(matrix)

    }
}

/**
 * Shared by both file names, with one-second resolution.
 */
private const val FILENAME = "yyyyMMdd_HHmmss"
private const val PHOTO_EXTENSION = "jpg"
