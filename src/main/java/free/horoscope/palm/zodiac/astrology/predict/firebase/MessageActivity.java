/*
 * Invisible hop opened from a notification: it logs a click event for the function carried in
 * KEY_FUNCTION, then starts HomeActivity in a fresh task with that same function and closes
 * itself. Transition animations are zeroed both when it opens and when it finishes, so the hop is
 * not seen.
 */
package free.horoscope.palm.zodiac.astrology.predict.firebase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

public class MessageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // A missing extra defaults to 0, the horoscope case, and a stored sign of -1 means no sign
        // was chosen, which selects the no variant of the event.
        int function = intent.getIntExtra("KEY_FUNCTION", 0);
        boolean hasSignSelected = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1) != -1;
        String event = "";
        switch (function) {
            case 0:
                event = hasSignSelected ? "noti_horoscope_yes_click" : "noti_horoscope_no_click";
                break;
            case 1:
                event = "noti_dailyface_click";
                break;
            case 2:
                event = "noti_quiz_click";
                break;
        }

        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }

        Intent startHome = new Intent(this, HomeActivity.class);
        startHome.putExtra("KEY_FUNCTION", function);
        // Clearing the task together with starting a new one leaves HomeActivity as the only
        // screen, so Back does not return here.
        startHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startHome);

        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
