/*
 * Shows a confirm-style AlertDialog whose look comes entirely from one AlertConfig. When the
 * dialog is created, onCreate sets the layout. bindViews then looks up each child view by id into
 * the public fields. populateViews copies the config into those views and makes this object the
 * click listener of both button rows. onClick tells the clicked row apart by reference and
 * forwards the click to the config's ButtonListener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

public class ConfirmDialog extends AlertDialog implements View.OnClickListener {

    public AppCompatImageView titleIconView;

    public AppCompatImageView positiveIconView;

    public AppCompatImageView negativeIconView;

    public TextView titleView;

    public TextView messageView;

    public TextView positiveView;

    public TextView negativeView;

    public LinearLayout positiveParent;

    public LinearLayout negativeParent;

    /**
     * Kept by reference and must be non-null, or populateViews throws on its first getter call.
     * onClick reads the listener from it on every click.
     */
    public AlertConfig options;

    /**
     * Only stores the config: no view exists until onCreate runs.
     */
    public ConfirmDialog(@NonNull Context context, AlertConfig options) {
        super(context);
        this.options = options;
    }

    public final void populateViews() {
        titleIconView.setImageResource(options.getTitleIcon());
        titleView.setTypeface(options.getTypeface());
        messageView.setTypeface(options.getTypeface());
        positiveView.setTypeface(options.getTypeface());
        negativeView.setTypeface(options.getTypeface());
        titleView.setBackgroundColor(options.getBackgroundColor());
        titleIconView.setBackgroundColor(options.getBackgroundColor());
        titleView.setText(options.getTitle());
        messageView.setText(options.getMessage());
        titleView.setGravity(options.getTitleGravity());
        messageView.setGravity(options.getMessageGravity());
        positiveView.setText(options.getPositiveText());
        negativeView.setText(options.getNegativeText());
        // GONE rather than INVISIBLE, so a hidden button takes no layout space and gets no clicks.
        positiveParent.setVisibility(options.isPositiveVisible() ? View.VISIBLE : View.GONE);
        negativeParent.setVisibility(options.isNegativeVisible() ? View.VISIBLE : View.GONE);
        // Each button's icon view shows that button's configured icon.
        positiveIconView.setImageResource(options.getPositiveIcon());
        negativeIconView.setImageResource(options.getNegativeIcon());
        // Both rows share this one listener, and onClick tells them apart. The listener is set
        // even on a GONE row, which gets no clicks while hidden.
        positiveParent.setOnClickListener(this);
        negativeParent.setOnClickListener(this);
    }

    /**
     * Needs setContentView first: before that, findViewById returns null and every field stays
     * null. Each result is cast to its field's type, so a layout view of another type throws
     * ClassCastException here.
     */
    public final void bindViews() {
        titleView = findViewById(ViewIds.title);
        titleIconView = findViewById(ViewIds.titleIcon);
        messageView = findViewById(ViewIds.message);
        positiveView = findViewById(ViewIds.positive);
        negativeView = findViewById(ViewIds.negative);
        positiveParent = findViewById(ViewIds.positiveParent);
        negativeParent = findViewById(ViewIds.negativeParent);
        positiveIconView = findViewById(ViewIds.positiveIcon);
        negativeIconView = findViewById(ViewIds.negativeIcon);
    }

    /**
     * Compares references, so only clicks delivered by the two parent rows count, and any other
     * view is ignored. The dialog is not dismissed here, and with no listener set a click does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        if (view == positiveParent) {
            if (options.getListener() != null) options.getListener().onPositive();
        } else if (view == negativeParent) {
            if (options.getListener() != null) options.getListener().onNegative();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before bindViews can find views, and bindViews
        // must run before populateViews, which dereferences every field.
        setContentView(LayoutIds.view_alert_dialog);
        bindViews();
        populateViews();
    }

}
