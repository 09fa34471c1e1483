/*
 * Application subclass that publishes itself through a static field, then sets up the box store
 * and the shared typeface at process start.
 */
package com.evbevik.app;

import android.app.Application;

import androidx.core.content.res.ResourcesCompat;

import com.evbevik.R;

import app.core.util.Fonts;
import app.util.BoxStoreHolder;

/**
 * The application object: PrefsManager and AppUtils reach the context through getInstance().
 */
public class TarhIdeaApp extends Application {

    public static TarhIdeaApp instance;

    public static TarhIdeaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before BoxStoreHolder.init, so code reached from it can use getInstance; before
        // onCreate runs, getInstance returns null.
        instance = this;
        BoxStoreHolder.init(this);
        Fonts.typeface = ResourcesCompat.getFont(this, R.font.iran_sans);
    }
}
