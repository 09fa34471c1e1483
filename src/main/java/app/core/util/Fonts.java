/*
 * Holds one shared Typeface in a static field, null until something assigns it.
 */
package app.core.util;

import android.graphics.Typeface;

/** The app's one typeface, loaded by the Application at start. */
public class Fonts {

    public static Typeface typeface;
}
