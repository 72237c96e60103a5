/*
 * Shows a subscription paywall whose image or looping video, texts, spacing and analytics events
 * all depend on an integer type passed in the intent. initData reads the extras, fills the year
 * and month items from BillingManager's SkuDetails or from string-resource fallbacks, then uses
 * the remote subscription config to choose a two-plan layout or a single-button layout. The
 * continue button launches BillingManager's purchase flow with request code 4097, and results come
 * back as EventBus events on the main thread, which log, show a toast and finish. finish and
 * onBackPressedSupport share exitView and the finishing flag, so closing may go through the exit
 * view or, when needAd is set, through a delayed finish.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ScreenUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SubscriptionBinding;
import free.horoscope.palm.zodiac.astrology.predict.firebase.NotificationHelper;
import free.horoscope.palm.zodiac.astrology.predict.job.AppJobService;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.PurchaseFailureEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionChangedEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionShowEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget.SubscriptionExitView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.support.constraint.ConstraintSet;

/**
 * Keeps the page type and launch flags read from the intent, and decides in one place (initData)
 * which plan items, texts and video are visible; the later lifecycle and click methods branch on
 * the same type and allFeaturesUnlocked values.
 */
@SuppressWarnings("unused")
public class SubscriptionActivity extends BaseActivity<SubscriptionBinding> implements View.OnClickListener {
    /**
     * Defaults to 4101, which initData keeps when the intent lacks KEY_TYPE; 4101 selects the
     * startapp config flag, the app-wide video and the exit-view path on back press.
     */
    private int            type       = 4101;
    /**
     * Only read in onBackPressedSupport: when true, back on a 4101 page skips the exit view and
     * closes normally.
     */
    private boolean        inAll;
    /**
     * Switches finish to the path that posts "SUBSCRIPTION_FINISH" and finishes 100 ms later; only
     * startFromActivity sets it.
     */
    private boolean        needAd;
    public  BillingManager billingManager;
    private SubscriptionExitView exitView;
    /**
     * Set from the subscription config in initData; when true both plan items are hidden and the
     * button buys primaryDetails whatever is selected.
     */
    private boolean allFeaturesUnlocked;
    private ValueAnimator titleAnimator;
    /**
     * Guards the delayed needAd finish so repeated finish calls during the 100 ms wait post
     * nothing more.
     */
    private boolean finishing;

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
     * context such as an application or service, hence the instanceof check; needAd is not passed,
     * so it reads false.
     */
    public static void startWithAllFlag(Context context, int type, boolean inAll) {
        Log.i("dddd", "start 3333");
        Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_IN_ALL", inAll);
        intent.putExtra("KEY_TYPE", type);
        context.startActivity(intent);
    }
    /**
     * Same as startWithAllFlag but without KEY_IN_ALL, so inAll reads false and a 4101 page will
     * show the exit view on back.
     */
    public static void startForType(Context context, int type) {
        Log.i("dddd", "start 2222");
        Intent intent = new Intent(context, SubscriptionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_TYPE", type);
        context.startActivity(intent);
    }

    /**
     * An Activity context never needs NEW_TASK; this is the only launcher that sets KEY_NEED_AD.
     */
    public static void startFromActivity(Activity activity, int type, boolean needAd) {
        Log.i("dddd", "start 11111");
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("KEY_TYPE", type);
        intent.putExtra("KEY_NEED_AD", needAd);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_subscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
    }

    /**
     * Left empty; every view in this class is wired in initData.
     */
    @Override
    protected void initView() {

    }

    /**
     * Builds the whole page: reads extras, fills plan texts from billing data or fallbacks,
     * chooses image or video, sets spacing and the single-button or two-plan layout, then logs and
     * schedules the show event.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent the fields keep their defaults: type 4101, inAll and needAd false.
        if (intent != null) {
            type = intent.getIntExtra("KEY_TYPE", 4101);
            inAll = intent.getBooleanExtra("KEY_IN_ALL", false);
            needAd = intent.getBooleanExtra("KEY_NEED_AD", false);

        }
        billingManager = BillingManager.getInstance(this);

        // TrialConfig swaps which string carries c(): with trial on, the title is
        // subscription_free_trial and the description formats subscription_year_desc with c();
        // with trial off, the title formats subscription_year_title and the description is
        // subscription_exit_cancel.
        if (billingManager.primaryDetails != null) {
            String desc = TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_year_desc,  billingManager.primaryDetails.c()) : ResourceUtil.getString2(R.string.subscription_exit_cancel);
            String title= TrialConfig.isTrialEnabled() ? ResourceUtil.getString2(R.string.subscription_free_trial) : ResourceUtil.getFormattedString(R.string.subscription_year_title,  billingManager.primaryDetails.c());

            binding.yearItem.setTitle(title);
            binding.titleText.setText(title);
            binding.yearItem.setDesc(desc);
            binding.descText.setText(
                    TrialConfig.isTrialEnabled() ? desc : ResourceUtil.getString2(R.string.subscription_second_desc));
            binding.functionYearDesc.setText(
                    TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc_first,  billingManager.primaryDetails.c()) : ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc,  billingManager.primaryDetails.c()));
        } else {
            // Without SkuDetails the price text comes from the subscription_year_price resource,
            // prefixed with " USD " in descriptions and "$" in the title, following the same trial
            // swap as the branch above.
            String desc = TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_year_desc, " USD " + ResourceUtil.getString2(R.string.subscription_year_price)) : ResourceUtil.getString2(R.string.subscription_exit_cancel);
            binding.yearItem.setDesc(desc);
            binding.descText.setText(
                    TrialConfig.isTrialEnabled() ? desc : ResourceUtil.getString2(R.string.subscription_second_desc));
            String title= TrialConfig.isTrialEnabled() ? ResourceUtil.getString2(R.string.subscription_free_trial) : ResourceUtil.getFormattedString(R.string.subscription_year_title, "$" + ResourceUtil.getString2(R.string.subscription_year_price));
            binding.yearItem.setTitle(title);
            binding.titleText.setText(title);
            binding.functionYearDesc.setText(
                    TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc_first, " USD " + ResourceUtil.getString2(R.string.subscription_year_price)) : ResourceUtil.getFormattedString(R.string.subscription_exit_year_desc, " USD " + ResourceUtil.getString2(R.string.subscription_year_price)));
        }
        // Month item follows the same pattern: title always formats subscription_month_title, and
        // only the description depends on the trial flag.
        if (billingManager.secondaryDetails != null) {
            binding.monthItem.setTitle(ResourceUtil.getFormattedString(R.string.subscription_month_title,  billingManager.secondaryDetails.c()));
            binding.monthItem.setDesc(
                    TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_month_desc,  billingManager.secondaryDetails.c()) : ResourceUtil.getString2(R.string.subscription_exit_cancel));
        } else {
            binding.monthItem.setTitle(ResourceUtil.getFormattedString(R.string.subscription_month_title, "$" + ResourceUtil.getString2(R.string.subscription_month_price)));
            binding.monthItem.setDesc(TrialConfig.isTrialEnabled() ? ResourceUtil.getFormattedString(R.string.subscription_month_desc, " USD " + ResourceUtil.getString2(R.string.subscription_month_price)) : ResourceUtil.getString2(R.string.subscription_exit_cancel));
        }
        // Year starts selected; the continue button reads yearItem.isSelected() to decide between
        // primaryDetails and secondaryDetails.
        binding.yearItem.setSelect(true);
        binding.monthItem.setSelect(false);
        binding.monthItem.setOnClickListener(this);
        binding.yearItem.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        // Fades the close icon to full opacity after a 3000 ms delay; its click listener is
        // attached straight away, not when the fade ends.
        binding.closeIcon.animate()
                           .alpha(1.0f)
                           .setStartDelay(3000L).start();
        binding.closeIcon.setOnClickListener(this);
        binding.privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.termsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Created here, before any click or back press can reach onBackPressedSupport, which dereferences
        // it.
        exitView =new SubscriptionExitView(this);
        binding.privacyText.setOnClickListener(this);
        binding.termsText.setOnClickListener(this);
        // Types 4100 and 4113 show a static image and never start the video; resumeVideo and
        // pauseVideo skip the same two types so the unused video view is not started later.
        if (type == 4100|| type == 4113){
            binding.img.setImageResource( type == 4100 ?R.mipmap.subscription_horoscope_img:R.mipmap.subscription_quiz_img);
        }else{
            binding.videoView.setVideoURI(Uri.parse(getVideoUri()));
            binding.videoView.start();
            // The placeholder stays as the video view background until the first frame renders.
            int placeholderId = getVideoPlaceholder();
            if (placeholderId != -1) {
                binding.videoView.setBackgroundResource(placeholderId);
            }
            // Looping is set once the player is prepared; the info listener clears the placeholder
            // background on MEDIA_INFO_VIDEO_RENDERING_START so it stops covering the video, and
            // returning true marks every info event as handled.
            binding.videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                mp.setOnInfoListener((mp1, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        binding.videoView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                });
            });
        }
        logPageView();

        // Posted so slideView has been laid out; getWidth would be 0 before layout and the
        // animation range would collapse to 0.
        binding.slideView.post(this::startTitleAnimation);
        // A value of 1 in the config turns on the single-button mode: 4101 reads
        // getStartappSubscriptionUi, every other type reads getFeatureSubscriptionUi.
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        if (type == 4101) {
            allFeaturesUnlocked = config.getStartappSubscriptionUi() == 1;
        } else {
            allFeaturesUnlocked = config.getFeatureSubscriptionUi() == 1;
        }

        // Adjust layout spacing
        if (allFeaturesUnlocked) {
            if (ScreenUtils.getScreenHeight(this)> 1920) {
                binding.futureText.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_top_new),0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_new));
                binding.childText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_new));
                binding.palmText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_new));
                binding.genderText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_new));
            }else{
                binding.futureText.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_top_high),0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.childText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.palmText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.genderText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
            }

            binding.monthWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_month_top_high),0,0);
            binding.yearWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_year_top_high),0,0);
            binding.buttonWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_btn_top_high),0,0);
        }else{
            if ( ScreenUtils.getScreenHeight(this) > 1920) {
                binding.futureText.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_top_high),0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.childText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.palmText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));
                binding.genderText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom_high));;

                binding.monthWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_month_top_high),0,0);
                binding.yearWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_year_top_high),0,0);
                binding.buttonWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_btn_top_high),0,0);
            }else{
                binding.futureText.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_top),0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom));
                binding.childText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom));
                binding.palmText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom));
                binding.genderText.setPadding(0,0,0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_txt_bottom));;

                binding.monthWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_month_top),0,0);
                binding.yearWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_year_top),0,0);
                binding.buttonWrapper.setPadding(0,ResourceUtil.getDimensionPixelOffset2(R.dimen.subscription_btn_top),0,0);
            }
        }
        // Single-button mode hides both plan items, so the button buys primaryDetails regardless
        // of the hidden selection state.
        if(allFeaturesUnlocked)
        {
            binding.yearWrapper.setVisibility(View.GONE);
            binding.monthWrapper.setVisibility(View.GONE);

            // For 4101 the four feature lines get function titles and the title and description
            // texts show; for other types the four lines turn INVISIBLE, keeping their layout
            // space, and the feature title and description show instead.
            if (type == 4101) {
                binding.futureText.setText(R.string.function_aging_shutter_title);
                binding.childText.setText(R.string.function_baby_predictor_title);
                binding.palmText.setText(R.string.function_palm_scanner_title);
                binding.genderText.setText(R.string.function_gender_switch_title);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.descText.setVisibility(View.VISIBLE);
                binding.featureTitle.setVisibility(View.GONE);
                binding.featureDesc.setVisibility(View.GONE);
                binding.functionYearDesc.setVisibility(View.GONE);
            } else{
                binding.functionYearDesc.setVisibility(View.VISIBLE);
                binding.futureText.setVisibility(View.INVISIBLE);
                binding.childText.setVisibility(View.INVISIBLE);
                binding.palmText.setVisibility(View.INVISIBLE);
                binding.genderText.setVisibility(View.INVISIBLE);
                binding.titleText.setVisibility(View.GONE);
                binding.descText.setVisibility(View.GONE);
                binding.featureTitle.setVisibility(View.VISIBLE);
                binding.featureDesc.setVisibility(View.VISIBLE);
                updateFeatureTexts();
            }
            // Clears the wrapper's padding and pins its bottom to the root's bottom; clone copies
            // the current constraints so only this one connection changes when applyTo runs.
            binding.buttonWrapper.setPadding(0,0,0,0);
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            constraintSet.connect(binding.buttonWrapper.getId(),
                                  ConstraintSet.BOTTOM, R.id.subscription_root, ConstraintSet.BOTTOM);
            constraintSet.applyTo(binding.rootLayout);
        }else
        {
            // Two-plan mode hides every single-button text, leaving the plan items as the main
            // content.
            binding.functionYearDesc.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.descText.setVisibility(View.GONE);
            binding.featureTitle.setVisibility(View.GONE);
            binding.featureDesc.setVisibility(View.GONE);
        }
        // The allshow event is logged for every type; the function variant is logged in addition
        // for any type other than 4101.
        EventTracker.logEvent("subscriptionpage_allshow");
        if (type != 4101) {
            EventTracker.logEvent("subscriptionpage_function_allshow");
        }
        // Runs after the layout branch, so for 4112 and 4102 it overrides earlier visibility:
        // featureTitle becomes INVISIBLE and keeps its space while featureTitleLeft and
        // featureDesc2 show, even in two-plan mode.
        if(type == 4112 || type == 4102) {
            binding.featureDesc2.setVisibility(View.VISIBLE);
            binding.featureTitle.setVisibility(View.INVISIBLE);
            binding.featureTitleLeft.setVisibility(View.VISIBLE);
        }
        // 4113 keeps featureTitle as set above and adds featureDesc2 with the quiz text.
        if(type == 4113){
            binding.featureDesc2.setVisibility(View.VISIBLE);
            binding.featureDesc2.setText(R.string.subscription_quiz_desc2);
        }

        // SubscriptionShowEvent is posted 500 ms after setup through the button's message queue
        // rather than immediately.
        binding.button.postDelayed(() -> EventBus.getDefault().post(new SubscriptionShowEvent()), 500);
    }

    /**
     * Only called in single-button mode for types other than 4101.
     */
    private void updateFeatureTexts() {
        binding.featureTitle.setText(getFeatureTitleRes());
        binding.featureDesc.setText(getFeatureDescRes());
    }

    /**
     * 4102 and 4112 share the beauty title; any type without a case, including 4101, falls back to
     * the palm title.
     */
    @StringRes
    private int getFeatureTitleRes() {
        switch (type) {
            case 4104:
                return R.string.feature_exotic_title;
            case 4105:
                return R.string.feature_young_title;
            case 4100:
                return R.string.feature_horoscope_title;
            case 4098:
                return R.string.feature_aging_title;
            case 4099:
                return R.string.feature_child_title;
            case 4097:
                return R.string.feature_palm_title;
            case 4102:
            case 4112:
                return R.string.feature_beauty_title;
            case 4103:
                return R.string.feature_gender_title;
            case 4113:
                return R.string.subscription_quiz_title;
        }
        return R.string.feature_palm_title;
    }

    /**
     * Mirrors getFeatureTitleRes case for case, with the same palm fallback, so title and
     * description stay paired.
     */
    @StringRes
    private int getFeatureDescRes() {
        switch (type) {
            case 4104:
                return R.string.feature_exotic_desc;
            case 4105:
                return R.string.feature_young_desc;
            case 4100:
                return R.string.feature_horoscope_desc;
            case 4098:
                return R.string.feature_aging_desc;
            case 4099:
                return R.string.feature_child_desc;
            case 4097:
                return R.string.feature_palm_desc;
            case 4102:
            case 4112:
                return R.string.feature_beauty_desc;
            case 4103:
                return R.string.feature_gender_desc;
            case 4113:
                return R.string.subscription_quiz_desc1;
        }
        return R.string.feature_palm_desc;
    }

    /**
     * Slides slideView from 0 to half its width and back in 600 ms, repeating until onDestroy
     * cancels it; getWidth() / 2 is integer division, so a 401 px view peaks at 200 px.
     */
    private void startTitleAnimation() {
        titleAnimator = ValueAnimator.ofFloat(0f, binding.slideView.getWidth() / 2, 0f);
        titleAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.slideView.setTranslationX(value);
        });
        titleAnimator.setDuration(600);
        titleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        titleAnimator.setRepeatMode(ValueAnimator.RESTART);
        titleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        titleAnimator.start();
    }

    /**
     * Only 4097, 4098 and 4099 have their own placeholder; 4101 and every other type get the
     * all-features one.
     */
    public int getVideoPlaceholder() {
        switch (type) {
            case 4098:
                return R.mipmap.video_aging_placeholder;
            case 4099:
                return R.mipmap.video_baby_placeholder;
            case 4097:
                return R.mipmap.video_palm_placeholder;
            case 4101:
                return R.mipmap.video_all_placeholder;
        }
        return R.mipmap.video_all_placeholder;
    }

    /**
     * SubscriptionHelper maps the type to an event name; TextUtils.isEmpty also covers null, so
     * types without a mapping log nothing.
     */
    public void logPageView() {
        String event = SubscriptionHelper.getPageShowEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Called at the start of the continue-button branch, so the click is counted even when billing
     * is not connected.
     */
    public void logContinueClick() {
        String event = SubscriptionHelper.getContinueClickEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Logged before onBackPressedSupport runs, so it is counted whether the page then closes or
     * shows the exit view.
     */
    public void logCloseClick() {
        String event = SubscriptionHelper.getCloseClickEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Logged only when the exit view is shown from onBackPressedSupport.
     */
    public void logExitView() {
        String event = SubscriptionHelper.getStartAppContinueEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Logs the recall-dialog-show event for the type, or falls back to the continue-click event
     * when SubscriptionHelper returns none.
     */
    public void logYearPurchaseEvent() {
        String event = SubscriptionHelper.getRecallDialogShowEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        } else {
            logContinueClick();
        }
    }
    /**
     * Used on success when the billing request code is 4097, and as the fallback of
     * logFunctionPurchaseFallback.
     */
    public void logFunctionPurchaseEvent() {
        String event = SubscriptionHelper.getRecallContinueEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }
    /**
     * Prefers the type's success event and only logs the recall-continue event when that name is
     * empty.
     */
    public void logFunctionPurchaseFallback() {
        String event = SubscriptionHelper.getSuccessEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        } else {
            logFunctionPurchaseEvent();
        }
    }

    public void logMonthEvent() {
        String event = SubscriptionHelper.getRecallSuccessEvent(type);
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    private String getVideoUri() {
        switch (type) {
            case 4097:
                return "android.resource://" + getPackageName() + "/" + R.raw.palm_subscription;
            case 4098:
                return "android.resource://" + getPackageName() + "/" + R.raw.aging_subscription;
            case 4099:
                return "android.resource://" + getPackageName() + "/" + R.raw.baby_subscription;
            case 4101:
            default:
                return "android.resource://" + getPackageName() + "/" + R.raw.app_subscription;
        }
    }

    /**
     * Ignores unsuccessful events; on success it cancels the recall job, subscribes the daily
     * topic, logs and reports the purchase, shows a toast and finishes.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionSuccessEvent event) {
        if (event.isSuccess()) {
            AppJobService.cancelRecallJob();
            NotificationHelper.getInstance().subscribeDailyTopic();

            // onClick passes 4097 to launchPurchaseFlow, so purchases started from this page take
            // the first branch; any other request code on billingManager takes the fallback
            // logging.
            if (billingManager.requestCode == 4097) {
                logFunctionPurchaseEvent();
            } else {
                logFunctionPurchaseFallback();
            }

            SubscriptionHelper.reportPurchase2(event.getPurchase());

            Toast.makeText(HoroscopeApplication.getInstance(), R.string.toast_subscription_suc, Toast.LENGTH_SHORT).show();
            EventTracker.logEvent("subscriptionpage_success_all");
            if (type != 4101) {
                EventTracker.logEvent("subscriptionpage_function_success_all");
            }
            // With needAd set this goes through the delayed path, so the page stays up for about
            // 100 ms after the toast.
            finish();
        }
    }

    /**
     * A failure always shows a toast but only closes the page when the exit view is up; otherwise
     * the user stays on the paywall and can retry.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseFailureEvent event) {
        Toast.makeText(HoroscopeApplication.getInstance(), R.string.toast_subscription_failure, Toast.LENGTH_SHORT).show();
        if(exitView.isShowing()){
            finish();
        }
    }

    /**
     * Month and year clicks set the two items' selection so that exactly one is selected at a
     * time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subscription_month:
                binding.yearItem.setSelect(false);
                binding.monthItem.setSelect(true);
                break;
            case R.id.subscription_year:
                binding.yearItem.setSelect(true);
                binding.monthItem.setSelect(false);
                break;
            case R.id.subscription_btn:
                logContinueClick();
                // Returns before any purchase or allclick event when billing is not connected;
                // only the continue-click event has been logged.
                if (!billingManager.isServiceConnected()) {
                    Toast.makeText(getApplicationContext(), R.string.toast_billing_connect_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.logInfo("BillingManager", "start purchase ");
                SkuDetails details;

                // allFeaturesUnlocked forces primaryDetails because the plan items are hidden in
                // that mode; a null choice skips the purchase flow but the click events below are
                // still logged.
                if (binding.yearItem.isSelected() || allFeaturesUnlocked) {
                    details = billingManager.primaryDetails;
                } else {
                    details = billingManager.secondaryDetails;
                }
                if (details != null) {
                    billingManager.launchPurchaseFlow(this, details, 4097);
                }
                EventTracker.logEvent("subscriptionpage_continuebutton_allclick");
                if (type != 4101) {
                    EventTracker.logEvent("subscriptionpage_function_continuebutton_allclick");
                }
                break;
            // Routed through onBackPressedSupport so the close icon and the back button share the
            // exit-view logic.
            case R.id.subscription_close:
                logCloseClick();
                onBackPressedSupport();
                break;
            case R.id.subscription_terms_txt:
                WebViewActivity.start(this, HoroscopeUrls.termsOfServiceUrl);
                break;
            case R.id.subscription_privacy_txt:
                WebViewActivity.start(this, HoroscopeUrls.privacyPolicyUrl);
                break;
            default:
                break;
        }
    }

    /**
     * With needAd, the first call posts "SUBSCRIPTION_FINISH" on EventBus and schedules the real
     * finish 100 ms later on the root view; later calls return at once because finishing is set.
     * Without needAd it finishes at once, and overridePendingTransition(0, 0) removes the exit
     * animation.
     */
    @Override
    public void finish() {
        if (needAd) {
            if (finishing) {
                return;
            }
            EventBus.getDefault().post("SUBSCRIPTION_FINISH");
            binding.getRoot().postDelayed(super::finish, 100);
            finishing = true;
        } else {
            super.finish();
            overridePendingTransition((0), 0);
        }
    }
    /**
     * A back press while the exit view is up closes the page, so the exit view gets at most one
     * chance per visit.
     */
    @Override
    public void onBackPressedSupport() {
        if(exitView !=null && exitView.isShowing()){
            finish();
            return;
        }
        // On the start-up page the exit view is shown instead of closing right away
        if (type == 4101 && !inAll) {
            // The exit view receives whether the year plan is selected or single-button mode is
            // on.
            exitView.show(this,binding.yearItem.isSelected()|| allFeaturesUnlocked);
            logExitView();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Restarts the video that onPause stopped; image-only types are skipped inside resumeVideo.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    /**
     * Starts playback only when it is not already playing, so repeated resumes do not restart the
     * video.
     */
    private void resumeVideo() {
        if (!binding.videoView.isPlaying() && type != 4100&& type != 4113) {
            binding.videoView.start();
        }
    }

    private void pauseVideo() {
        if (binding.videoView.isPlaying() && type != 4100 && type != 4113) {
            binding.videoView.pause();
        }
    }

    /**
     * Posts SubscriptionChangedEvent on every destroy, whether or not a purchase happened, then
     * suspends the video, drops its listeners and cancels the endless title animator so it stops
     * updating slideView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new SubscriptionChangedEvent());
        if (binding.videoView != null) {
            binding.videoView.suspend();
            binding.videoView.setOnPreparedListener(null);
            binding.videoView.setOnCompletionListener(null);
            binding.videoView.setOnErrorListener(null);
        }
        if (titleAnimator != null && titleAnimator.isRunning()) {
            titleAnimator.cancel();
        }
    }
}
