// Stand-in for Play services' Status; getStatusMessage() is its status message.
package com.google.android.gms.common.api;

public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String getStatusMessage() {
        return message;
    }
}
