/*
 * Requests runtime permissions, showing a PermissionConfirmView guide in the layout before the
 * system dialog on every request after the first. A persisted SHOW_PERMISSION_GUIDE flag picks the
 * path. The first request sets the flag and asks at once. Later requests show the guide and defer
 * the system request until the view's confirm action runs.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.Action;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.PermissionConfirmView;

public class PermissionHelper {
    public static void requestPermissionsWithGuide(FragmentActivity activity, String[] permissions, int requestCode) {
        // permissions must not be empty. Only its first entry is named in the guide.
        String permission = permissions[0];
        Runnable runnable = () -> ActivityCompat.requestPermissions(activity, permissions, requestCode);
        if (!showPermissionGuide(activity, permission, runnable)) {
            runnable.run();
        }
    }

    /**
     * True if any given permission needs a rationale. An empty list gives false.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return true;
        }
        return false;
    }

    private static boolean showPermissionGuide(FragmentActivity activity, String permission, Runnable onConfirm) {
        // The flag reads false until the first call, which stores true and returns false so the
        // request runs immediately.
        if (AppPrefs.getInstance().getBoolean("SHOW_PERMISSION_GUIDE", false)) {
            PermissionConfirmView view = activity.findViewById(R.id.permission_confirm_view);
            // Once the guide is due, the activity's layout must contain the view with this id.
            if (view == null) throw new RuntimeException("Activity must contain PermissionConfirmView");
            view.setTargetPermission(permission);
            view.setDialogActionListener(new Action() {
                @Override
                public void run() {
                    onConfirm.run();
                }
            });
            // Posting queues the tip refresh and reveal on the view's UI thread, after the current
            // work.
            view.post(() -> {
                view.refreshTips();
                view.setVisibility(View.VISIBLE);
            });
            return true;
        } else {
            AppPrefs.getInstance().putBoolean2("SHOW_PERMISSION_GUIDE", true);
            return false;
        }
    }
}
