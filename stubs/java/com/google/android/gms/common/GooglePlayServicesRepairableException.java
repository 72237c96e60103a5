// Stand-in for Play services' GooglePlayServicesRepairableException: a fixable service error;
// getConnectionStatusCode() is its connection status code.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    private final int statusCode;

    /**
     * No repair Intent is kept, unlike the library's exception.
     */
    public GooglePlayServicesRepairableException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() {
        return statusCode;
    }
}
