/*
 * R is unbounded here, while Play services requires R extends Result.
 */
package com.google.android.gms.common.api;

/** Stand-in for Play services' ResultCallback (Play services are not on the class path). */
public interface ResultCallback<R> {
    void onResult(R result);
}
