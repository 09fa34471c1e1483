/*
 * Static helpers shared across the app. Each one gets resources and system services from the
 * TarhIdeaApp singleton rather than from a context passed by the caller. The camera photo path
 * runs through three methods: loadCorrectedBitmap decodes the file and reads its EXIF orientation,
 * correctOrientation picks an angle, and rotateBitmap applies it. The rest cover colour and string
 * lookup, media-store path lookup, HTML stripping, keyboard and connectivity checks, code-to-label
 * mapping, a custom styled toast and a one-shot sound. getScreenWidth caches the display width in
 * a public static field, and showToast reads it to cap its text width.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.evbevik.R;
import com.evbevik.app.TarhIdeaApp;
import app.core.util.Fonts;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AppUtils {


    /**
     * -1 means the width has not been measured yet; getScreenWidth fills it on first use, and
     * setting it back to -1 forces a fresh read.
     */
    public static int cachedScreenWidth = -1;


    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(TarhIdeaApp.getInstance().getApplicationContext(), id);
    }


    /**
     * Rotates about the origin with filtering on; Bitmap.createBitmap sizes the output to the
     * rotated bounds, so a 400x300 bitmap turned 90 degrees comes back as 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    /**
     * Maps the three EXIF rotation tags to 90, 180 or 270 degrees; any other tag, such as a flip,
     * returns the input bitmap untouched.
     */
    public static Bitmap correctOrientation(Bitmap bitmap, int orientation, boolean oldCameraApi) {
        float degrees = 0.0f;
        logError("Orientation: " + orientation + " OldCameraAPI: " + oldCameraApi);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        } else if ((orientation == ExifInterface.ORIENTATION_NORMAL || orientation == ExifInterface.ORIENTATION_UNDEFINED)) {
            // Only the old-camera path sends a normal or undefined orientation through
            // rotateBitmap, at 0 degrees; otherwise the input bitmap is returned as is.
            if (oldCameraApi) {
                degrees = 0;
            } else {
                return bitmap;
            }
        } else {
            return bitmap;
        }
        return rotateBitmap(bitmap, degrees);
    }

    /**
     * Returns null if the file cannot be opened. If reading EXIF fails after decoding, it returns
     * the unrotated decode, because the catch keeps whatever bitmap was assigned before the
     * exception.
     */
    public static Bitmap loadCorrectedBitmap(File file, boolean oldCameraApi) {
        Bitmap bitmap = null;
        BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
        // Two streams are opened on the same file because each decodeStream call reads its stream
        // to the end, so a second decode needs a fresh one.
        try (FileInputStream first = new FileInputStream(file); FileInputStream second = new FileInputStream(file)) {
            bitmap = BitmapFactory.decodeStream(first, null, bmpOptions);
            // Setting this on the shared options object makes the second decode ask for ARGB_8888.
            bmpOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(second, null, bmpOptions);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            bitmap = correctOrientation(bitmap, orientation, oldCameraApi);
        } catch (IOException e) {
            logError("correctImageOrientation: " + e.toString());
        }
        return bitmap;
    }


    /**
     * Returns null when the query yields no cursor or no row; only the first row's DATA path is
     * read, and a missing DATA column throws IllegalArgumentException.
     */
    @SuppressLint("Recycle")
    public static File getFileFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = TarhIdeaApp.getInstance().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imageFilePath = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            cursor.close();
            return imageFilePath == null ? null : new File(imageFilePath);
        }
        return null;
    }

    /**
     * Parsed twice so escaped markup is removed too: "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" and
     * then "x". Null gives an empty string.
     */
    public static String stripHtml(String html) {
        if (html != null) {
            return Html.fromHtml(Html.fromHtml(html).toString()).toString();
        }
        return "";
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) TarhIdeaApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) TarhIdeaApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, and also when a network exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Maps codes 1 to 3 to localized labels; any other code, including 0, gives an empty string.
     */
    public static String getMessageTypeText(int value) {
        if (value == 1)
            return getStringById(R.string.TYPE_MESSAGE_PERSONAL);
        if (value == 2)
            return getStringById(R.string.TYPE_MESSAGE_PROJECT);
        if (value == 3)
            return getStringById(R.string.TYPE_MESSAGE_MANAGEMENT);
        return "";
    }


    public static void playOpenSound() {
        MediaPlayer mp = MediaPlayer.create(TarhIdeaApp.getInstance(), R.raw.open_dialog);
        // Releasing the player in the completion listener frees it once playback ends, since
        // nothing keeps a reference after this method returns.
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();
    }

    /**
     * Every message here is logged at error level under one fixed tag, so all of them share a
     * single logcat filter.
     */
    public static void logError(String msg) {
        Log.e("FieldKit", msg);
    }

    public static int getScreenWidth() {
        if (cachedScreenWidth == -1) {
            DisplayMetrics displayMetrics = TarhIdeaApp.getInstance().getResources().getDisplayMetrics();
            cachedScreenWidth = displayMetrics.widthPixels;
        }
        return cachedScreenWidth;
    }

    /**
     * Uses the same scheme as getMessageTypeText but with codes 1 to 4; any other code gives an
     * empty string.
     */
    public static String getSampleTypeText(int value) {
        if (value == 1)
            return AppUtils.getStringById(R.string.TYPE_SAMPEL_SABET);
        if (value == 2)
            return AppUtils.getStringById(R.string.TYPE_SAMPEL_SAYYAR);
        if (value == 3)
            return AppUtils.getStringById(R.string.TYPE_PORSESH_GARI);
        if (value == 4)
            return AppUtils.getStringById(R.string.TYPE_MERCH_ANDAYZING);
        return "";
    }


    /**
     * Builds the toast view by hand: a padded LinearLayout with a rounded background holds one
     * TextView in the shared typeface, shown briefly at the bottom and raised 220 pixels.
     */
    public static void showToast(String str) {
        LinearLayout linearLayout = new LinearLayout(TarhIdeaApp.getInstance());
        linearLayout.setBackgroundColor(getColor(R.color.toast_bg_color));

        TextView t = new TextView(TarhIdeaApp.getInstance());
        t.setTextColor(Color.RED);
        t.setTextSize(16);
        t.setText(str);
        t.setGravity(30);
        // Caps the line width at the cached screen width minus 90 pixels, for example 990 on a
        // screen 1080 pixels wide, so long messages wrap.
        t.setMaxWidth((getScreenWidth() - 90));
        t.setTextColor(Color.WHITE);
        t.setTypeface(Fonts.typeface);
        linearLayout.addView(t);
        linearLayout.setPadding(35, 25, 35, 25);
        // Both gradient stops use the same colour, so the fill is solid and the drawable serves to
        // round the corners at 16 pixels.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{getColor(R.color.toast_bg_color), getColor(R.color.toast_bg_color)});
        gradientDrawable.setCornerRadius(16);

        // On API 17 and later setBackground is used; older releases fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            linearLayout.setBackground(gradientDrawable);
        } else {
            linearLayout.setBackgroundDrawable(gradientDrawable);
        }
        Toast toast = new Toast(TarhIdeaApp.getInstance());
        toast.setView(linearLayout);
        toast.setGravity(Gravity.BOTTOM, 0, 220);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static String getStringById(@StringRes int id) {
        return TarhIdeaApp.getInstance().getResources().getString(id);
    }

    /**
     * toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
     * shown hides it.
     */
    public static void showKeyboard() {
        ((InputMethodManager) TarhIdeaApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Delegates to showToast, so messages use the same custom toast view.
     */
    public static void showMessage(String msg) {
        showToast(msg);
    }
}
