// Stand-in for Play services' GoogleApiAvailability: getInstance(), getErrorDialog(activity, code,
// request) an error dialog, getErrorString(code) the error's name.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class GoogleApiAvailability {
    /** Status code: Play services are not installed. */
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Always builds a plain message dialog here, while the library returns null for codes it
     * cannot resolve.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services: " + getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public String getErrorString(int errorCode) {
        return errorCode == SERVICE_MISSING ? "SERVICE_MISSING" : "UNKNOWN_ERROR_CODE(" + errorCode + ")";
    }
}
