/*
 * Builds a pull-to-refresh, load-more list on top of MvpFragment, and loads data right after
 * building it in initData. Subclass factories supply the layout manager, adapter, header and
 * decorations; refresh and the empty and error panels call loadData, the list end calls loadMore,
 * and the presenter answers through the ListView methods that switch the MultiStateView. A scroll
 * listener also records the first visible position each time scrolling stops and reports the last
 * visible position through onPositionChanged when it moved.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.DefaultDragDistanceConverter;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.EmptyView;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.NoNetworkView;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import java.util.ArrayList;
import java.util.Collection;

public abstract class MvpRecyclerFragment<DB extends ViewDataBinding, P extends MvpContract.Presenter, V extends MvpContract.ContextProvider>
        extends MvpFragment<DB, P, V>
        implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, ListContract.ListView, RecyclerRefreshLayout.OnRefreshListener {
    // First visible position when scrolling last came to rest
    protected int currentPosition = 0;
    // Adapter and recyclerView
    protected RecyclerView.LayoutManager layoutManager;
    protected com.chad.library.adapter.base.BaseQuickAdapter adapter;
    protected RecyclerView.OnScrollListener scrollListener;
    protected RecyclerView.ItemDecoration itemDecoration;

    @Override
    protected void initData() {
        // Views must exist before loadData, because the ListView callbacks it leads to use the
        // adapter and refresh layout.
        initViews();
        loadData();
    }

    protected void initViews() {
        initRecyclerView();
        initRefreshLayout();
        initEmptyView();
    }


    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    public void showNetworkError() {
        // Keeps existing items visible and toasts the failure; with no items the error panel
        // replaces the list.
        if (adapter.getItemCount() > 0) {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Using Toast to notify no network
            Toast.makeText(getActivityContext(), R.string.network_error_title, Toast.LENGTH_SHORT).show();
        } else {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void finishLoadMore() {
        adapter.loadMoreComplete();
    }

    @Override
    public void showNoMoreData() {
        // Loading state only when idle and empty; otherwise content, even while a refresh is
        // running.
        if (!getRefreshLayout().isRefreshing() && adapter.getItemCount() <= 0) {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void finishRefresh() {
        // Example: a refresh that ends with zero items shows the empty panel, whose button calls
        // loadData again; five items show content.
        getRefreshLayout().setRefreshing(false);

        if (adapter.getItemCount() > 0) {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showData(ArrayList data) {
        getRefreshLayout().setRefreshing(false);

        // setNewData swaps in the whole list; disableLoadMoreIfNotFullPage then stops load-more
        // when this page does not fill the screen.
        adapter.setNewData(data);
        adapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * The list goes to addData as a Collection, while showData passes it to setNewData as an
     * ArrayList.
     */
    @Override
    public void appendData(ArrayList data) {
        adapter.addData((Collection) data);
    }

    private void initRecyclerView() {
        // The layout manager is stored first because the position helpers read this field once
        // scrolling starts.
        layoutManager = createLayoutManager();
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setItemAnimator(createItemAnimator());
        getRecyclerView().setHorizontalFadingEdgeEnabled(false);

        scrollListener = createScrollListener();
        // A null from either factory means nothing is added.
        if (ObjectUtils.isNotNull(scrollListener)) {
            getRecyclerView().addOnScrollListener(createScrollListener());
        }

        itemDecoration = createItemDecoration();
        if (ObjectUtils.isNotNull(itemDecoration)) {
            getRecyclerView().addItemDecoration(itemDecoration);
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(createItemClickListener());
        // Asks for the next page once the list is within three items of its end.
        adapter.setPreLoadNumber(3);

        // With load-more disabled the adapter has no listener, so it never calls
        // onLoadMoreRequested or loadMore.
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this);
        }
        getRecyclerView().setAdapter(adapter);
        // This single listener runs alongside any added with addOnScrollListener; another
        // setOnScrollListener call would replace it.
        getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only when scrolling comes to rest at a new first position. Example: at
                // rest with rows 0 to 4 shown, a fling leaves rows 6 to 10 shown; currentPosition
                // becomes 6 and onPositionChanged receives 10. A scroll that ends at the same
                // first row reports nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentPosition != findFirstVisibleItemPosition2()) {
                    currentPosition = findFirstVisibleItemPosition2();
                    onPositionChanged(findLastVisibleItemPosition2());
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initRefreshLayout() {
        View view = createHeaderView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                DensityUtils.dp2px(48), getRefreshHeight());
        view.setPadding(0, getRefreshPaddingTop(), 0, 0);
        getRefreshLayout().setHeaderView(view, layoutParams);
        getRefreshLayout().setDragDistanceConverter(new DefaultDragDistanceConverter());
        getRefreshLayout().setNestedScrollingEnabled(true);
        getRefreshLayout().setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // The MultiStateView must hold an EmptyView in the empty slot and a NoNetworkView in the
        // error slot, or these casts throw ClassCastException.
        EmptyView emptyView = (EmptyView) getMultiStateView().getViewAt(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setEmptyType(getEmptyType());
        emptyView.setOnEmptyListener(() -> {
            // Both panel buttons reload only with a network available; otherwise a toast appears
            // and the panel stays.
            if (NetworkUtil.isNetworkAvailable(getActivityContext())) {
                loadData();
            } else {
                Toast.makeText(getActivityContext(), R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });

        NoNetworkView noNetworkView = (NoNetworkView) getMultiStateView().getViewAt(MultiStateView.VIEW_STATE_ERROR);
        noNetworkView.setOnRetryListener(() -> {
            if (NetworkUtil.isNetworkAvailable(getActivityContext())) {
                loadData();
            } else {
                Toast.makeText(getActivityContext(), R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Return false to keep the adapter from ever requesting more pages.
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Covers LinearLayoutManager and its subclasses such as GridLayoutManager; any other manager
     * reaches the final cast and throws ClassCastException. Returns RecyclerView.NO_POSITION, -1,
     * when nothing is visible.
     */
    public int findFirstVisibleItemPosition2() {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();

    }

    /**
     * Same layout manager rules as the first-position helper; its result is what onPositionChanged
     * receives.
     */
    public int findLastVisibleItemPosition2() {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * Overridable header height; the header width does not follow it.
     */
    public int getRefreshHeight() {
        return DensityUtils.dp2px(48);
    }

    public int getRefreshPaddingTop() {
        return DensityUtils.dp2px(8);
    }

    public abstract RecyclerView getRecyclerView();

    public abstract RecyclerRefreshLayout getRefreshLayout();

    public abstract MultiStateView getMultiStateView();

    public com.chad.library.adapter.base.BaseQuickAdapter getAdapter() {
        return adapter;
    }

    /**
     * Load data
     */
    protected abstract void loadData();

    /**
     * Load more
     */
    protected abstract void loadMore();

    /**
     * Empty View State
     */
    public int getEmptyType() {
        // Default empty-panel type; override it to pick another.
        return 0;
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract com.chad.library.adapter.base.BaseQuickAdapter createAdapter();

    protected abstract com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener createItemClickListener();

    protected abstract RecyclerView.OnScrollListener createScrollListener();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract RecyclerView.ItemAnimator createItemAnimator();

    protected abstract View createHeaderView();

    /**
     * Supplies the context for the toasts and network checks above.
     */
    protected abstract Context getActivityContext();

    /**
     * No-op ListView hooks for subclasses to fill in around a load.
     */
    @Override
    public void onPreLoad() {

    }

    @Override
    public void onPostLoad() {

    }

    /**
     * Called with the last visible position, not the first, once scrolling rests at a new first
     * position; empty by default.
     */
    public void onPositionChanged(int position) {

    }

}
