// Stand-in for Play services' GoogleApiAvailability, under the names the app calls: a() the
// instance, a(activity, code, request) an error dialog, b(code) the error's name.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GoogleApiAvailability {
    /** Status code: Play services are not installed. */
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability a() {
        return INSTANCE;
    }

    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services: " + b(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public String b(int errorCode) {
        return errorCode == SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
