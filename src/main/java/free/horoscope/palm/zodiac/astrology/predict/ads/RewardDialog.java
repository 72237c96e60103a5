/*
 * Full-screen pending dialog that drives one rewarded video. When its view is created, it shows an
 * already loaded ad or requests one through RewardAdManager. Its listener shows the ad one second
 * after load, toasts and dismisses on failure or close, and reports a reward through
 * RewardCallback. Dismissal detaches the listener from the cached ad, so later SDK events no
 * longer reach the dialog.
 */
package free.horoscope.palm.zodiac.astrology.predict.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.mopub.common.MoPubReward;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseDialogFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoaderBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;

public class RewardDialog extends BaseDialogFragment<LoaderBinding> {

    /**
     * Set by onRewarded and read on close to choose between staying quiet and showing the failure
     * toast.
     */
    private boolean rewarded;
    private int adId = R.array.reward_video_ad_ids;
    private RewardCallback callback;

    public RewardDialog() {
    }

    /**
     * Use this factory rather than the constructor so show2 has a fragment manager to show with.
     */
    public static RewardDialog newInstance(FragmentManager fm) {
        RewardDialog loader = new RewardDialog();
        loader.setFragmentManager(fm);
        return loader;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_reword_pending;
    }

    /**
     * Makes the dialog appear.
     *
     */
    public RewardDialog show2() {
        showSafely(fragmentManager);
        return this;
    }

    @Override
    public void setupDialogWindow(Dialog dialog) {
        if (dialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            Window window = getDialog().getWindow();
            // The window fills the screen with no decor padding and a transparent background
            // drawable, so only the layout is visible.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            onConfigureWindow(window);
            window.setAttributes(lp);

            window.setBackgroundDrawable(new ColorDrawable());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAd();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops later ad callbacks from calling dismiss or showing toasts for a dialog that is
        // gone.
        Ad ad = RewardAdManager.getInstance().getAd(adId);
        if (ad != null) {
            ad.setManager(null);
        }
    }

    private void loadAd() {
        // A cached ad that is loaded and unexpired is shown at once with this dialog's listener
        // attached. Otherwise, if there is no network, the dialog toasts and closes before any
        // request is made.
        if (RewardAdManager.getInstance().isAdReady(adId)) {
            RewardAdManager.getInstance().getAd(adId).setManager(adListener);
            showCachedAd();
        } else {
            if (!NetworkManager.isNetworkAvailable(getContext())) {
                Toast.makeText(HoroscopeApplication.getInstance(), R.string.net_work_state_no_net_work, Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }

            EventTracker.logEvent("ad_videoad_triger");
            // The manager either calls onLoaded synchronously for a fresh cached ad or attaches
            // adListener and starts a load.
            RewardAdManager.getInstance().showAd(getActivity(), adId, adListener);
        }
    }

    private void showCachedAd() {
        RewardAdManager.getInstance().showCachedAd(adId);
    }


    private Ad.AdListener adListener = new Ad.AdListener() {

        @Override
        public void onLoaded() {
            super.onLoaded();
            // Show the loaded ad after a short delay
            binding.card.postDelayed(() -> showCachedAd(), 1000);
        }

        @Override
        public void onFailed() {
            super.onFailed();
            dismiss();
            Toast.makeText(getContext(), R.string.reward_ad_fail_toast, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRewarded(MoPubReward reward) {
            super.onRewarded(reward);
            rewarded = true;
            Toast.makeText(HoroscopeApplication.getInstance(), R.string.resource_unlock_success, Toast.LENGTH_SHORT).show();
            notifyRewarded();
        }

        @Override
        public void onClosed() {
            super.onClosed();
            if (!rewarded) {
                Toast.makeText(HoroscopeApplication.getInstance(), R.string.resource_unlock_failed, Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    };

    private void notifyRewarded() {
        if (callback != null) {
            callback.onRewarded();
        }
    }

    /**
     * Stores the callback that notifyRewarded invokes when a reward arrives, not when the dialog
     * is dismissed.
     */
    public void setDismissListener(RewardCallback callback) {
        this.callback = callback;
    }

    public interface RewardCallback {
        void onRewarded();
    }

}
