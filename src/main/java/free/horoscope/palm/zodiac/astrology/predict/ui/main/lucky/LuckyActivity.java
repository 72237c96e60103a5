/*
 * Shows a grid of twelve sign cells and, when one is tapped, opens one of three result screens for
 * that sign index. The launching intent's type extra selects both the titles set in setupToolbar
 * and which result screen onItemClick starts (0 numbers, 1 color, 2 sign). A tap saves the grid's
 * on-screen position, registers an explosion listener that opens the result screen, and then runs
 * the explosion on the grid. When the user comes back, onRestart uses the saved position to return
 * the grid to its normal scale, position and opacity. The shared number generator is refreshed on
 * start so its sets are current for today.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumberChooseBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.explosionfield.ExplosionField;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.signpicker.SignAdapter;

import java.util.ArrayList;

public class LuckyActivity extends BaseActivity<LuckyNumberChooseBinding> implements BaseQuickAdapter.OnItemClickListener {
    private SignAdapter adapter;
    private ExplosionField explosionField;
    /**
     * Screen coordinates of the grid, filled by getLocationOnScreen in onItemClick. It stays {0,
     * 0} until the first tap, and onRestart uses that to tell that nothing has been exploded yet.
     */
    private int[] location = new int[2];
    /**
     * 0 for numbers, 1 for color, 2 for sign. Any other value matches no case in either switch, so
     * the layout's titles stay and a tap opens nothing.
     */
    private int luckyType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_lucky;
    }

    @Override
    protected void initView() {
        markContentReady();
        if (ObjectUtils.isNotNull(getIntent())) {
            luckyType = getIntent().getIntExtra("EXTRA_JUMP_LUCKY_TYPE", 0);
        }

        // Regenerates the singleton's twelve sets only when its last update is not on the same day
        // as now, so a result screen reads today's numbers.
        LuckyNumberGenerator.getInstance().refresh();
        explosionField = ExplosionField.attach(this);
    }

    @Override
    protected void initData() {
        setupToolbar();
        // Posting defers building the grid to a later pass of the main thread's queue, after
        // initData has returned.
        binding.getRoot().post(() -> {
            setupNumberGrid();
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            switch (luckyType) {
                case 0:
                    binding.commonToolbar.setTitle(getString(R.string.lucky_number_toolbar));
                    binding.tvLuckyNumberChooseTitle.setText(getString(R.string.lucky_number_choose_title));
                    break;
                case 1:
                    binding.commonToolbar.setTitle(getString(R.string.lucky_color_toolbar));
                    binding.tvLuckyNumberChooseTitle.setText(R.string.lucky_color_choose_title);
                    break;
                case 2:
                    binding.commonToolbar.setTitle(getString(R.string.lucky_sign_toolbar));
                    binding.tvLuckyNumberChooseTitle.setText(R.string.lucky_sign_choose_title);
                    break;
            }

            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(view -> {
                LuckyActivity.this.finish();
            });
        }
    }

    private void setupNumberGrid() {
        ArrayList<Integer> integers = new ArrayList<>();
        // One cell per sign index, 0 to 11. The tapped position is passed on unchanged as the sign
        // index of the result screen.
        for (int i = 0; i < 12; i++) {
            integers.add(i);
        }
        adapter = new SignAdapter(getApplicationContext(), integers);

        adapter.setOnItemClickListener(this);
        binding.recycler.setAdapter(adapter);
        // With 3 columns, the 12 cells fill 4 rows.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both coordinates are zero only before any tap, when there is no exploded grid to
        // restore.
        if (ObjectUtils.isZero(location[0]) && ObjectUtils.isZero(location[1])) {
            return;
        }
        // Put the grid back where it was before the explosion animation
        binding.recycler.setScaleX(1f);
        binding.recycler.setScaleY(1f);
        // The saved values are screen coordinates from getLocationOnScreen. They are written back
        // as the view's x and y, with 24 dp, converted to pixels, taken off y.
        binding.recycler.setX(location[0]);
        binding.recycler.setY(location[1] - DensityUtils.dpToPx(24));

        binding.recycler.setAlpha(1f);
    }

    @Override
    protected void onDestroy() {
        // Posts this string event on the default EventBus so its subscribers can react whenever
        // this screen is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().post("DISCOVERY_RETURN_SHOW_AD");
        if (explosionField != null) {
            explosionField.reset();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The position is captured before the explosion so that onRestart can restore it.
        binding.recycler.getLocationOnScreen(location);
        // Navigation runs only inside this listener, which is replaced on every tap and captures
        // the tapped position.
        explosionField.setExplosionListener(() -> {
            switch (luckyType) {
                case 0:
                    LuckyNumberResultActivity.start(this, position);
                    break;
                case 1:
                    LuckyColorResultActivity.start(this, position);
                    break;
                case 2:
                    LuckySignResultActivity.start(this, position);
                    break;
            }

            // The scale animation is used for the entering screen, and 0 disables the exit
            // animation.
            overridePendingTransition(R.anim.anim_lucky_number_scale, 0);
        });
        explosionField.explode(binding.recycler);

    }
}
