/*
 * Tracks whether the app as a whole is in the foreground, using activity lifecycle callbacks, and
 * tells listeners when that state changes. A resume marks the app foreground at once. A pause only
 * schedules a check 500 ms later, so switching activities (pause then resume) cancels the check
 * and fires no background event. An exception from a listener is logged, and the remaining
 * listeners are still called.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * paused mirrors the latest resume or pause callback. inForeground is the debounced state that
     * listeners see.
     */
    private boolean inForeground = false, paused = true;
    /**
     * A no-argument Handler binds to the looper of the thread that first calls init, which is
     * where the delayed check runs.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets the notify loops iterate safely while listeners are being added.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    private Runnable pauseRunnable;

    private static ForegroundTracker instance;

    /**
     * Only the first call creates and registers the tracker. Later calls return the same instance
     * and ignore app.
     */
    public static ForegroundTracker init(Application app) {
        if( instance == null ) {
            instance = new ForegroundTracker();
            app.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    /**
     * Throws unless init has already run.
     */
    public static ForegroundTracker get() {
        if( instance == null ) {
            throw new IllegalStateException("Foreground is not initialized - invoke at least once with parameterised init/get");
        }
        else {
            return instance;
        }
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !inForeground;
        inForeground = true;
        // A resume within 500 ms of a pause cancels the pending background check.
        if (pauseRunnable != null)
            handler.removeCallbacks(pauseRunnable);

        if (wasBackground){
            Logger.logDebug("ForegroundCallbacks"," went foreground");
            for (ForegroundListener l : listeners) {
                try {
                    l.onForeground();
                } catch (Exception exc) {
                    Logger.logDebug("ForegroundCallbacks"," Listener threw exception!:"+exc.toString());
                }
            }
        }
        else {
            Logger.logDebug("ForegroundCallbacks"," still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Only the latest pause keeps a queued check.
        if (pauseRunnable != null)
            handler.removeCallbacks(pauseRunnable);

        handler.postDelayed(pauseRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: a pause at time t followed by a resume at t+300 ms removes this
                // runnable. If there is no resume by t+500 ms, both flags hold here and the app is
                // reported as background.
                if (inForeground && paused) {
                    inForeground = false;
                    Logger.logDebug("ForegroundCallbacks"," went background");
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBackground();
                        } catch (Exception exc) {
                            Logger.logDebug("ForegroundCallbacks"," Listener threw exception!:"+exc.toString());
                        }
                    }
                }
                else {
                    Logger.logDebug("ForegroundCallbacks"," still foreground");
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}



    public interface ForegroundListener {
        public void onForeground();
        public void onBackground();
    }

}
