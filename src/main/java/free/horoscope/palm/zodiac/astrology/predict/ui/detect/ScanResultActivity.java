/*
 * Result screen opened after a palm scan: onCreate asks RewardAdManager to try a reward ad with
 * the code 4097, and initData loads a new ScanResultFragment into the layout's main frame.
 * createIntent adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, as Android
 * requires for starting an activity from such a context. shouldShowRating returns true for this
 * screen.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.detect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ads.RewardAdManager;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BannerFrameBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.detect.scanresult.ScanResultFragment;

public class ScanResultActivity extends BaseActivity<BannerFrameBinding> {

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ScanResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardAdManager.getInstance().tryShowReward(this, 4097);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_layout_scan_result;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadRootFragment(R.id.layout_frame_scan_result_main, ScanResultFragment.newInstance());
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }
}
