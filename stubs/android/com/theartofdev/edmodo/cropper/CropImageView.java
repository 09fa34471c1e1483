/*
 * Each enum keeps one constant; the library also has RECTANGLE, OFF and ON_TOUCH.
 */
package com.theartofdev.edmodo.cropper;

/** Stand-in for Android-Image-Cropper's CropImageView (not served): only its option enums are used. */
public class CropImageView {

    public enum Guidelines { ON }

    public enum CropShape { OVAL }
}
