/*
 * No screen is shown: the crop completes inside onCreate with no user input. A read or write error
 * comes back as RESULT_CANCELED with no data, where the library returns its error result code with
 * the exception.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for Android-Image-Cropper's CropImageActivity: crops the centre (square when the ratio is fixed, the library's 1:1 default), scales it into the requested size, saves it in the cache and returns its Uri. */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            Bitmap bitmap = "file".equals(source.getScheme()) ? BitmapFactory.decodeFile(source.getPath())
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(source));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (intent.getBooleanExtra("fixAspectRatio", false)) {
                width = Math.min(width, height);
                height = width;
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            int reqWidth = intent.getIntExtra("reqWidth", 0);
            int reqHeight = intent.getIntExtra("reqHeight", 0);
            if (reqWidth > 0 && reqHeight > 0 && (width > reqWidth || height > reqHeight)) {
                float scale = Math.min((float) reqWidth / width, (float) reqHeight / height);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            Bitmap.CompressFormat format = (Bitmap.CompressFormat) intent.getSerializableExtra("outputCompressFormat");
            if (format == null) {
                format = Bitmap.CompressFormat.JPEG;
            }
            File file = File.createTempFile("cropped", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, intent.getIntExtra("outputCompressQuality", 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
