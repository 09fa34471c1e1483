/*
 * Pair of callbacks that ConfirmDialog calls when its positive or negative button row is clicked.
 */
package app.dialog;

public interface ButtonListener {

    void onNegative();

    void onPositive();

}
