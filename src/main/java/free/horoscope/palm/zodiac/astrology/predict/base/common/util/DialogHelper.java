/*
 * Shows the update dialog fragment, carrying the given update details and force flag, through the
 * activity's support fragment manager.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.util;

import android.support.v7.app.AppCompatActivity;

import free.horoscope.palm.zodiac.astrology.predict.base.common.widget.UpdateDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.network.article.UpdateModel;

public class DialogHelper {
    public static void showDialog(AppCompatActivity context, boolean forceUpdate, UpdateModel info) {
        // Skips a null or finishing activity, so nothing is shown for an activity that is going
        // away.
        if (context != null && !context.isFinishing()) {
            UpdateDialogFragment dialogFragment = UpdateDialogFragment.create(context.getSupportFragmentManager())
                    .setUpdateInfo(info)
                    .setForceUpdate(forceUpdate);
            dialogFragment.show();
        }
    }
}
