/*
 * Holds the single ObjectBox store in a static field; getStore returns null until init has run.
 */
package app.util;

import android.content.Context;

import app.data.model.ObjectBoxModel;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.BoxStore;

public class BoxStoreHolder {

    public static BoxStore store;

    public static BoxStore getStore() {
        return store;
    }

    public static void init(Context context) {
        // Closes any existing store first, so calling init again never leaves two stores open.
        if (store != null) store.close();
        BoxStoreBuilder builder = ObjectBoxModel.buildModel();
        builder.androidContext(context);
        store = builder.build();
        AppUtils.logError("Using ObjectBox " + BoxStore.getVersion() + " (" + BoxStore.getVersionNative() + ")");
    }
}
