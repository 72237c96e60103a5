// Stand-in for Play services' Task: addOnCompleteListener(listener) adds a completion listener
// (run on the main thread, also when the task is already done), and isSuccessful.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            onMain(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && successful;
    }

    /** Finishes the task (by its maker) and tells the listeners on the main thread. */
    public synchronized void finish(boolean success) {
        complete = true;
        successful = success;
        for (OnCompleteListener<T> listener : listeners) {
            onMain(() -> listener.onComplete(this));
        }
        listeners.clear();
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
