/*
 * Shows the monthly text for the selected sign as a header above an ArticleAdapter list. The
 * fragment supplies the hooks its lazy base class uses to build the list. Its loadData asks
 * MonthlyPresenter for a non-forced load, and the presenter answers through showInfo, which adds
 * the header once and rebinds it on every later result. While the view exists, the fragment
 * observes InfoObservable, and any notification forces a network fetch and then empties the cached
 * JSON.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.monthly;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.LazyMvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RefreshListBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MonthlyInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ArticleAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ItemSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.SubscriptionTextHeader;

import java.util.Observable;
import java.util.Observer;

public class MonthlyFragment extends LazyMvpRecyclerFragment implements MonthlyContract.View2, Observer {
    private SubscriptionTextHeader monthHeader;
    private MonthlyInfo monthInfo;

    /**
     * initRecyclerView builds no views; it only returns a new MonthlyPresenter, so each call
     * yields a fresh presenter.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page-show event is logged every time the hint turns true, repeats included; a false
        // hint logs nothing.
        if (isVisibleToUser) {
            EventTracker.logEvent("horoscope_monthlypage_show");
        }
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    protected MonthlyContract.Presenter initRecyclerView() {
        return new MonthlyPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registration is paired with deleteObserver in onDestroyView, so a recreated view
        // registers again after the old one was removed; java.util.Observable also skips an
        // observer that is already present.
        InfoObservable.getInstance().addObserver(this);
        // Pull-to-refresh is switched off, so the content changes only through loadData or an
        // InfoObservable notification.
        getRefreshLayout().setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_common_fragment;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // These getters cast binding to RefreshListBinding, so the layout from getLayoutId must
        // produce that binding type or the cast throws ClassCastException.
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
     * A non-forced load: the presenter serves the stored JSON while it is still fresh and fetches
     * otherwise.
     */
    @Override
    protected void loadData() {
        ((MonthlyContract.Presenter) presenter).loadData(false);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext2());
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        // Taps on list items do nothing.
        return (adapter, view, position) -> {};
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ItemSpacingDecoration();
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return null;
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
    protected BaseQuickAdapter createAdapter() {
        return new ArticleAdapter();
    }

    @Override
    public void showInfo(MonthlyInfo info) {
        monthInfo = info;
        if (ObjectUtils.isNotNull(monthInfo)) {
            initRefreshLayout();
        }
    }

    /**
     * Creates the header on the first call only and inserts it at header index 0. Later calls
     * reuse it and only rebind the title and content, so repeated loads never stack headers.
     * monthInfo must be non-null here, which showInfo checks before calling.
     */
    private void initRefreshLayout() {
        if (monthHeader == null) {
            monthHeader = new SubscriptionTextHeader(getContext2());
            // individual ad time
            monthHeader.setPrefKey("PREF_KEY_HOROSCOPE_REWARDED_MONTH_ADS_TIME");
            adapter.addHeaderView(monthHeader, 0);
        }

        monthHeader.bindData(getString(R.string.mouth),monthInfo.getContent(),2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps InfoObservable from calling update on a fragment whose view is gone.
        InfoObservable.getInstance().deleteObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof InfoObservable) {
            ((MonthlyContract.Presenter) presenter).loadData(true);
            ((MonthlyContract.Presenter) presenter).clearCache();
        }
    }
}
