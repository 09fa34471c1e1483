/*
 * errorCode is a public field defaulting to 0, with none of the library's codes or resolution
 * methods.
 */
package com.google.android.gms.common;

/** Stand-in for Play services' ConnectionResult (Play services are not on the class path): the stand-in client never fails. */
public class ConnectionResult {

    public int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
