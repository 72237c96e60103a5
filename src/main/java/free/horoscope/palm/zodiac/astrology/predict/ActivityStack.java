/*
 * Keeps one process-wide stack of activities, created lazily through a holder class. Activities
 * are pushed at most once and removed later, and the getter exposes the live stack itself.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private Stack<Activity> activityStack;

    private ActivityStack() {
        activityStack = new Stack<>();
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    private static class ActivityStackHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Stack.search returns -1 only when the activity is absent, so pushing an activity already
        // held leaves the stack unchanged instead of adding a duplicate.
        int searchIndex = activityStack.search(activity);
        if (searchIndex == -1) {
            activityStack.push(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null && activityStack.size() > 0) {
            activityStack.remove(activity);
        }
    }

}
