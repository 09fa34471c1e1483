/*
 * Re-exports one layout resource id, under the same name, for dialog code.
 */
package app.dialog;

import com.evbevik.R;

/**
 * Layout ids ConfirmDialog inflates, next to ViewIds and DrawableIds.
 */
public class LayoutIds {

    public static final int view_alert_dialog = R.layout.view_alert_dialog;
}
