/*
 * Shows a lucky sign for the sign index passed in the intent, drawn once per day for each sign.
 * The day and the drawn position are stored in AppPrefs under keys ending in that index, so a
 * revisit on the same day shows the same sign. The position picks both a large sign icon and a
 * sign name.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ZodiacSignBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.WeightedRandom;

public class LuckySignResultActivity extends BaseActivity<ZodiacSignBinding> {
    /**
     * Sign index from the grid. It fills the title's sign name and is the suffix on both
     * preference keys.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_lucky_sign_result;
    }

    @Override
    protected void initView() {
        if (ObjectUtils.isNotNull(getIntent())) {
            selectedIndex = getIntent().getIntExtra("EXTRA_LUCKY_NUMBE_SIGN_INDEX", 0);
            Logger.logErrorObject(tag, selectedIndex);
        }
    }

    @Override
    protected void initData() {
        setupToolbar();
        // The title names the sign that was tapped, while loadSign names the sign that was drawn.
        binding.tvLuckyNumberResultTimeTitle.setText(ResourceUtil.getFormattedString(R.string.lucky_sign_result_time_title, AppResources.signNames.get(selectedIndex)));
        binding.tvLuckyNumberResultTime.setText(DateUtil.getTodayString(this));
        loadSign();

    }

    private void setupToolbar() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.commonToolbar.setTitle(getString(R.string.lucky_sign_toolbar));
            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(view -> {
                LuckySignResultActivity.this.finish();
            });
        }
    }

    private void loadSign() {
        // For index 5, this reads todayLuckySignUpdateTimeKey + "5". The default is 0 when nothing
        // has been stored.
        long lastLuckySignUpdateTime = AppPrefs.getInstance().getLong(AppPrefs.todayLuckySignUpdateTimeKey + selectedIndex, 0);
        long currentTime = System.currentTimeMillis();
        int position = 0;
        // Pick a new sign once per day per sign, otherwise reuse the stored one
        if (!DateUtil.isSameDay(lastLuckySignUpdateTime, currentTime)) {
            // Drawn with a bound of 12. The time and the position are saved together, so a revisit
            // on the same day reads the position back.
            position = WeightedRandom.randomInt(12);
            AppPrefs.getInstance().putLong2(AppPrefs.todayLuckySignUpdateTimeKey + selectedIndex, currentTime);
            AppPrefs.getInstance().putInt2(AppPrefs.todayLuckySignIndexKey + selectedIndex, position);
        } else {
            position = AppPrefs.getInstance().getInt(AppPrefs.todayLuckySignIndexKey + selectedIndex, 0);
        }

        // position must be a valid index into both signLargeIconIds and signNames. Unlike the
        // color screen, this method has no catch.
        binding.ivSign.setImageResource(AppResources.signLargeIconIds[position]);
        binding.tvSign.setText(AppResources.signNames.get(position));
    }

    /**
     * Adds the new-task flag only for non-Activity contexts and passes the sign index under the
     * key that initView reads.
     */
    public static void start(Context context, int selectedIndex) {
        Intent intent = new Intent(context, LuckySignResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_LUCKY_NUMBE_SIGN_INDEX", selectedIndex);
        context.startActivity(intent);
    }
}
