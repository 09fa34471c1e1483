package com.theartofdev.edmodo.cropper;

/** Stand-in for Android-Image-Cropper's CropImageView (not served): only its option enums are used. */
public class CropImageView {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
