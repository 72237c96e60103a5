/*
 * Shows the character pages of the selected sign, with a rotary switch and a view pager that are
 * kept in step. initView creates the presenter, whose constructor passes itself back through
 * onResult. initData needs that presenter to read the sign for the toolbar title, so initView must
 * run first. Picking an item on the switch moves the pager, and a page change moves the switch.
 * Both also update the indicator dots.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoopSwitchBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.adapter.CharacterPagerAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.wediget.LoopRotarySwitchView;

import org.greenrobot.eventbus.EventBus;

/**
 * 各星座详情性格
 */

public class CharacterActivity extends BaseActivity<LoopSwitchBinding> implements CharacterContract.CharacterView {

    /**
     * Key of the intent extra that holds the starting page; a missing extra gives page 0.
     */
    private static String selectIndexKey = "mIntentSelectIndex";
    private CharacterPagerAdapter pagerAdapter;
    private CharacterContract.CharacterPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_character;
    }

    @Override
    protected void initData() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        // The radius is half the screen width: a display 1080 pixels wide gives a radius of 540.
        binding.loopViewSw
                .setRadius(dm.widthPixels * 1.0f / 2.0f)
                .setLoopRotationX(-16)
                .setLoopRotationZ(0)
                .setScaleRatio(0.08f)
                .setAutoRotation(false)
                .setDirection(LoopRotarySwitchView.Side.left)
                .setAutoRotationTime(500L);

        pagerAdapter = new CharacterPagerAdapter(getSupportFragmentManager());
        binding.characterViewPager.setAdapter(pagerAdapter);

        // Moving the pager without animation makes a choice on the rotary switch take effect at
        // once.
        binding.loopViewSw.setOnItemSelectedListener((index, object)->{
            highlightIndicator(index);
            binding.characterViewPager.setCurrentItem(index,false);
        });
        binding.characterViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightIndicator(position);
                binding.loopViewSw.setSelectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The stored sign index picks the English name; it must lie within the length of the
        // signs_name_en array.
        binding.commonToolbar.setTitle(getResources().getStringArray(R.array.signs_name_en)[presenter.getSelectedSign()]);
        binding.commonToolbar.setNavigationOnClickListener(v-> finishActivity());
    }

    /**
     * Only the dot whose position equals index is marked selected. An index past the last dot
     * leaves every dot unselected.
     */
    public void highlightIndicator(int index) {
        for (int i = 0; i < binding.viewPagerPoint.getChildCount(); i++) {
            ImageView ivDot = (ImageView) binding.viewPagerPoint.getChildAt(i);
            ivDot.setSelected(i == index);
        }
    }

    @Override
    protected void initView() {
        new CharacterPresenterImpl(this).start();
        if (getIntent() != null) {
            final int index = getIntent().getIntExtra(selectIndexKey, 0);
            // post defers the jump to the requested page to a later message on the UI thread
            // instead of running it during initView.
            binding.characterViewPager.post(() -> binding.characterViewPager.setCurrentItem(index));
        }
    }

    @Override
    public void onResult(CharacterContract.CharacterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Posts a string event when the screen goes away, before the presenter is stopped.
        EventBus.getDefault().post("DISCOVERY_RETURN_SHOW_AD");
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void closePage() {
        finishActivity();
    }

    private void finishActivity() {
        this.finish();
    }
}
