/*
 * Shows tomorrow's text for the selected sign as a header above an ArticleAdapter list. The
 * fragment supplies the hooks its lazy base class uses to build the list. Its loadData asks
 * TomorrowPresenter for a non-forced load, and the presenter answers through showInfo, which adds
 * the header once and rebinds it on every later result. While the view exists, the fragment
 * observes InfoObservable, and any notification forces a fetch and then empties the cached JSON.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.tomorrow;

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
import free.horoscope.palm.zodiac.astrology.predict.network.article.DailyInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ArticleAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ItemSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.CommonTextHeader;

import java.util.Observable;
import java.util.Observer;

public class TomorrowFragment extends LazyMvpRecyclerFragment implements TomorrowContract.View2, Observer {
    private CommonTextHeader tomorrowHeader;
    private DailyInfo tomorrowInfo;

    /**
     * initRecyclerView builds no views; it only returns a new TomorrowPresenter, so each call
     * yields a fresh presenter.
     */
    @Override
    protected MvpContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tomorrow-page event is logged every time the hint turns true, repeats included; a
        // false hint logs nothing.
        if (isVisibleToUser) {
            EventTracker.logEvent("horoscope_tomorrowpage_show");
        }
    }

    protected TomorrowContract.Presenter initRecyclerView() {
        return new TomorrowPresenter();
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registration is paired with deleteObserver in onDestroyView, so a recreated view
        // registers again after the old one was removed; java.util.Observable also skips an
        // observer that is already present.
        InfoObservable.getInstance().addObserver(this);
        // With pull-to-refresh disabled, content changes only through loadData or an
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
        ((TomorrowContract.Presenter) presenter).loadData(false);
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
    public void showInfo(DailyInfo info) {
        tomorrowInfo = info;
        if (ObjectUtils.isNotNull(tomorrowInfo)) {
            initRefreshLayout();
        }
    }

    /**
     * Creates the CommonTextHeader on the first call only, at header index 0. Later calls rebind
     * the same header, so repeated loads never stack headers. tomorrowInfo must be non-null here,
     * which showInfo checks first.
     */
    private void initRefreshLayout() {
        if (tomorrowHeader == null) {
            tomorrowHeader = new CommonTextHeader(getContext2());
            adapter.addHeaderView(tomorrowHeader, 0);
        }

        tomorrowHeader.bindData(getString(R.string.tomorrow), tomorrowInfo.getContent(), 0);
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
            ((TomorrowContract.Presenter) presenter).loadData(true);
            ((TomorrowContract.Presenter) presenter).clearCache();
        }
    }

}
