/*
 * Settings screen. initData wires each row to its handler: feedback, update check, the privacy and
 * terms pages, a poster switch kept in preferences and the subscription purchase entry.
 * refreshSubscriptionUi runs on every resume and after a successful purchase event, and it hides
 * or shows the purchase entry according to the stored subscription status. Purchases go through
 * BillingManager, and their results arrive as EventBus events handled on the main thread. initView
 * builds a SettingPresenterImpl, which hands itself back through onResult, where it is kept and
 * asked to load four toggle states; onDestroy stops it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.UpdateChecker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.config.model.PosterConfig;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SettingsBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.BillingManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.PurchaseFailureEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.ColorUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.FeedbackHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<SettingsBinding> implements SettingContract.SettingView {

    private SettingContract.SettingPresenter presenter;
    /**
     * onPictureClick reads the connection state and product details from this object at click time
     * rather than caching them.
     */
    public BillingManager billing;
    private final int requestCode = 1001;

    /**
     * Static launcher so callers need only a Context; the intent carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_setting;
    }


    @Override
    protected void initData() {
        // Each row gets a method reference. subscriptionText and newsCardLayout share
        // onPictureClick, and refreshSubscriptionUi later removes or restores the newsCardLayout
        // listener.
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.feedbackLayout.setOnClickListener(this::onFeedbackClick);
        binding.updateLayout.setOnClickListener(this::onUpdateClick);
        binding.privacyLayout.setOnClickListener(this::onPrivacyClick);
        binding.userPrivacyLayout.setOnClickListener(this::onServiceClick);
        binding.subscriptionText.setOnClickListener(this::onPictureClick);
        binding.newsCardLayout.setOnClickListener(this::onPictureClick);
        binding.versionText.setText(getString(R.string.about_version, "1.3.1"));

        // The poster row shows only when the config's mantraShow equals 1. The switch starts from
        // the saved PREF_KEY_POSTER_SWITCH value, falling back to mantraDefault == 1 when nothing
        // is saved, and every change is written back to the same key.
        PosterConfig config = AppPrefs.getInstance().getPosterConfig();
        binding.posterLayout.setVisibility(config.getMantraShow() == 1 ? View.VISIBLE : View.GONE);
        // Tapping the row flips the switch, which fires the change listener set just below, so row
        // taps are saved as well.
        binding.posterLayout.setOnClickListener(this::togglePosterSwitch);
        binding.posterSwitch.setChecked(AppPrefs.getInstance().getBoolean("PREF_KEY_POSTER_SWITCH", config.getMantraDefault() == 1 ? true : false));
        binding.posterSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            AppPrefs.getInstance().putBoolean("PREF_KEY_POSTER_SWITCH", isChecked);
        });
        // Top padding equal to the status bar height keeps the content below the translucent
        // status bar set in onCreate.
        binding.rootLayout.setPadding(0, ScreenUtils.getStatusBarHeight(SettingActivity.this), 0, 0);
        // Posted to the view's message queue, so the status bar change runs after initData returns
        // instead of during it.
        binding.rootLayout.post(() -> setLightStatusBar(false));

        billing = BillingManager.getInstance(this);
        BillingManager mBillingManager = BillingManager.getInstance(this);
        // When product details are loaded, the value from primaryDetails.c() fills the price text;
        // otherwise the text uses " USD " plus the subscription_year_price resource. In both
        // branches, isFirstPurchase chooses between the first-purchase wording and the regular
        // one.
        if (mBillingManager.primaryDetails != null) {
            binding.subscriptionSettingText.setText(SubscriptionPrefs.isFirstPurchase() ? ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc_first, mBillingManager.primaryDetails.c())
                    : ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc, mBillingManager.primaryDetails.c()));
        } else {
            binding.subscriptionSettingText.setText(SubscriptionPrefs.isFirstPurchase() ? ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc_first, " USD " + ResourceUtil.getString(R.string.subscription_year_price))
                    : ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc, " USD " + ResourceUtil.getString(R.string.subscription_year_price)));
        }
        setupSwitchTint();
    }

    /**
     * ColorStateList uses the first state spec that matches, and each spec pairs with the colour
     * at the same index. The unchecked spec (negated state_checked) therefore maps to index 0 of
     * both colour arrays, and the checked spec maps to index 1.
     */
    private void setupSwitchTint() {
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };

        final int[] thumbColors = new int[]{
                ColorUtil.getColor(R.color.settings_switch_thumb_color),
                ColorUtil.getColor(R.color.settings_switch_active_color)
        };


        final int[] trackColors = new int[]{
                ColorUtil.getColor(R.color.settings_switch_forground_day),
                ColorUtil.getColor(R.color.settings_switch_active_track_color)
        };

        final ColorStateList thumbColorList = new ColorStateList(states, thumbColors);
        final ColorStateList trackColorList = new ColorStateList(states, trackColors);

        DrawableCompat.setTintList(DrawableCompat.wrap(binding.posterSwitch.getThumbDrawable()), thumbColorList);
        DrawableCompat.setTintList(DrawableCompat.wrap(binding.posterSwitch.getTrackDrawable()), trackColorList);
    }

    private void togglePosterSwitch(View view) {
        binding.posterSwitch.setChecked(!binding.posterSwitch.isChecked());
    }

    /**
     * A purchase starts only when the billing service is connected and primaryDetails is loaded.
     * Otherwise a toast reports the connection error, and the click event is not logged.
     */
    private void onPictureClick(View view) {
        if (billing.isServiceConnected() && billing.primaryDetails != null) {
            billing.launchPurchaseFlow(this, billing.primaryDetails, 4097);
            EventTracker.logEvent("setting_settingpage_picture_click");
        } else {
            Toast.makeText(getApplicationContext(), R.string.toast_billing_connect_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, so the toast can be shown
     * directly; it uses the application instance as its context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseFailureEvent failureEvent) {
        Toast.makeText(HoroscopeApplication.getInstance(), R.string.toast_subscription_failure, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionSuccessEvent subscriptionSuccessEvent) {
        // Events with isSuccess false are ignored. Successful ones report the purchase, show a
        // toast and refresh the subscription views at once instead of waiting for the next
        // onResume.
        if (subscriptionSuccessEvent.isSuccess()) {
            SubscriptionHelper.reportPurchase2(subscriptionSuccessEvent.getPurchase());
            Toast.makeText(HoroscopeApplication.getInstance(), R.string.toast_subscription_suc, Toast.LENGTH_SHORT).show();
            refreshSubscriptionUi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the views in line with SubscriptionPrefs.isSubscribed()
        // each time the screen returns to the foreground.
        refreshSubscriptionUi();
    }

    private void refreshSubscriptionUi() {
        if (SubscriptionPrefs.isSubscribed()) {
            // The visibility checks make the icon swap, the image load and the show event happen
            // only when the state changes. A later resume with the same status touches only the
            // click listener and the price text.
            if (binding.subscriptionText.getVisibility() != View.GONE) {
                binding.subscriptionText.setVisibility(View.GONE);
                binding.subscriptionIcon.setImageResource(R.mipmap.img_setting_vip);
            }
            // Removing the listener stops subscribed users from starting a purchase by tapping the
            // card; the other branch puts it back.
            binding.newsCardLayout.setOnClickListener(null);
            binding.subscriptionSettingText.setVisibility(View.GONE);
        } else {
            if (binding.subscriptionText.getVisibility() != View.VISIBLE) {
                binding.subscriptionText.setVisibility(View.VISIBLE);
                // Loads the image stored under PREF_KEY_SETTINGS_PHOTO and shows the default
                // subscription image while loading and if loading fails.
                Glide.with(binding.subscriptionIcon)
                        .load(AppPrefs.getInstance().getString("PREF_KEY_SETTINGS_PHOTO", ""))
                        .apply(new RequestOptions().placeholder(R.mipmap.img_setting_subscription).error(R.mipmap.img_setting_subscription))
                        .into(binding.subscriptionIcon);
                EventTracker.logEvent("setting_settingpage_picture_show");
            }
            binding.newsCardLayout.setOnClickListener(this::onPictureClick);
            binding.subscriptionSettingText.setVisibility(View.VISIBLE);
        }
    }

    private void onServiceClick(View view) {
        WebViewActivity.start(this, HoroscopeUrls.termsOfServiceUrl);
        EventTracker.logEvent("setting_settingpage_servicebutton_click");
    }

    private void onPrivacyClick(View view) {
        WebViewActivity.start(this, HoroscopeUrls.privacyPolicyUrl);
        EventTracker.logEvent("setting_settingpage_privacybutton_click");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * The presenter's constructor calls onResult before it returns, so the presenter is stored and
     * its four load methods run before start() is called.
     */
    @Override
    protected void initView() {
        new SettingPresenterImpl(this).start();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFeedbackClick(View view) {
        FeedbackHelper.openFeedback(this);
        EventTracker.logEvent("setting_settingpage_feedbackbutton_click");
    }

    private void onUpdateClick(View view) {
        UpdateChecker.checkUpdate(this, true);
        EventTracker.logEvent("setting_settingpage_updatebutton_click");
    }

    @Override
    protected void onDestroy() {
        // presenter stays null until onResult has run, hence the check.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    /**
     * Called from the presenter's constructor. The load calls push the stored toggle values back
     * through the four set...Enabled methods below.
     */
    @Override
    public void onResult(SettingContract.SettingPresenter presenter) {
        this.presenter = presenter;
        this.presenter.loadReminderState();
        this.presenter.loadShareState();
        this.presenter.loadAdState();
        this.presenter.loadLockState();
    }

    @Override
    public void setReminderEnabled(boolean enable) {
    }

    @Override
    public void setShareEnabled(boolean enable) {
    }

    @Override
    public void setAdEnabled(boolean enable) {
    }

    @Override
    public void setLockEnabled(boolean enable) {
    }
}
