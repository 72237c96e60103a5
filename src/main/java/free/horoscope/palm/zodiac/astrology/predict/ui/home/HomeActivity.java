/*
 * Runs the home screen around launch and exit. It keeps daily bookkeeping in preferences, loads
 * the home fragment at its starting tab, runs the start-up splash overlay with its open ad or
 * subscription screen, shows interstitials on quit and after features, and looks up billing SKUs.
 * The KEY_RECALL and KEY_FUNCTION extras decide whether a start-up ad or paywall runs. String
 * events from EventBus trigger ad calls that must wait for MoPub or another screen. finish is
 * intercepted so a billing dialog and a quit ad can run before the activity really closes.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.MoPubInitializer;
import free.horoscope.palm.zodiac.astrology.predict.ads.Ad;
import free.horoscope.palm.zodiac.astrology.predict.ads.InterstitialAdManager;
import free.horoscope.palm.zodiac.astrology.predict.config.RemoteConfigManager;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.UpdateChecker;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuitAppBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SplashActivityBinding;
import free.horoscope.palm.zodiac.astrology.predict.firebase.NotificationHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.detect.CameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.BillingManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.UsageFlags;
import free.horoscope.palm.zodiac.astrology.predict.widget.BillingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

public class HomeActivity extends BaseActivity<SplashActivityBinding> implements BillingManager.PurchaseListener {

    /**
     * Stays true until the billing dialog has been offered once, so only the first exit attempt
     * can show it.
     */
    private boolean firstFinish = true;
    /**
     * Set for one second after the quit ad is shown, so repeated back presses in that window do
     * nothing.
     */
    private boolean quitAdShowing;
    /**
     * Set when a feature-exit interstitial is requested; onResume retries the ad and onPause
     * clears the flag.
     */
    private boolean functionAdPending;
    /**
     * Computed in initData from the subscription state and the remote ad config, and cleared once
     * the quit ad has shown, so it shows at most once per activity.
     */
    private boolean showQuitAd;
    private BillingDialog billingDialog;
    /**
     * True when the launch intent carried KEY_RECALL; such launches skip the start-up subscription
     * screen.
     */
    public boolean fromRecall;
    private BillingManager billingManager;
    /**
     * Countdown that fires the delayed open ad; it is disposed on destroy or when the ad path runs
     * early.
     */
    private io.reactivex.disposables.Disposable preloadDisposable;
    /**
     * Target tab from KEY_FUNCTION, or -1 when there is none; the start-up ad or paywall runs only
     * when it is -1.
     */
    private int functionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The remote config is fetched only when the previous open was on another day, so at most
        // once per day; the open time is then overwritten with now.
        if (!DateUtil.isSameDay(System.currentTimeMillis(), AppPrefs.getInstance().getOpenTime())) {
            RemoteConfigManager.getInstance().fetchConfig();
        }
        AppPrefs.getInstance().setOpenTime(System.currentTimeMillis());
        // -1 means no install time is stored, so only the first launch records it.
        if (PrefsUtil.getLong2("INSTALL_TIME", -1) == -1) {
            PrefsUtil.putLong(this, "INSTALL_TIME", System.currentTimeMillis());
        }
        MoPubInitializer.initialize(this);
        final Intent intent = getIntent();
        // The extras are read before super.onCreate, so both fields already hold their values when
        // the base class's creation work runs.
        if (intent != null) {
            fromRecall = intent.getBooleanExtra("KEY_RECALL", false);
            functionId = intent.getIntExtra("KEY_FUNCTION", -1);
        }
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
        billingManager = BillingManager.getInstance(this);
        billingManager.setListener(this);

        // The start-up count grows by one on each creation, and showOpenAdThenSubscribe compares
        // it with the config's startappCount.
        long userStartCount = AppPrefs.getInstance().getUserStartUpCount();
        userStartCount = userStartCount + 1;
        AppPrefs.getInstance().setUserStartUpCount(userStartCount);

        // 统计Recall打开
        if (fromRecall) {
            EventTracker.logEvent("recall_notification_click");
        }

        handleNotificationIntent(getIntent());

        // 每日脸型更新时间为空或不是今天时重置每日脸型
        if (AppPrefs.getInstance().getDailyFaceUpdateTime() == 0
                || !DateUtil.isSameDay(AppPrefs.getInstance().getDailyFaceUpdateTime(), System.currentTimeMillis())) {
            AppPrefs.getInstance().setDailyFaceModel(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, which the KEY_FORM_POSTER check below
        // reads.
        setIntent(intent);
        if (intent != null) {
            fromRecall = intent.getBooleanExtra("KEY_RECALL", false);
            functionId = intent.getIntExtra("KEY_FUNCTION", -1);
        }
        final HomeFragment homeFragment = findFragment(HomeFragment.class);
        final boolean formPoster = getIntent() != null && getIntent().getBooleanExtra("KEY_FORM_POSTER", false);
        // A poster launch forces tab 0 even when KEY_FUNCTION is missing.
        if (formPoster) {
            functionId = 0;
        }
        if (functionId != -1) {
            homeFragment.setCurrentTab(functionId);
        }
        handleNotificationIntent(intent);
    }

    /**
     * Passes a bundle to NotificationHelper only when it has both a content key and a type key; an
     * intent without extras is ignored.
     */
    private void handleNotificationIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        final Set<String> keys = bundle.keySet();
        if (keys == null) {
            return;
        }

        if (keys.contains("content") && keys.contains("type")) {
            NotificationHelper.getInstance().handleBundle(getApplicationContext(), bundle);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A fragment the system restored is reused, and it is loaded into the container only when
        // it is not already added.
        HomeFragment homeFragment = findFragment(HomeFragment.class);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }

        final boolean formPoster = getIntent() != null && getIntent().getBooleanExtra("KEY_FORM_POSTER", false);
        if (formPoster) {
            functionId = 0;
        }
        if (functionId != -1) {
            homeFragment.setCurrentTab(functionId);
        }

        if (!homeFragment.isAdded()) {
            loadRootFragment(R.id.fragment, homeFragment);
        }

        boolean purchased = SubscriptionPrefs.isSubscribed();
        // The start-up flow runs only for launches with no target tab. With the splash ad enabled,
        // the overlay shows and a countdown starts; otherwise, if the start-app paywall is
        // enabled, the subscription screen opens; otherwise any cached open ad is shown.
        // Subscribers only ever reach the last branch.
        if (functionId == -1) {
            if (!purchased && AppPrefs.getInstance().getUserAdConfig().getSplashAdShow() == 1) {
                binding.animView.setVisibility(View.VISIBLE);
                animateButton();
                scheduleOpenAd();
            } else if (!purchased && AppPrefs.getInstance().getSubscriptionConfig().getStartapp() == 1) {
                SubscriptionActivity.startFromActivity(this, 4101, true);
            } else {
                showOpenAd();
            }
        }

        showQuitAd = !purchased && (AppPrefs.getInstance().getUserAdConfig().getQuitappAdShow() == 1);

        // When MoPub is not ready yet, the same two calls run later on the
        // MOPUB_INITIALIZATION_FINISHED event.
        if (MoPubInitializer.isInitialized() && !SubscriptionPrefs.isSubscribed()) {
            showQuitInterstitial();
            showStartAppAd();
        }
    }

    private void showQuitInterstitial() {
        if (showQuitAd) {
            InterstitialAdManager.getInstance().showAd(this, R.array.quit_interstitial_ad_ids, 100);
            EventTracker.logEvent("ad_quitapp_triger");
        }
    }

    private void showQuitFunctionAd() {
        boolean purchased = SubscriptionPrefs.isSubscribed();
        if (!purchased && AppPrefs.getInstance().getUserAdConfig().getQuitFeatureAdShow() == 1) {
            InterstitialAdManager.getInstance().showAd(this, R.array.quit_function_interstitial_ad_ids, 100);
            functionAdPending = true;
        }
    }

    private void showLoveCompatibilityAd() {
        boolean purchased = SubscriptionPrefs.isSubscribed();
        if (!purchased) {
            InterstitialAdManager.getInstance().showAd(this, R.array.lovecompatibility_interstitial_ad_ids, 100, true);
        }
    }

    /**
     * The open interstitial shows only if it is already cached and the user is not subscribed; the
     * update check runs in every case.
     */
    private void showOpenAd() {
        if (InterstitialAdManager.getInstance().isAdReady(R.array.open_interstitial_ad_ids)
                && !SubscriptionPrefs.isSubscribed()) {
            InterstitialAdManager.getInstance().showCachedAd(R.array.open_interstitial_ad_ids);
        }

        UpdateChecker.checkUpdate(this, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        billingManager.onBillingReady();
    }

    @Override
    public void finish() {
        // While the splash overlay is visible, every finish call, back presses included, is
        // ignored.
        if (binding.animView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The first exit attempt with an unused feature opens the billing dialog instead of
        // closing. Dismissing the dialog calls finish again, which passes this check because
        // firstFinish is now false.
        if (firstFinish && UsageFlags.hasUnusedFeature()) {
            firstFinish = false;
            if (billingDialog == null) {
                billingDialog = BillingDialog.create(getSupportFragmentManager());
            }
            if (!billingDialog.isShowing()) {
                billingDialog.show();
            }
            billingDialog.setListener(new BillingDialog.Listener() {
                @Override
                public void onFunctionSelected(int id) {
                    // Ids other than these six start nothing.
                    switch (id) {
                        case 4097:
                            CameraActivity.start(HomeActivity.this);
                            break;

                        case 4098:
                            HomeActivity.this.startActivity(new Intent(HomeActivity.this, MultiCameraActivity.class));
                            break;

                        case 4099:
                            MultiCameraActivity.start(HomeActivity.this, 1);
                            break;

                        case 4103:
                            MultiCameraActivity.start(HomeActivity.this, 6);
                            break;

                        case 4104:
                            MultiCameraActivity.start(HomeActivity.this, 7);
                            break;

                        case 4105:
                            MultiCameraActivity.start(HomeActivity.this, 10);
                            break;
                    }
                }

                @Override
                public void onDismiss() {
                    finish();
                }
            });
            return;
        }

        if (quitAdShowing) {
            return;
        }

        // The quit ad is used only if it was enabled in initData, is cached, and the user is still
        // not subscribed; otherwise the activity closes at once.
        if (showQuitAd && InterstitialAdManager.getInstance().isAdReady(R.array.quit_interstitial_ad_ids)
                && !SubscriptionPrefs.isSubscribed()) {
            // The listener closes the activity one second after the ad closes, through the
            // superclass finish so this override's checks are skipped. It also overlays the quit
            // layout 100 ms after the ad appears and swallows inflation errors.
            InterstitialAdManager.getInstance().getAd(R.array.quit_interstitial_ad_ids).setManager(new Ad.AdListener() {

                @Override
                public void onClosed() {
                    super.onClosed();
                    binding.splashFrame.postDelayed(() -> {
                        HomeActivity.super.finish();
                    }, 1000);
                }

                @Override
                public void onShown() {
                    super.onShown();
                    binding.splashFrame.postDelayed(() -> {
                        try {
                            QuitAppBinding contentBinding = QuitAppBinding.inflate(getLayoutInflater(), null, false);
                            binding.splashFrame.addView(contentBinding.getRoot());
                        } catch (Exception ignore) {
                        }
                    }, 100);
                }
            });
            InterstitialAdManager.getInstance().showCachedAd(R.array.quit_interstitial_ad_ids);
            // With showQuitAd cleared, the next finish after this ad skips this branch and closes
            // normally.
            showQuitAd = false;
            quitAdShowing = true;
            binding.splashFrame.postDelayed(() -> {
                quitAdShowing = false;
            }, 1000);
        } else {
            super.finish();
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(String event) {
        // MOPUB_INITIALIZATION_FINISHED repeats initData's ad calls for launches where MoPub
        // finished after initData. SUBSCRIPTION_FINISH shows the open ad once the subscription
        // screen is done. Other strings, such as the banner timer events, go to the base class.
        switch (event) {
            case "MOPUB_INITIALIZATION_FINISHED":
                showQuitInterstitial();
                showStartAppAd();
                break;
            case "PRELOAD_QUIT_FUNCTION_AD":
                showQuitFunctionAd();
                break;
            case "LOVECOMPATIBILITY_AD":
                showLoveCompatibilityAd();
                break;
            case "SUBSCRIPTION_FINISH":
                showOpenAd();
                break;
            default:
                super.onMessageEvent(event);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消广告延时展示
        cancelPreload();
        // Releases all four interstitial slots this activity uses from the shared manager.
        InterstitialAdManager.getInstance().removeAd(R.array.open_interstitial_ad_ids);
        InterstitialAdManager.getInstance().removeAd(R.array.quit_interstitial_ad_ids);
        InterstitialAdManager.getInstance().removeAd(R.array.quit_function_interstitial_ad_ids);
        InterstitialAdManager.getInstance().removeAd(R.array.lovecompatibility_interstitial_ad_ids);
    }

    @Override
    public void onBillingClientSetupFinished() {
        // Queries both subscription SKUs. The free-trial details become primaryDetails and the
        // monthly ones secondaryDetails, and any other SKU is only logged. Nothing is stored
        // unless a() on the result returns 0.
        List<String> skuList = new ArrayList<>();
        skuList.add("com.daily.horoscope.zodiac.facemystery.palmistry.monthly.subscription");
        skuList.add("com.daily.horoscope.zodiac.facemystery.palmistry.3days.freetrial");
        billingManager.querySkuDetails("subs", skuList, (billingResult, skuDetailsList) -> {
            // Process the result.
            if (billingResult.a() == 0) {
                Logger.logDebug("BillingManager", "skus " + skuDetailsList.size());

                for (com.android.billingclient.api.SkuDetails skuDetails : skuDetailsList) {
                    if (TextUtils.equals("com.daily.horoscope.zodiac.facemystery.palmistry.3days.freetrial",
                            skuDetails.a())) {
                        billingManager.primaryDetails = skuDetails;
                    } else if (TextUtils.equals("com.daily.horoscope.zodiac.facemystery.palmistry.monthly.subscription",
                            skuDetails.a())) {
                        billingManager.secondaryDetails = skuDetails;
                    }
                    Logger.logDebug("BillingManager", "skus " + skuDetails.d() + " price " + skuDetails.c());
                }
            } else {
                Logger.logDebug("BillingManager", "skus2222 " + billingResult.a());
            }
        });
    }

    @Override
    public void onPurchaseVerified(com.android.billingclient.api.Purchase billingResult) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The retry runs only if the request arrived while the activity was paused, because
        // onPause clears the flag.
        if (functionAdPending && !SubscriptionPrefs.isSubscribed()) {
            InterstitialAdManager.getInstance().showAd(this, R.array.quit_function_interstitial_ad_ids, 100, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        functionAdPending = false;
    }

    /**
     * While the splash overlay is up, the listener moves on to showOpenAdThenSubscribe as soon as
     * the ad loads, which can come before the countdown ends. With the overlay hidden, no listener
     * is attached.
     */
    public void showStartAppAd() {
        EventTracker.logEvent("ad_startapp_triger");

        Ad.AdListener adListener = null;
        if (binding.animView.getVisibility() == View.VISIBLE) {
            adListener = new Ad.AdListener() {

                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showOpenAdThenSubscribe();
                }
            };
        }

        InterstitialAdManager.getInstance().showAd(this, R.array.open_interstitial_ad_ids, adListener, 100);
    }

    /**
     * Grows the splash image to 120% over 2000 ms, easing out; it plays once and is not reversed.
     */
    private void animateButton() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.imgSplash, "scaleX", 1f, 1.2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.imgSplash, "scaleY", 1f, 1.2f);

        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    private void scheduleOpenAd() {
        // Disposing any earlier countdown first keeps a single pending trigger.
        cancelPreload();
        // Only the emission of 0 triggers the call, so it runs when the countdown ends.
        preloadDisposable = DateUtil.countdown(5).subscribe(time -> {
            if (time == 0) {
                showOpenAdThenSubscribe();
            }
        });
    }

    private void cancelPreload() {
        if (preloadDisposable != null && !preloadDisposable.isDisposed()) {
            preloadDisposable.dispose();
        }
    }

    private void showOpenAdThenSubscribe() {
        // Cancelling the countdown and clearing the open ad's listener make this run only once,
        // whichever of the countdown and the ad-load callback comes first.
        cancelPreload();
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        long userAdShowCount = AppPrefs.getInstance().getUserStartUpCount();
        Ad ad = InterstitialAdManager.getInstance().getAd(R.array.open_interstitial_ad_ids);
        if (ad != null) {
            ad.setManager(null);
        }
        // The paywall shows only for non-subscribers with the start-app flag on, not from a recall
        // notification, and while the launch count is at most startappCount. With startappCount 3,
        // launches 1 to 3 get the paywall and launch 4 gets the open ad.
        if (!SubscriptionPrefs.isSubscribed() && AppPrefs.getInstance().getSubscriptionConfig().getStartapp() == 1 &&
                !fromRecall && userAdShowCount <= config.getStartappCount()) {
            SubscriptionActivity.startFromActivity(this, 4101, true);
        } else {
            showOpenAd();
        }
        // The overlay hides 200 ms later, and after that finish stops ignoring back presses.
        binding.imgSplash.postDelayed(this::hideOverlay, 200);
    }

    private void hideOverlay() {
        binding.animView.setVisibility(View.GONE);
    }
}
