/*
 * Shows a lucky color for the sign index passed in the intent extra. The color is chosen once per
 * day for each sign and stored in AppPrefs under keys that end in the sign index, so reopening the
 * screen on the same day shows the same color. One position selects the color's name, its hex text
 * color and its badge icon.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.ActionBar;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.WeightedRandom;

public class LuckyColorResultActivity extends BaseActivity<LuckyResultBinding> {
    /**
     * Sign index from the launching grid, normally 0 to 11. It picks the sign name for the title
     * and is appended to the preference keys.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_lucky_color_result;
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
        // The title is formatted with the sign's name, looked up by selectedIndex.
        binding.tvLuckyNumberResultTimeTitle.setText(ResourceUtil.getFormattedString(R.string.lucky_color_result_time_title, AppResources.signNames.get(selectedIndex)));
        binding.tvLuckyNumberResultTime.setText(DateUtil.getTodayString(this));
        showLuckyColor();

    }

    private void setupToolbar() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.commonToolbar.setTitle(getString(R.string.lucky_color_toolbar));
            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(view -> {
                LuckyColorResultActivity.this.finish();
            });
        }
    }

    public void showLuckyColor() {
        try {
            String[] colors = getResources().getStringArray(R.array.lucky_color_names);
            // The key carries the sign index, so sign 3 reads todayLuckyColorUpdateTimeKey + "3".
            // Each sign keeps its own day and color, and the default is 0 when nothing has been
            // stored.
            long lastLuckyColorUpdateTime = AppPrefs.getInstance().getLong(AppPrefs.todayLuckyColorUpdateTimeKey + selectedIndex, 0);
            long currentTime = System.currentTimeMillis();
            int position = 0;
            // Pick a new color once per day per sign, otherwise reuse the stored one
            if (!DateUtil.isSameDay(lastLuckyColorUpdateTime, currentTime)) {
                // WeightedRandom.randomInt draws a position from the number of color names. The
                // time and the position are saved together, so later visits that day take the else
                // branch.
                position = WeightedRandom.randomInt(colors.length);
                AppPrefs.getInstance().putLong2(AppPrefs.todayLuckyColorUpdateTimeKey + selectedIndex, currentTime);
                AppPrefs.getInstance().putInt2(AppPrefs.todayLuckyColorIndexKey + selectedIndex, position);
            } else {
                position = AppPrefs.getInstance().getInt(AppPrefs.todayLuckyColorIndexKey + selectedIndex, 0);
            }

            binding.tvLuckyColor.setText(colors[position]);
            // The same position indexes lucky_color_names, signColors and badgeIconIds, so all
            // three must hold an entry at that index. Any exception is caught and ignored, which
            // leaves the views as laid out.
            binding.tvLuckyColor.setTextColor(Color.parseColor(AppResources.signColors[position]));
            binding.ivLuckyColor.setImageResource(AppResources.badgeIconIds[position]);
        } catch (Exception e) {
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android requires it
     * to start an activity from them.
     */
    public static void start(Context context, int selectedIndex) {
        Intent intent = new Intent(context, LuckyColorResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_LUCKY_NUMBE_SIGN_INDEX", selectedIndex);
        context.startActivity(intent);
    }
}
