/*
 * The result is fixed at construction, and there is no await or cancel, unlike Play services.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Play services' PendingResult (Play services are not on the class path): hands its ready result to the callback on the main thread. */
public class PendingResult<R> {

    public R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
