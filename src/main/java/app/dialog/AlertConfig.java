/*
 * Mutable settings for one ConfirmDialog: title and message text, button labels and icons,
 * background color, gravities, typeface, button visibility and the click listener. Every field is
 * public and starts with a default. Each setter stores its argument and returns this, so calls
 * chain, as in new AlertConfig().setTitle(t).setPositiveVisible(true). ConfirmDialog copies the
 * display values into its views in populateViews, but looks up the listener again on every click,
 * so a later setListener call still takes effect.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

public class AlertConfig {

    public String title = "";

    public String message = "";

    /**
     * The label defaults are non-empty, unlike title and message, but a label only shows if its
     * matching visible flag is set to true.
     */
    public String positiveText = "بله";

    public String negativeText = "بیخیال";

    /**
     * Icon fields hold drawable resource ids from DrawableIds, which ConfirmDialog hands to
     * setImageResource on the matching icon view.
     */
    public int positiveIcon = DrawableIds.ic_done_black_24dp;

    public int negativeIcon = DrawableIds.ic_close_black_24dp;

    public int titleIcon = DrawableIds.ic_donut_large_black_24dp;

    /**
     * Color.parseColor with a #RRGGBB string gives an opaque ARGB int, here 0xFFEEEEEE. No setter
     * exists, so only a direct field write changes it. ConfirmDialog paints only the title text
     * and title icon backgrounds with it.
     */
    public int backgroundColor = Color.parseColor("#EEEEEE");

    /**
     * Gravity.RIGHT is the default for both text views. The setters take any Gravity flags, such
     * as Gravity.CENTER.
     */
    public int titleGravity = Gravity.RIGHT;

    public int messageGravity = Gravity.RIGHT;

    /**
     * Null until setTypeface is called. ConfirmDialog passes the value unchanged to all four text
     * views.
     */
    public Typeface typeface;

    /**
     * May stay null: ConfirmDialog checks for null before each callback, so clicks then do
     * nothing.
     */
    public ButtonListener listener;

    /**
     * Both buttons start hidden: with a default AlertConfig, ConfirmDialog sets both button rows
     * to View.GONE, leaving no button on screen.
     */
    public boolean positiveVisible = false;

    public boolean negativeVisible = false;


    public ButtonListener getListener() {
        return listener;
    }

    public AlertConfig setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public AlertConfig setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public AlertConfig setListener(ButtonListener listener) {
        this.listener = listener;
        return this;
    }

    public AlertConfig setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertConfig setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public int getMessageGravity() {
        return messageGravity;
    }

    public AlertConfig setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    public AlertConfig setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public AlertConfig setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    public int getTitleGravity() {
        return titleGravity;
    }

    public AlertConfig setNegativeIcon(int negativeIcon) {
        this.negativeIcon = negativeIcon;
        return this;
    }

    public AlertConfig setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public AlertConfig setPositiveIcon(int positiveIcon) {
        this.positiveIcon = positiveIcon;
        return this;
    }

    public AlertConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public AlertConfig setTitleIcon(int titleIcon) {
        this.titleIcon = titleIcon;
        return this;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public int getNegativeIcon() {
        return negativeIcon;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getPositiveIcon() {
        return positiveIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTitleIcon() {
        return titleIcon;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public boolean isNegativeVisible() {
        return negativeVisible;
    }

    public boolean isPositiveVisible() {
        return positiveVisible;
    }

}
