/*
 * Turns the lazy MVP fragment into a pull-to-refresh, load-more list screen. initView builds the
 * RecyclerView and adapter, the refresh header and the empty and error panels from subclass
 * factory methods; onResume, pull-to-refresh and the panel buttons all call loadData, and reaching
 * the list end calls loadMore. The presenter then reports back through the ListView methods, which
 * swap the MultiStateView between content, loading, empty and error. The adapter exists only after
 * initView, so those methods must not run before it.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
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

public abstract class LazyMvpRecyclerFragment<DB extends ViewDataBinding, P extends MvpContract.Presenter, V extends MvpContract.ContextProvider>
        extends LazyMvpFragment<DB, P, V>
        implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener, ListContract.ListView, RecyclerRefreshLayout.OnRefreshListener {

    // Adapter and recyclerView
    protected RecyclerView.LayoutManager layoutManager;
    protected com.chad.library.adapter.base.BaseQuickAdapter adapter;
    protected RecyclerView.OnScrollListener scrollListener;
    protected RecyclerView.ItemDecoration itemDecoration;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the list has no items, so a screen left empty by a failed
        // load tries again when shown again.
        if (ObjectUtils.isEmptyCollection(getData())) {
            loadData();
        }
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
    protected void initView(View rootView) {
        initRecyclerView();
        initRefreshLayout();
        initEmptyView();

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void showNetworkError() {
        // With items on screen the list stays visible and a toast reports the failure; with none,
        // the error panel replaces it.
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
        // Shows the loading state only when no refresh is running and the adapter has no items;
        // any other case shows content.
        if (!getRefreshLayout().isRefreshing() && adapter.getItemCount() <= 0) {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            getMultiStateView().setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the spinner, then picks the panel from the item count: for example zero items
        // shows the empty panel with its reload button, three items show content.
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


        // setNewData replaces the whole list, and disableLoadMoreIfNotFullPage turns off load-more
        // when this page does not fill the screen.
        adapter.setNewData(data);

        adapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void appendData(ArrayList data) {
        // Adds the next page after the current items without touching the refresh spinner or the
        // panel state.
        adapter.addData((Collection) data);
    }

    /**
     * Returns null until initView creates the adapter. The cast requires adapter.getData() to return
     * an ArrayList.
     */
    public ArrayList getData() {
        return adapter != null ? (ArrayList) adapter.getData() : null;
    }

    private void initRecyclerView() {
        // Fixed size tells RecyclerView that item changes do not resize the RecyclerView itself.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setItemAnimator(createItemAnimator());

        scrollListener = createScrollListener();
        // A null from either factory means no scroll listener or decoration is added.
        if (ObjectUtils.isNotNull(scrollListener)) {
            getRecyclerView().addOnScrollListener(createScrollListener());
        }

        itemDecoration = createItemDecoration();
        if (ObjectUtils.isNotNull(itemDecoration)) {
            getRecyclerView().addItemDecoration(itemDecoration);
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(createItemClickListener());
        // Asks for the next page once the list is within three items of its end rather than at the
        // last item.
        adapter.setPreLoadNumber(3);

        // Load-more is always on here; the adapter calls onLoadMoreRequested, which calls
        // loadMore.
        adapter.setOnLoadMoreListener(this);

        getRecyclerView().setAdapter(adapter);

        layoutManager = createLayoutManager();
        getRecyclerView().setLayoutManager(layoutManager);
    }

    private void initRefreshLayout() {
        View view = createHeaderView();
        // The header width is fixed at dp2px(48), its height comes from getRefreshHeight,
        // dp2px(48) by default, and its top padding from getRefreshPaddingTop, dp2px(8) by
        // default.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                DensityUtils.dp2px(48), getRefreshHeight());
        view.setPadding(0, getRefreshPaddingTop(), 0, 0);
        getRefreshLayout().setHeaderView(view, layoutParams);
        getRefreshLayout().setDragDistanceConverter(new DefaultDragDistanceConverter());
        getRefreshLayout().setNestedScrollingEnabled(true);
        getRefreshLayout().setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // The MultiStateView must hold an EmptyView in its empty slot and a NoNetworkView in its
        // error slot, or these casts throw ClassCastException.
        EmptyView emptyView = (EmptyView) getMultiStateView().getViewAt(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setEmptyType(getEmptyType());
        emptyView.setOnEmptyListener(() -> {
            // Both panel buttons reload only when a network is available; otherwise a toast
            // appears and the panel stays as it is.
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
        // Default type handed to the empty panel; subclasses override it to choose another.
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
     * Used for the toasts and the network check, so it must be non-null whenever those run.
     */
    protected abstract Context getActivityContext();

    /**
     * No-op ListView hooks; subclasses override them to act before and after a load.
     */
    @Override
    public void onPreLoad() {

    }

    @Override
    public void onPostLoad() {

    }
}
