/*
 * Entry screen that checks the OS level and forwards straight to the home screen. Below Lollipop
 * it shows a version-too-low toast and closes. Otherwise it passes its own launch extras on to
 * HomeActivity and finishes itself, so it never stays in the back stack.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ContainerFrameBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

/**
 * 开屏页
 */
public class LauncherActivity extends BaseActivity<ContainerFrameBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before any content view is set, so it is called
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //无title
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Devices below API 21 (Lollipop) are turned away with a toast, and the activity closes
        // without reaching the home screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, getResources().getString(R.string.android_version_low), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            // Copies every extra from the launching intent, so data passed to the launcher, such
            // as from a notification, still reaches HomeActivity.
            intent.putExtras(getIntent());
            try {
                // The launch goes through a one-shot PendingIntent, and if sending it throws for
                // any reason, a plain startActivity with the same intent is used instead.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                pendingIntent.send();
            }catch (Exception e){
                startActivity(intent);
            }
            // Finishing right after starting HomeActivity takes the launcher out of the back
            // stack, so pressing back from home does not return here.
            finish();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

}
