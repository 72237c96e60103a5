/*
 * Forwards each activity lifecycle event except save-instance-state to the matching MoPub hook,
 * and keeps ActivityStack in step with which activities are started.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mopub.common.MoPub;

public class MoPubLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MoPub.onCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        MoPub.onStart(activity);
        // An activity is pushed on start and removed on stop, so the stack holds only activities
        // between those two events, in the order they first started.
        ActivityStack.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MoPub.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MoPub.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MoPub.onStop(activity);
        ActivityStack.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MoPub.onDestroy(activity);
    }
}
