/*
 * Opens a mail app's compose screen for feedback, with the app name as the subject. The "mailto:"
 * data with ACTION_SENDTO limits the choice to apps that handle email addresses. If no such app
 * exists, nothing is shown.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * Opens the user's mail app to write feedback about the app.
 */
public class FeedbackHelper {

    public static void openFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The context may not be an Activity, and a start from a plain Context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The exception is only logged, so the caller gets no signal that the compose screen
            // did not open.
            e.printStackTrace();
        }
    }
}
