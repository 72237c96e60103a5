/*
 * Shows the yearly reading for the selected sign as a text header above a list whose adapter,
 * layout manager and decoration feed the lazy-loading recycler base class. The base class calls
 * loadData to request data, and the presenter replies through showYearInfo, which creates one
 * header the first time and rebinds it on later calls. While its view exists the fragment observes
 * the shared InfoObservable. Each notification forces a network reload and empties the stored
 * yearly cache.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.yearly;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.LazyMvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RefreshListBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.YearlyInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ArticleAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ItemSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.SubscriptionTextHeader;

import java.util.Observable;
import java.util.Observer;

public class YearlyFragment extends LazyMvpRecyclerFragment implements YearlyContract.YearlyView, Observer {

    private SubscriptionTextHeader yearHeader;
    private YearlyInfo yearInfo;

    /**
     * Delegates to initRecyclerView, which only constructs a new YearlyPresenterImpl; overriding
     * that protected method is how another presenter would be supplied.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        YearlyContract.YearlyPresenter presenter = initRecyclerView();
        return presenter;
    }

    protected YearlyContract.YearlyPresenter initRecyclerView() {
        YearlyContract.YearlyPresenter presenter = new YearlyPresenterImpl();
        return presenter;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the event on every switch to visible, so returning to this page logs it again.
        if (isVisibleToUser) {
            EventTracker.logEvent("horoscope_yearpage_show");
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Paired with deleteObserver in onDestroyView; without that removal the singleton would
        // keep notifying a fragment whose view is gone.
        InfoObservable.getInstance().addObserver(this);
        // Pull-to-refresh is switched off, so in this fragment forced reloads come only from
        // update.
        getRefreshLayout().setEnabled(false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // The cast assumes the binding built from getLayoutId is a RefreshListBinding; any other
        // type throws ClassCastException here and in the two getters below.
        return ((RefreshListBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return ((RefreshListBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((RefreshListBinding) binding).multiStateView;
    }

    /**
     * A normal load passes false, so the presenter may serve the cached yearly JSON while it is
     * still inside its reuse window.
     */
    @Override
    protected void loadData() {
        ((YearlyContract.YearlyPresenter) presenter).loadData(false);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext2());
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    /**
     * Article rows ignore clicks: the listener exists but does nothing.
     */
    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return (adapter, view, position) -> {

        };
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemSpacingDecoration();
    }

    @Override
    protected View createHeaderView() {
        return new HoroRefreshHeader(getContext2());
    }

    @Override
    protected Context getActivityContext() {
        return getActivity();
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return new ArticleAdapter();
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return null;
    }

    /**
     * No paging here, because the page shows a single response, so load-more requests do nothing.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    public void showYearInfo(YearlyInfo yearInfo) {
        this.yearInfo = yearInfo;
        // A null result skips binding, so an existing header keeps its earlier text.
        if (ObjectUtils.isNotNull(this.yearInfo)) {
            initRefreshLayout();
        }
    }

    private void initRefreshLayout() {
        // The header is created and inserted at header position 0 only once; later results rebind
        // it instead of adding duplicates.
        if (yearHeader == null) {
            yearHeader = new SubscriptionTextHeader(getContext2());
            // This yearly preference key keeps the header separate from the weekly page's header,
            // which uses a WEEK variant.
            yearHeader.setPrefKey("PREF_KEY_HOROSCOPE_REWARDED_YEAR_ADS_TIME");
            adapter.addHeaderView(yearHeader, 0);
        }
        // Reads yearInfo, so it runs only after a non-null value has been stored; the last
        // argument is 3 here and 1 on the weekly page.
        yearHeader.bindData(getString(R.string.year), yearInfo.getContent(), 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InfoObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Only InfoObservable notifications matter, and arg is ignored. loadData(true) first
        // starts a request that bypasses the cache, then clearCache empties the stored JSON, so
        // until a response saves new data any later normal load also fetches from the network.
        if (observable instanceof InfoObservable) {
            ((YearlyContract.YearlyPresenter) presenter).loadData(true);
            ((YearlyContract.YearlyPresenter) presenter).clearCache();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_common_fragment;
    }
}
