/*
 * An overlay that locks a result. It attaches over containerLeft, shows a blurred snapshot of
 * containerRight, and offers subscription, a reward video, or a stored key as ways to unlock.
 * bindResult uses the subscription config for the result type and the subscription state to decide
 * whether to show. When it does not show, it calls onOptionSelected at once. While attached, the
 * view is registered with EventBus, so subscription events can remove it or show the video prompt.
 * Every unlock path ends in removeFromParent and resultListener.onOptionSelected(selectedOption).
 * For type 4098, needsUnlock and the unlocked flag add an earlier notification at the first click.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.result;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.ads.RewardDialog;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionShowEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonResult extends FrameLayout implements View.OnClickListener {
    private View watchVideoContainer;
    private View subscriptionContainer;
    private RecyclerView recyclerView;
    private ViewGroup rootView;
    private ValueAnimator arrowAnimator;
    private ImageView arrowView;
    private View keyContainer;
    private VideoDialogView videoDialogView;
    private ResultViewInfo viewInfo;
    private ResultListener resultListener;
    /**
     * Grid position tapped in the preview. It stays 0 when no preview item was tapped, and it is
     * the value passed to every onOptionSelected call.
     */
    private int selectedOption;
    /**
     * Set after the early notification for type 4098 has fired. After that, needsUnlock returns
     * false, and the later success paths notify as well.
     */
    private boolean unlocked;

    public CommonResult(Context context) {
        this(context, null);
    }

    public CommonResult(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonResult(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_result, this);
        watchVideoContainer = findViewById(R.id.result_watch_video_container);
        subscriptionContainer = findViewById(R.id.result_subscription_container);
        recyclerView = (RecyclerView) findViewById(R.id.result_recycler);
        rootView = (ViewGroup) findViewById(R.id.result_root);
        arrowView = (ImageView) findViewById(R.id.result_arrow);
        keyContainer = findViewById(R.id.result_key_container);
        videoDialogView = (VideoDialogView) findViewById(R.id.video_dialog_view);
        setClickable(true);
        setElevation(DensityUtils.dp2px(1));
    }

    public void setResultListener(ResultListener l) {
        resultListener = l;
    }

    /**
     * The listener is stored before any early return, so it is set even when nothing else happens.
     * The early returns also skip wiring the click listeners at the end.
     */
    public void bindResult(ResultViewInfo info, ResultListener l) {
        setResultListener(l);
        viewInfo = info;
        if (viewInfo == null || viewInfo.containerLeft == null) {
            return;
        }
        // A view that already has a parent is left alone. This keeps a second bind from adding the
        // same view twice, which would throw.
        if (isAttachedToParent()) {
            return;
        }
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        int type = getTypeFlag(config, viewInfo.type);
        // Shows only when the flag for this type is not disabled in config and the user is not
        // subscribed.
        boolean shouldShow = !config.isDisabled(type) && !SubscriptionPrefs.isSubscribed();
        if (shouldShow) {
            // LayoutParams(-1, -1) is MATCH_PARENT for both sides, so the overlay covers all of
            // containerLeft.
            viewInfo.containerLeft.addView(this, new LayoutParams(-1, -1));
            subscriptionContainer.setVisibility(
                    config.isPremiumOrCustom(type) ? VISIBLE : GONE);

            watchVideoContainer.setVisibility(config.isEnabled(type) ? VISIBLE : GONE);
            int rewardCount = SubscriptionHelper.getRewardCount();
            // The video button is also forced visible for premium-only types while the reward
            // count is below getFunctionCountAll. For example, 2 rewards used out of 3 still shows
            // it.
            if (config.isPremiumOnly(type)
                    && rewardCount < AppPrefs.getInstance().getFunctionCountAll()) {
                watchVideoContainer.setVisibility(VISIBLE);
            }
            if (config.isPremiumOrCustom(type)) {
                // start animation
                post(this::startArrowAnimation);
            }

            if (watchVideoContainer.getVisibility() == VISIBLE) {
                trackResultShow();
            }

            // The drawing cache must be enabled before the posted block reads getDrawingCache().
            // Posting also waits for containerLeft to have a size.
            viewInfo.containerRight.setDrawingCacheEnabled(true);
            post(() -> {
                // Blurs the snapshot at a third of containerLeft's size: a 900x1500 container
                // gives a 300x500 image. The result becomes the overlay background.
                Glide.with(HoroscopeApplication.getInstance())
                    .load(viewInfo.containerRight.getDrawingCache())
                    .apply(new RequestOptions().
                        transform(new BlurTransformation(getContext(), 15))
                        .override(viewInfo.containerLeft.getWidth() / 3,
                            viewInfo.containerLeft.getHeight() / 3)
                        .priority(Priority.IMMEDIATE))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource,
                                                    Transition<? super Drawable> transition) {
                            rootView.setBackground(resource);
                        }
                    });
            });

            // The preview grid appears only for premium-or-custom types when the preview config
            // equals 1.
            boolean showPreview =
                config.isPremiumOrCustom(type)
                    && AppPrefs.getInstance().getSubscriptionPreviewConfig() == 1;
            if (showPreview) {
                populateOptions();
            }

            // keyCount is captured at bind time, so a click stores keyCount - 1 from that
            // snapshot. It then detaches the overlay and reports the selected option.
            int keyCount = PosterPrefs.getRewardKeyCount();
            if (keyCount > 0) {
                keyContainer.setVisibility(VISIBLE);
                keyContainer.setOnClickListener(v -> {
                    PosterPrefs.setRewardKeyCount(keyCount - 1);
                    removeFromParent();
                    if (resultListener != null) {
                        resultListener.onOptionSelected(selectedOption);
                    }
                });
            }
        } else {
            // Nothing to lock: the overlay is detached (a no-op if it was never added) and the
            // listener gets selectedOption right away, which is 0 unless a preview item was tapped
            // earlier.
            removeFromParent();
            if (resultListener != null) {
                resultListener.onOptionSelected(selectedOption);
            }
        }

        watchVideoContainer.setOnClickListener(this);
        subscriptionContainer.setOnClickListener(this);
    }

    // Fills the locked preview grid; the column count depends on the result type.
    private void populateOptions() {
        List<ResultItem> mDatas =
            new ArrayList<>();
        if (viewInfo == null) {
            return;
        }
        final boolean female = TextUtils.equals("Female", viewInfo.label);
        // cpp is the grid's column count. Types that don't set it (4098, 4104, 4103) keep 3
        // columns. For unknown types it becomes 0, and the grid is skipped together with its
        // tracking.
        int cpp = 3;
        switch (viewInfo.type) {
            case 4099:
                mDatas.add(
                    new ResultItem(4098, viewInfo.title));
                mDatas.add(
                    new ResultItem(4098, viewInfo.subtitle));
                cpp = 2;
                break;
            case 4102:
                mDatas.add(
                    new ResultItem(4099, viewInfo.title));
                cpp = 1;
                break;
            case 4098:
                mDatas.add(
                    new ResultItem(
                        4097,
                        female ?
                            R.mipmap.pic_women_40
                            : R.mipmap.pic_men_40, "50")
                );
                mDatas.add(
                    new ResultItem(
                        4097,
                        female ?
                            R.mipmap.pic_women_60 :
                            R.mipmap.pic_men_60, "70")
                );
                mDatas.add(
                    new ResultItem(
                        4097,
                        female ?
                            R.mipmap.pic_women_70 :
                            R.mipmap.pic_men_70, "90")
                );
                break;
            case 4097:
                // Reads the first four entries of R.array.titles, so that array needs at least
                // four items.
                String[] palms =
                    getResources().getStringArray(R.array.titles);
                mDatas.add(
                    new ResultItem(4100)
                        .setTag(palms[0]));
                mDatas.add(
                    new ResultItem(4100)
                        .setTag(palms[1]));
                mDatas.add(
                    new ResultItem(4100)
                        .setTag(palms[2]));
                mDatas.add(
                    new ResultItem(4100)
                        .setTag(palms[3]));
                cpp = 4;
                break;
            case 4104:
                mDatas.add(new ResultItem(4098,
                    R.mipmap.pic_exotic_maori));
                mDatas.add(new ResultItem(4098,
                    R.mipmap.pic_exotic_indians));
                mDatas.add(new ResultItem(4098,
                    R.mipmap.pic_exotic_vikings));
                break;
            case 4105:
                mDatas.add(new ResultItem(4099,
                    viewInfo.title));
                cpp = 1;
                break;
            case 4103:
                mDatas.add(new ResultItem(4098,
                    female ?
                        R.mipmap.pic_gender_student_women :
                        R.mipmap.pic_gender_student_men));
                mDatas.add(new ResultItem(4098,
                    female ?
                        R.mipmap.pic_gender_leisure_women :
                        R.mipmap.pic_gender_leisure_men));
                mDatas.add(new ResultItem(4098,
                    female ?
                        R.mipmap.pic_gender_business_women :
                        R.mipmap.pic_gender_business_men));
                break;
            default:
                cpp = 0;
                break;
        }
        if (cpp > 0) {
            trackPreviewShow();
            ResultItemAdapter adapter = new ResultItemAdapter(mDatas);
            // Only the two-column layout turns on the adapter's edge margins.
            if (cpp == 2) {
                adapter.showEdgeMargins = true;
            }
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), cpp));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(
                (com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
                    // A tap records the position and opens the subscription screen. For type 4098,
                    // the listener is also told right away, the first time only.
                    selectedOption = position;
                    SubscriptionActivity.startForType(getContext(), viewInfo.type);
                    trackPreviewClick();
                    if (resultListener != null) {
                        if (needsUnlock()) {
                            resultListener.onOptionSelected(selectedOption);
                            unlocked = true;
                        }
                    }
                });
        }
    }

    /**
     * Maps a result type to its flag in the subscription config. Unknown types fall back to
     * getAging, the same flag as type 4098.
     */
    private int getTypeFlag(SubscriptionData config, int type) {
        switch (type) {
            case 4097:
                return config.getPalm();
            case 4098:
                return config.getAging();
            case 4099:
                return config.getBaby();
            case 4102:
                return config.getBeauty();
            case 4105:
                return config.getYoungSubscription();
            case 4103:
                return config.getGender();
            case 4104:
                return config.getExotic();
            default:
                return config.getAging();
        }
    }

    @Subscribe
    public void onEvent(SubscriptionSuccessEvent e) {
        if (SubscriptionPrefs.isSubscribed()) {
            if (resultListener != null) {
                if (!needsUnlock()) {
                    resultListener.onOptionSelected(selectedOption);
                }
            }
            videoDialogView.setVisibility(GONE);
            removeFromParent();
        }
    }

    @Subscribe
    public void onEvent(SubscriptionShowEvent e) {
        SubscriptionData config = AppPrefs.getInstance().getSubscriptionConfig();
        int rewardCount = SubscriptionHelper.getRewardCount();
        if (config.isPremiumOnly(getTypeFlag(config, viewInfo.type))
                && rewardCount < AppPrefs.getInstance().getFunctionCountAll()) {
            videoDialogView.setVideoClickListener(
                () -> showVideoDialog((AppCompatActivity) getContext()));
            videoDialogView.setVisibility(VISIBLE);
        }
    }

    /**
     * Types 4097 and 4099 leave the event empty, so nothing is logged for them.
     */
    private void trackWatchVideoSuccess() {
        if (viewInfo == null) {
            return;
        }
        String event = "";
        switch (viewInfo.type) {
            case 4097:
                break;
            case 4098:
                event = "aging_resultguidepage_watchvideoad_success";
                break;
            case 4099:
                break;
            case 4102:
                event = "beauty_video_success";
                break;
            case 4105:
                event = "young_resultguidepage_watchvideoad_success";
                break;
            case 4103:
                event = "gender_resultguidepage_watchvideoad_success";
                break;
            case 4104:
                event = "exotic_resultguidepage_watchvideoad_success";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    private void trackResultShow() {
        if (viewInfo == null) {
            return;
        }
        String event = "";
        // Picks a show event per result type. An unknown type leaves the string empty, and the
        // isEmpty check then skips logging.
        switch (viewInfo.type) {
            case 4097:
                event = "plam_videobutton_show";
                break;
            case 4098:
                event = "aging_resultguidepage_show";
                break;
            case 4099:
                event = "baby_videobutton_show";
                break;
            case 4102:
                event = "beauty_videobutton_show";
                break;
            case 4105:
                event = "young_resultguidepage_show";
                break;
            case 4103:
                event = "gender_resultguidepage_show";
                break;
            case 4104:
                event = "exotic_resultguidepage_show";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    public void trackWatchVideoClick() {
        if (viewInfo == null) {
            return;
        }
        String event = "";
        switch (viewInfo.type) {
            case 4097:
                event = "plam_videobutton_click";
                break;
            case 4098:
                event = "aging_resultguidepage_watchvideoadbutton_click";
                break;
            case 4099:
                event = "baby_videobutton_click";
                break;
            case 4102:
                event = "beauty_videobutton_click";
                break;
            case 4105:
                event = "young_resultguidepage_watchvideoadbutton_click";
                break;
            case 4103:
                event = "gender_resultguidepage_watchvideoadbutton_click";
                break;
            case 4104:
                event = "exotic_resultguidepage_watchvideoadbutton_click";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    public void trackResultClick() {
        if (viewInfo == null) {
            return;
        }
        String event = "";
        switch (viewInfo.type) {
            case 4097:
                event = "plam_resultbutton_click";
                break;
            case 4098:
                event = "aging_resultguidepage_gmrbutton_click";
                break;
            case 4099:
                event = "baby_resultbutton_click";
                break;
            case 4102:
                event = "beauty_resultbutton_click";
                break;
            case 4105:
                event = "young_resultguidepage_gmrbutton_click";
                break;
            case 4103:
                event = "gender_resultguidepage_gmrbutton_click";
                break;
            case 4104:
                event = "exotic_resultguidepage_gmrbutton_click";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Reads viewInfo without a null check, so it must run after bindResult has set it, as it does
     * inside populateOptions.
     */
    public void trackPreviewShow() {
        String event = "";
        switch (viewInfo.type) {
            case 4099:
                event = "baby_preview_button_show";
                break;
            case 4102:
                event = "beauty_preview_button_show";
                break;
            case 4098:
                event = "againg_preview_button_show";
                break;
            case 4097:
                event = "palm_preview_button_show";
                break;
            case 4105:
                event = "young_preview_button_show";
                break;
            case 4104:
                event = "exotic_preview_button_show";
                break;
            case 4103:
                event = "gender_preview_button_show";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    public void trackPreviewClick() {
        String event = "";
        switch (viewInfo.type) {
            case 4099:
                event = "baby_preview_button_click";
                break;
            case 4102:
                event = "beauty_preview_button_click";
                break;
            case 4098:
                event = "againg_preview_button_click";
                break;
            case 4097:
                event = "palm_preview_button_click";
                break;
            case 4105:
                event = "young_preview_button_click";
                break;
            case 4104:
                event = "exotic_preview_button_click";
                break;
            case 4103:
                event = "gender_preview_button_click";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(event)) {
            EventTracker.logEvent(event);
        }
    }

    /**
     * Any parent counts as attached, which is what makes a second bindResult a no-op.
     */
    public boolean isAttachedToParent() {
        return getParent() != null;
    }

    /**
     * Safe to call when detached. Several paths may call it in turn, and only the first one
     * removes the view.
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Subscribes to subscription events only while attached. Any exception from
            // registering is swallowed.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregisters so a detached overlay gets no events. It also ends the infinitely
            // repeating arrow animator, which would otherwise keep running.
            EventBus.getDefault().unregister(this);
            if (arrowAnimator != null && arrowAnimator.isRunning()) {
                arrowAnimator.end();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.result_watch_video_container) {
            if (resultListener != null) {
                if (needsUnlock()) {
                    resultListener.onOptionSelected(selectedOption);
                    unlocked = true;
                }
            }
            Context context = getContext();
            if (context instanceof AppCompatActivity) {
                trackWatchVideoClick();
                showVideoDialog((AppCompatActivity) context);
            }
        } else if (view.getId() == R.id.result_subscription_container) {
            if (resultListener != null) {
                if (needsUnlock()) {
                    resultListener.onOptionSelected(selectedOption);
                    unlocked = true;
                }
            }
            trackResultClick();
            SubscriptionActivity.startForType(getContext(), viewInfo.type);
        }
    }

    /**
     * When the reward dialog is dismissed, a reward attempt is recorded, the success event is
     * logged, and the overlay is removed. The listener is then notified unless type 4098 has not
     * had its first click yet.
     */
    private void showVideoDialog(AppCompatActivity context) {
        RewardDialog dialog = RewardDialog.newInstance(context.getSupportFragmentManager());
        dialog.setDismissListener(() -> {
            SubscriptionHelper.recordRewardAttempt();
            trackWatchVideoSuccess();
            removeFromParent();
            if (resultListener != null) {
                if (!needsUnlock()) {
                    resultListener.onOptionSelected(selectedOption);
                }
            }
        });
        dialog.show2();
    }

    /**
     * True only for type 4098 before its first unlock click. It sends that type's notification to
     * click time, and it holds back the success-time notification until that click has happened.
     */
    private boolean needsUnlock() {
        return viewInfo != null && viewInfo.type == 4098 && !unlocked;
    }

    /**
     * Slides the arrow right by half its width and back every 600ms, repeating until the view
     * detaches. A 48px arrow moves 0 → 24 → 0.
     */
    private void startArrowAnimation() {
        arrowAnimator =
            ValueAnimator.ofFloat(0, arrowView.getWidth() / 2, 0);
        arrowAnimator.addUpdateListener(
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    arrowView.setTranslationX(value);
                }
            });
        arrowAnimator.setDuration(600);
        arrowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        arrowAnimator.setRepeatMode(ValueAnimator.RESTART);
        arrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arrowAnimator.start();
    }

    public interface ResultListener {
        void onOptionSelected(int index);
    }
}
