/*
 * Shows a rating dialog body that first plays a hand-swipe demo over five stars and then lets the
 * user pick a rating and submit it. The constructor inflates the layout with the rating bar and
 * submit button disabled, and schedules startAnimation after 500 ms. The demo runs twice, driven
 * by the autoPlay flag in the AnimatorSet end listener, and only after the second run is the
 * rating bar enabled. onRatingChanged updates the emoji animation, prompt text and submit state.
 * onClick opens feedback or the store page, notifies the RateClickListener, stores a preference
 * and posts an EventBus event. release stops the pending timer and any running demo.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.NoOpConsumer;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.StoreHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.FeedbackHelper;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.RxTimerUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget.StarRatingBar;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class DialogRatingView extends FrameLayout implements View.OnClickListener, StarRatingBar.OnRatingChangeListener {
    /**
     * Computed once when the class loads; the hand slides 236 − 36 = 200 dp, so it stops one hand
     * width short of the full width.
     */
    private static final int MAX_WIDTH_PX = DensityUtils.dpToPx(236);
    private static final int SLIDE_DISTANCE_PX = MAX_WIDTH_PX - DensityUtils.dpToPx(36);
    private static final int HAND_WIDTH_PX = DensityUtils.dpToPx(36);

    /**
     * Last rating taken from the bar, clamped to at most 5; onClick uses it to choose between
     * feedback and the store.
     */
    private int rating;
    private StarRatingBar ratingBar;
    private ImageView emojiImage;
    private View star1;
    private View star2;
    private View star3;
    private View star4;
    private View star5;
    private TextView ratingText;
    private View handView;
    private Button submitButton;
    private AnimatorSet animatorSet;
    private RateClickListener rateClickListener;
    private FloatEvaluator evaluator = new FloatEvaluator();
    /**
     * True only during the first demo pass; the end listener clears it so the demo replays exactly
     * once.
     */
    private boolean autoPlay = true;
    /**
     * Handle for the delayed demo start, kept so release can cancel it if the view goes away
     * within the 500 ms.
     */
    private Disposable timerDisposable;

    public DialogRatingView(Context context) {
        this(context, null);
    }

    public DialogRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.dialog_reating_content, this);
        ratingBar = (StarRatingBar) findViewById(R.id.rating_bar);
        emojiImage = (ImageView) findViewById(R.id.rating_emoji_img);
        star1 = findViewById(R.id.rating_star1);
        star2 = findViewById(R.id.rating_star2);
        star3 = findViewById(R.id.rating_star3);
        star4 = findViewById(R.id.rating_star4);
        star5 = findViewById(R.id.rating_star5);
        ratingText = (TextView) findViewById(R.id.rating_txt);
        handView = findViewById(R.id.rating_hand);
        submitButton = (Button) findViewById(R.id.rating_btn);
        // Submit and the rating bar stay disabled until the demo finishes, so the user cannot rate
        // while the hand is moving.
        submitButton.setOnClickListener(this);
        submitButton.setEnabled(false);
        ratingText.setText(ResourceUtil.getString2(R.string.rate_init_text));
        ratingBar.setEnabled(false);
        ratingBar.setRatingChangeListener(this);
        findViewById(R.id.rate_close).setOnClickListener(v -> {
            if (rateClickListener != null) {
                rateClickListener.onClose();
            }
        });
        // Starts the demo 500 ms after construction instead of right away.
        timerDisposable = RxTimerUtil.subscribeDelayedWithDefaultHandler(new NoOpConsumer<String>() {
            @Override
            public void accept(String s) {
                super.accept(s);
                resetEmojiLevel();
                startAnimation();
            }
        }, 500L);
    }

    /**
     * Casts without a check, so the emoji image must hold a LevelListDrawable here or this throws;
     * after onRatingChanged swaps in an animation resource, the cast can fail.
     */
    private LevelListDrawable getDrawable() {
        return (LevelListDrawable) emojiImage.getDrawable();
    }

    /**
     * Sweeps the hand over the stars; the first run replays once, after that the rating bar is enabled.
     */
    public void startAnimation() {
        final ValueAnimator handAnim1 = ValueAnimator.ofFloat(0, 1);
        handAnim1.setInterpolator(new LinearInterpolator());
        handAnim1.addUpdateListener(animation -> {
            float fractionValue = (float) animation.getAnimatedValue();
            float translationX = evaluator.evaluate(fractionValue, 0, SLIDE_DISTANCE_PX);
            handView.setTranslationX(translationX);
        });

        // Time the hand needs to cross one hand width: 36 / 200 × 1100 ≈ 198 ms, used both as each
        // star's pop duration and, halved, as the hand's start delay.
        long interval = (long) ((HAND_WIDTH_PX * 1f / SLIDE_DISTANCE_PX) * 1100);
        // Stars pop at 0, 275, 550, 825 and 1100 ms, quarter steps of the 1100 ms hand slide, so
        // each pops as the hand passes it.
        final ValueAnimator starAnim1 = createStarAnimator(star1, 0, interval);
        final ValueAnimator starAnim2 = createStarAnimator(star2, 275, interval);
        final ValueAnimator starAnim3 = createStarAnimator(star3, 550, interval);
        final ValueAnimator starAnim4 = createStarAnimator(star4, (long) (1100 * 0.75f), interval);
        final ValueAnimator starAnim5 = createStarAnimator(star5, 1100, interval);
        // As each star starts its pop, the emoji drawable moves to the matching level, 1 through
        // 5.
        setLevelOnStart(starAnim1, 1);
        setLevelOnStart(starAnim2, 2);
        setLevelOnStart(starAnim3, 3);
        setLevelOnStart(starAnim4, 4);
        setLevelOnStart(starAnim5, 5);

        // The hand starts about 99 ms late and slides 200 dp in 1100 ms at a constant speed.
        handAnim1.setStartDelay(interval / 2);
        handAnim1.setDuration(1100);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(starAnim1, starAnim2, starAnim3, starAnim4, starAnim5, handAnim1);
        animatorSet.start();
        // Registered after start, but it still receives the end callback, which fires once every
        // animator in the set has finished or the set is cancelled.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the stars again, since each star animator made its star visible when it
                // started.
                star1.setVisibility(View.INVISIBLE);
                star2.setVisibility(View.INVISIBLE);
                star3.setVisibility(View.INVISIBLE);
                star4.setVisibility(View.INVISIBLE);
                star5.setVisibility(View.INVISIBLE);
                // First pass: puts the hand back at its start and replays; the flag is cleared
                // first so the replay takes the other branch.
                if (autoPlay) {
                    handView.setTranslationX(0);
                    autoPlay = false;
                    startAnimation();
                } else {
                    // Second pass, or a cancel after release: hides the hand and hands control to
                    // the rating bar with no rating chosen and submit disabled.
                    handView.setVisibility(View.INVISIBLE);
                    ratingBar.setEnabled(true);
                    ratingBar.setRating(0);
                    rating = 5;
                    submitButton.setEnabled(false);
                }
            }
        });

        // Resets the emoji to level 1 before the first star animator raises it.
        resetEmojiLevel();
    }

    /**
     * Adds a start listener that sets the emoji drawable to the given level; it is skipped if the
     * image has no drawable.
     */
    public void setLevelOnStart(final Animator animator, final int level) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LevelListDrawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.setLevel(level);
                }
            }
        });
    }

    /**
     * Level 1 is the emoji's starting face, used before each demo pass.
     */
    private void resetEmojiLevel() {
        LevelListDrawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setLevel(1);
        }
    }

    /**
     * Builds one star pop: scale goes 1 → 1.3 → 1 linearly over the given duration after the given
     * delay, and the view is made visible when the pop starts.
     */
    private ValueAnimator createStarAnimator(final View v, final long delay, long duration) {
        ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(1, 1.3f, 1);
        scaleUpAnimator.setInterpolator(new LinearInterpolator());
        scaleUpAnimator.setDuration(duration);
        scaleUpAnimator.setStartDelay(delay);
        scaleUpAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            v.setScaleX(value);
            v.setScaleY(value);
        });
        scaleUpAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                v.setVisibility(View.VISIBLE);
            }
        });
        return scaleUpAnimator;
    }

    @Override
    public void onRatingChanged(float value) {
        // Truncates and caps the bar value, for example 3.7 → 3 and 6 → 5, before picking the
        // emoji.
        rating = (int) value;
        rating = rating <= 5 ? rating : 5;
        switch (rating) {
            case 0:
            // A rating of 0 shows the same one-star animation as 1.
            case 1:
                emojiImage.setImageResource(R.drawable.rate_star_one_anim);
                break;
            case 2:
                emojiImage.setImageResource(R.drawable.rate_star_two_anim);
                break;
            case 3:
                emojiImage.setImageResource(R.drawable.rate_star_three_anim);
                break;
            case 4:
                emojiImage.setImageResource(R.drawable.rate_star_four_anim);
                break;
            case 5:
                emojiImage.setImageResource(R.drawable.rate_star_five_anim);
                break;
        }
        Drawable drawable = emojiImage.getDrawable();
        // Starts the frame animation only if the new resource loaded as an AnimationDrawable.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }

        // Ratings up to 3 show the feedback prompt and 4 or 5 show the five-star prompt; submit is
        // enabled for any rating except 0.
        ratingText.setText(ResourceUtil.getString2(rating <= 3 ? R.string.rate_feedback_text : R.string.rate_five_star));
        submitButton.setEnabled(rating != 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rating_btn) {
            // Ratings up to 4 open in-app feedback, and only 5 opens the store page for the fixed
            // package name.
            if (rating <= 4) {
                if (ObjectUtils.isNotNull(getContext())) {
                    FeedbackHelper.openFeedback(getContext());
                }
            } else {
                StoreHelper.openStoreForPackage("com.daily.horoscope.zodiac.facemystery.palmistry");
            }
            if (rateClickListener != null) {
                rateClickListener.onSubmit();
            }
            // After either path the listener is told, the preference is set to false and
            // "RATING_REMOVE" is posted on the default EventBus.
            AppPrefs.getInstance()
                    .putBoolean2("PREF_KEY_SHOW_RATING", false);
            EventBus.getDefault().post("RATING_REMOVE");
        }
    }

    public void setRateClickListener(RateClickListener listener) {
        this.rateClickListener = listener;
    }

    /**
     * Clears autoPlay before cancelling, because cancel still runs the end listener, and with the
     * flag set it would start the demo again.
     */
    public void release() {
        autoPlay = false;
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Callbacks for the host: onSubmit after the submit button is handled, onClose when the close
     * view is tapped.
     */
    public interface RateClickListener {
        void onSubmit();

        void onClose();
    }
}
