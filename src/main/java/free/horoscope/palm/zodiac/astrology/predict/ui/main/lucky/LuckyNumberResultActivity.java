/*
 * Shows the six lucky numbers for the sign index passed in the intent, with a title naming the
 * sign and today's date. The generator is refreshed before it is read, so the set shown belongs to
 * the current day.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumbersResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

public class LuckyNumberResultActivity extends BaseActivity<LuckyNumbersResultBinding> {
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_lucky_number_result;
    }

    @Override
    protected void initView() {
        // Refreshing here as well means a screen started directly, not through the grid, still
        // shows today's sets.
        LuckyNumberGenerator.getInstance().refresh();

        if (ObjectUtils.isNotNull(getIntent())) {
            selectedIndex = getIntent().getIntExtra("EXTRA_LUCKY_NUMBE_SIGN_INDEX", 0);
            Logger.logErrorObject(tag, selectedIndex);
        }


    }

    @Override
    protected void initData() {
        setupToolbar();
        // signNames.get needs selectedIndex to be within the list of sign names.
        binding.tvLuckyNumberResultTimeTitle.setText(ResourceUtil.getFormattedString(R.string.lucky_number_result_time_title, AppResources.signNames.get(selectedIndex)));
        binding.tvLuckyNumberResultTime.setText(DateUtil.getTodayString(this));
        // This read depends on the refresh in initView having already run.
        showNumbers(LuckyNumberGenerator.getInstance().getNumbers(selectedIndex));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setupToolbar() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            binding.commonToolbar.setTitle(getString(R.string.lucky_number_toolbar));
            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(view -> {
                LuckyNumberResultActivity.this.finish();
            });
        }
    }

    /**
     * Slots 0 to 4 hold the sorted main numbers and slot 5 the special number, so {7, 12, 30, 45,
     * 69, 18} shows 7 through 69 and a bonus of 18. An exception is caught and ignored, which
     * leaves the remaining views unset.
     */
    private void showNumbers(int[] numbers) {
        try {
            binding.tvResult1.setText(String.valueOf(numbers[0]));
            binding.tvResult2.setText(String.valueOf(numbers[1]));
            binding.tvResult3.setText(String.valueOf(numbers[2]));
            binding.tvResult4.setText(String.valueOf(numbers[3]));
            binding.tvResult5.setText(String.valueOf(numbers[4]));
            binding.tvResultBonus1.setText(String.valueOf(numbers[5]));
        } catch (Exception e) {
        }
    }

    /**
     * Adds the new-task flag only for non-Activity contexts and passes the sign index under the
     * same extra key that initView reads.
     */
    public static void start(Context context, int selectedIndex) {
        Intent intent = new Intent(context, LuckyNumberResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_LUCKY_NUMBE_SIGN_INDEX", selectedIndex);
        context.startActivity(intent);
    }
}
