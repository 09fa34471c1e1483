/*
 * Gathers crop options in a mutable Builder and forwards all of them in one call chain to the
 * library's CropImage activity builder, which launches the crop screen for a result. getResult
 * later unpacks the Intent that comes back to onActivityResult. Every option field starts at its
 * Java default (null, 0, 0f or false), and start passes each one on whether it was set or not, so
 * unset options reach the library as those defaults rather than being skipped. The setters return
 * void, so they cannot be chained.
 */
package app.media.crop.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Thin wrapper over the Android-Image-Cropper crop screen; its result arrives with request code 203.
 */
public class ImageCropper {

    public static Builder of(Uri source) {
        return new Builder(source);
    }

    /**
     * Delegates straight to the library; call it with the Intent handed to onActivityResult for
     * that request code to get the library's result object for the crop.
     */
    public static CropImage.ActivityResult getResult(Intent data) {
        return CropImage.getActivityResult(data);
    }

    /**
     * Collects the options; start hands them to the library's activity builder.
     */
    public static class Builder {

        public Uri source;
        public CropImageView.Guidelines guidelines;
        public CropImageView.CropShape cropShape;
        public float borderLineThickness;
        public int outputQuality;
        public int outputWidth;
        public int outputHeight;
        public Bitmap.CompressFormat outputFormat;
        public boolean autoZoomEnabled;
        public boolean fixAspectRatio;
        public boolean multiTouchEnabled;
        public boolean showCropOverlay;
        public String activityTitle;
        /**
         * A drawable resource id, 0 when never set.
         */
        public int doneIcon;
        public CharSequence doneText;

        /**
         * The source can be replaced later with setSource; start uses whatever is set at that
         * moment.
         */
        public Builder(Uri source) {
            this.source = source;
        }

        public void setSource(Uri source) {
            this.source = source;
        }

        /**
         * The crop screen takes its toolbar colour from the theme, so this has no effect.
         */
        public void setToolbarColor(int color) {
        }

        /**
         * The crop screen has no progress bar option, so this has no effect.
         */
        public void setShowProgressBar(boolean showProgressBar) {
        }

        public void setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
        }

        public void setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
        }

        public void setBorderLineThickness(float borderLineThickness) {
            this.borderLineThickness = borderLineThickness;
        }

        public void setOutputQuality(int outputQuality) {
            this.outputQuality = outputQuality;
        }

        /**
         * Both dimensions go to setRequestedSize in start; if this is never called, the pair 0, 0
         * is passed on.
         */
        public void setOutputSize(int width, int height) {
            this.outputWidth = width;
            this.outputHeight = height;
        }

        public void setOutputFormat(Bitmap.CompressFormat outputFormat) {
            this.outputFormat = outputFormat;
        }

        public void setAutoZoomEnabled(boolean autoZoomEnabled) {
            this.autoZoomEnabled = autoZoomEnabled;
        }

        public void setFixAspectRatio(boolean fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
        }

        public void setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
        }

        public void setShowCropOverlay(boolean showCropOverlay) {
            this.showCropOverlay = showCropOverlay;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setDoneIcon(int doneIcon) {
            this.doneIcon = doneIcon;
        }

        public void setDoneText(CharSequence doneText) {
            this.doneText = doneText;
        }

        /**
         * Reads the fields at call time, so setters called after start do not affect a screen
         * already launched, while a later start builds a fresh request. Any null guidelines, crop
         * shape, format, title or done text is passed as null.
         */
        public void start(Activity activity) {
            CropImage.activity(source)
                    .setGuidelines(guidelines)
                    .setCropShape(cropShape)
                    .setBorderLineThickness(borderLineThickness)
                    .setOutputCompressQuality(outputQuality)
                    .setOutputCompressFormat(outputFormat)
                    .setRequestedSize(outputWidth, outputHeight)
                    .setAutoZoomEnabled(autoZoomEnabled)
                    .setFixAspectRatio(fixAspectRatio)
                    .setMultiTouchEnabled(multiTouchEnabled)
                    .setShowCropOverlay(showCropOverlay)
                    .setActivityTitle(activityTitle)
                    .setCropMenuCropButtonIcon(doneIcon)
                    .setCropMenuCropButtonTitle(doneText)
                    .start(activity);
        }
    }
}
