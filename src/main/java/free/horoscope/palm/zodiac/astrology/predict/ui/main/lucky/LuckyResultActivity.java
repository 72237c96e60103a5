/*
 * Plays a Lottie reveal of a daily lucky color whose index is stored in AppPrefs under keys
 * without a sign suffix, separate from the per-sign color keys. loadResult runs twice, once from
 * the animation-start callback with show false and once posted with show true. On a new day, the
 * first of those calls draws the color, refreshes the number generator, copies the selected sign
 * to the daily sign key, and wires the tap reveal. Because that first call saves today's time, the
 * later call reads a stored time instead of an old one. The stored index picks the image shown in
 * both color views.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.LottieHelper;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyColorsBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.WeightedRandom;

public class LuckyResultActivity extends BaseActivity<LuckyColorsBinding> {

    /**
     * Loaded from the daily sign key with a default of 4. It is overwritten from
     * "KEY_SELECTED_SIGN" when a new day's color is drawn.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_lucky_result;
    }

    @Override
    protected void initView() {
        selectedIndex = AppPrefs.getInstance().getInt(AppPrefs.todayLuckySignIndexKey, 4);
        EventTracker.logEvent("luckycolor_page_show");
    }

    @Override
    protected void initData() {
        setupViews();
    }

    private void setupViews() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.commonToolbar.setNavigationOnClickListener(view -> {
                LuckyResultActivity.this.finish();
            });
        }
        binding.lottieAnimView.setImageAssetsFolder(LottieHelper.getFolderPath("lucky_result"));
        // The composition loads asynchronously from the asset JSON and is set on the view in the
        // callback.
        com.airbnb.lottie.LottieComposition.Factory.fromAssetFileName(activity, LottieHelper.getJsonPath("lucky_result"), composition -> {
            binding.lottieAnimView.setComposition(composition);
        });

        // On start it runs loadResult without forcing the reveal. On end it shows the color view
        // and removes the tap listener, so later taps do nothing.
        binding.lottieAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                loadResult(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.viewColor.setVisibility(View.VISIBLE);
                EventTracker.logEvent("luckycolor_resultsuccess_show");
                binding.lottieAnimView.setOnClickListener(null);

            }
        });
        binding.lottieAnimView.playAnimation();
        // Posting runs after the queued work, with show true, so a same-day revisit shows the
        // stored color at once.
        binding.lottieAnimView.post(() -> loadResult(true));
    }

    /**
     * Does nothing while the animation runs or once the grid is no longer fully transparent.
     * Otherwise it resumes the animation and fades the grid in over 400 ms, starting 3000 ms after
     * the call.
     */
    private void onResultTap(View v) {
        if (binding.lottieAnimView.isAnimating() || binding.gridLayout.getAlpha() != 0) {
            return;
        }

        binding.lottieAnimView.resumeAnimation();
        binding.gridLayout.animate().alpha(1).setStartDelay(3000).setDuration(400).start();
    }

    public void loadResult(boolean show) {
        try {
            String[] colors = getResources().getStringArray(R.array.lucky_color_names);

            long lastLuckyColorUpdateTime = AppPrefs.getInstance().getLong(AppPrefs.todayLuckyColorUpdateTimeKey, 0);
            long currentTime = System.currentTimeMillis();

            // First visit of the day: draw a new color and let the user reveal it by tapping
            if (!DateUtil.isSameDay(lastLuckyColorUpdateTime, currentTime)) {
                int position = WeightedRandom.randomInt(colors.length);
                LuckyNumberGenerator.getInstance().refresh();
                AppPrefs.getInstance().putLong2(AppPrefs.todayLuckyColorUpdateTimeKey, currentTime);
                AppPrefs.getInstance().putInt2(AppPrefs.todayLuckyColorIndexKey, position);

                // Copies the sign selected elsewhere, defaulting to 4, into the daily sign key.
                selectedIndex = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
                AppPrefs.getInstance().putInt2(AppPrefs.todayLuckySignIndexKey, selectedIndex);
                binding.lottieAnimView.setOnClickListener(view -> onResultTap(view));
                // Called once directly so the reveal can start without a tap. It returns at once
                // if the animation is already running.
                onResultTap(binding.lottieAnimView);
            } else {
                int position = AppPrefs.getInstance().getInt(AppPrefs.todayLuckyColorIndexKey, 0);
                // Only the posted call passes true. It makes the color visible without waiting for
                // the animation.
                if (show) {
                    binding.viewColor.setVisibility(View.VISIBLE);
                    binding.gridLayout.setAlpha(1);
                    EventTracker.logEvent("luckycolor_resultsuccess_show");
                }

                // The stored position indexes magicImageIds for both views. An exception anywhere
                // in the method is caught and ignored.
                binding.viewColor.setBackgroundResource(AppResources.magicImageIds[position]);
                binding.gridLayout.setImageResource(AppResources.magicImageIds[position]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * No extras are passed, since this screen reads its state only from AppPrefs. The new-task
     * flag is added for non-Activity contexts.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LuckyResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
