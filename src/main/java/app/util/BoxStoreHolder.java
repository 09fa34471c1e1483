package app.util;

import android.content.Context;

import app.data.model.ObjectBoxModel;
import d.b.b_2;
import io.objectbox.BoxStore;

public class BoxStoreHolder {

    public static BoxStore store;

    /**
     * Null until init runs, so init must be called before any caller reads the store.
     */
    public static BoxStore getStore() {
        return store;
    }

    public static void init(Context context) {
        b_2 builder = ObjectBoxModel.buildModel();
        builder.a(context);
        store = builder.a();
        AppUtils.logError("Using ObjectBox " + BoxStore.x() + " (" + BoxStore.y() + ")");
    }
}
