/*
 * Full-screen reminder prompt that can appear over the lock screen. Cancel simply closes it, save
 * opens the home screen and then closes it, and the back key is consumed so only those two buttons
 * dismiss it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

public class ReminderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // Added before setContentView, so the window shows above the keyguard and a non-secure
        // keyguard is dismissed when the window appears.
        win.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );

        setContentView(R.layout.dialog_reminder_layout);
        setupViews();
        setupClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
    }

    private void setupClickListeners() {
        findViewById(R.id.cancel_tv).setOnClickListener($ -> finish());

        findViewById(R.id.save_tv).setOnClickListener($ -> {
            Intent intent = new Intent(this, HomeActivity.class);
            // Home is started before finish, so the user lands on it rather than on whatever was
            // beneath this activity.
            startActivity(intent);
            finish();
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
