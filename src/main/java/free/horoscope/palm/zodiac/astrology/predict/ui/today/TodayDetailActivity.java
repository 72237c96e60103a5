/*
 * Screen that shows the full daily horoscope for the stored sign. initView builds a
 * TodayPresenter, whose constructor hands itself back through onResult. onResult keeps the
 * presenter and calls fetchHoroscope(false), and start() then calls the same fetch. Each result
 * arrives in showHoroscope, which wraps the TodayInfo in a single TodayItem of type 0 and shows it
 * in a RecyclerView through TodayAdapter.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today;

import android.support.v7.widget.LinearLayoutManager;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayDetailBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.adapter.TodayAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.model.TodayItem;

import java.util.ArrayList;

public class TodayDetailActivity extends BaseActivity<TodayDetailBinding>
        implements TodayContract.View2 {
    private int selectedSign;
    private TodayContract.Presenter presenter;


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_today_detail;
    }

    @Override
    protected void initData() {
        binding.toolbar.setTitle(getResources().getString(R.string.today_detail_title));
        // The toolbar's navigation icon closes the screen through closePage.
        binding.toolbar.setNavigationOnClickListener(v -> {
            closePage();
        });
    }

    @Override
    protected void initView() {
        // The presenter constructor calls onResult on this view, so the presenter reference is
        // in place before start() runs.
        new TodayPresenter(this).start();
    }

    private void closePage() {
        this.finish();
    }

    @Override
    public void showHoroscope(TodayInfo todayInfo) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(TodayDetailActivity.this);
        binding.detailList.setLayoutManager(layoutManager);
        ArrayList<TodayItem> list = new ArrayList<>();
        TodayItem item = new TodayItem(0);
        item.setHoroscope(todayInfo);
        list.add(item);
        TodayAdapter adapter = new TodayAdapter( list);
        binding.detailList.setAdapter(adapter);
    }

    @Override
    public void onResult(TodayContract.Presenter presenter) {
        this.presenter = presenter;
        this.selectedSign = presenter.getSelectedSign();
        this.presenter.fetchHoroscope(false);
    }
}
