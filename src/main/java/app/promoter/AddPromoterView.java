/*
 * Callbacks through which AddPromoterViewModel reports a request's progress and its response to
 * the dialog.
 */
package app.promoter;

import app.data.model.ApiResponse;

public interface AddPromoterView {
    void showResult(ApiResponse response);
    void showLoading(boolean loading);
}
