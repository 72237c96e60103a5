/*
 * Shows the today screen's info as a column of header views above an article list. loadData, the
 * base fragment's hook, asks the presenter for data, which comes back through showTodayInfo. The
 * headers are built on the first delivery and only rebound after that. An InfoObservable
 * notification forces a fresh request and clears the cache. A show counter is read from
 * preferences and saved back to them.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.LazyMvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayListBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ArticleAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter.ItemSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.observer.InfoObservable;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.today.widget.TodayTextHeader;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.HomeMatchesHeader;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.HomeRatingHeader;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.view.LoveColorHeader;

import java.util.Observable;
import java.util.Observer;

/**
 *
 * 日签
 */

public class TodayFragment extends LazyMvpRecyclerFragment
        implements TodayContract.TodayDataView,  Observer {

    /**
     * Latest TodayInfo; each bind method reads it, so showTodayInfo stores it before binding.
     */
    private TodayInfo todayInfo;

    private HomeRatingHeader ratingHeader;
    private HomeMatchesHeader matchesHeader;
    private TodayTextHeader textHeader;

    private LoveColorHeader loveColorHeader;
    private boolean hidden;
    /**
     * 1 after a downward scroll (dy > 0), -1 for anything else, including dy = 0.
     */
    private int lastScrollDirection = 0;
    /**
     * Counts switches into downward scrolling: down, up, down gives 2, since the first down starts
     * from 0.
     */
    private int scrollSwitchCount = 0;
    /**
     * Read in initView with default 1 and saved one higher in onDestroy.
     */
    private int showCount = 1;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createTodayPresenter();
    }

    @Override
    public Context getContext2() {
        return getActivity();
    }
    /**
     * Protected hook behind createPresenter, so a subclass can supply another
     * TodayContract.TodayView.
     */
    protected TodayContract.TodayView createTodayPresenter() {
        return new TodayPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        showCount = PrefsUtil.getInt3(getContext2(), "HOME_SHOW_COUNT", 1);
        // Paired with deleteObserver in onDestroyView.
        InfoObservable.getInstance().addObserver(this);
        addDefaultScrollListener();

        ((TodayListBinding) binding).backToTopButton.setOnClickListener(v -> scrollToTop());

        // Pull-to-refresh is off; reloads come from loadData and from update instead.
        getRefreshLayout().setEnabled(false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // This and the next two getters cast binding to TodayListBinding, so the layout must
        // produce that binding type.
        return ((TodayListBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return ((TodayListBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((TodayListBinding) binding).multiStateView;
    }

    private void addDefaultScrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logged on every switch to visible, not just the first.
            EventTracker.logEvent("horoscope_todaypage_show");
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }


    /**
     * Passes false, so the presenter reuses its cached JSON unless it is empty or more than five
     * hours old.
     */
    @Override
    protected void loadData() {
        ((TodayContract.TodayView) presenter).loadData(false);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext2());
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        };
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (lastScrollDirection != 1) {
                        scrollSwitchCount++;
                    }
                    lastScrollDirection = 1;
                } else {
                    lastScrollDirection = -1;
                }

                // The cast relies on the LinearLayoutManager from createLayoutManager. The button
                // shows once any item past adapter position 0 is on screen and hides when only
                // position 0 is.
                if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() > 0) {
                    ((TodayListBinding) binding).backToTopButton.setVisibility(View.VISIBLE);
                } else {
                    ((TodayListBinding) binding).backToTopButton.setVisibility(View.GONE);
                }
            }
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
    protected BaseQuickAdapter createAdapter() {
        return new ArticleAdapter();
    }

    @Override
    protected void loadMore() {
    }

    @Override
    public void showTodayInfo(TodayInfo todayInfo) {
        // Order matters on the first call: the text header goes to index 0, then the love-color,
        // rating and matches headers are appended in that order; later calls only rebind.
        this.todayInfo = todayInfo;
        bindTextHeader();
        addLoveColorHeader();
       bindRatingSection();
        bindMatchesHeader();
    }

    private void bindTextHeader() {
        if (textHeader == null) {
            textHeader = new TodayTextHeader(getContext2());
            // Index 0 keeps it first, whatever headers already exist.
            adapter.addHeaderView(textHeader, 0);
        }
        textHeader.setupView(todayInfo);
    }

    private void bindRatingSection(){
        bindRatingHeader();
    }

    private void bindRatingHeader() {
        if (ratingHeader == null) {
            ratingHeader = new HomeRatingHeader(getContext2());
            adapter.addHeaderView(ratingHeader);
        }
        ratingHeader.bindRating(todayInfo, 0);
    }

    private void bindMatchesHeader() {
        if (matchesHeader == null) {
            matchesHeader = new HomeMatchesHeader(getContext2());
            adapter.addHeaderView(matchesHeader);
        }
        matchesHeader.setupView(todayInfo);
    }

    /**
     * Only creates and adds the header; no TodayInfo is bound to it.
     */
    private void addLoveColorHeader() {
        if (loveColorHeader == null) {
            loveColorHeader = new LoveColorHeader(getContext2());
            adapter.addHeaderView(loveColorHeader);
        }
    }



    @Override
    public void onDestroyView() {
        InfoObservable.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pre-increment stores the next count: a value of 1 read in initView is saved as 2.
        PrefsUtil.putInt(getContext2(), "HOME_SHOW_COUNT", ++showCount);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only InfoObservable triggers a reload. When offline, loadData returns early, but
        // clearCache still empties the cached JSON, so the next loadData(false) goes to the
        // network.
        if (o instanceof InfoObservable) {
            ((TodayContract.TodayView) presenter).loadData(true);
            ((TodayContract.TodayView) presenter).clearCache();
        }
    }

    private void scrollToTop() {
        // Jumps straight to position 0 without smooth scrolling.
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_today_new;
    }
}
