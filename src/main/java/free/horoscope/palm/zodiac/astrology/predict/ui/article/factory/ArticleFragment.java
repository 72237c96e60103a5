/*
 * A lazily loaded pull-to-refresh list that shows articles for one sort order. The base class
 * obtains its presenter from createPresenter, which builds an ArticlePresenterImpl. loadData asks
 * that presenter for the first page at offset 0, and loadMore asks for the page starting at the
 * count of items already shown. The recycler, the refresh layout and the state view are all taken
 * from one data binding. The sortOrder string is passed unchanged on every load as the presenter's
 * sourceUrl argument.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.factory;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.LazyMvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RefreshRecyclerBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter.ArticleAdapter;

/**
 * @类名: ArticleFragment.java
 * @功能描述: 文章展示的Fragment
 */
public class ArticleFragment extends LazyMvpRecyclerFragment implements ArticleContract.ArticleView {

    /**
     * Used when the fragment is built without newInstance. It is read on each load, so a new value
     * set through setSortOrder only affects later requests.
     */
    private String sortOrder = "Newest";

    @Override
    protected MvpContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The sort order is kept in a plain field, not in the arguments bundle, so a fragment that
     * Android re-creates through the no-argument constructor goes back to "Newest".
     */
    public static ArticleFragment newInstance(String sortOrder) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.setSortOrder(sortOrder);
        return fragment;
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    protected ArticleContract.ArticlePresenter initRecyclerView() {
        return new ArticlePresenterImpl();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_article_fragment_item;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // All three view getters cast the same binding, so the binding created for getLayoutId's
        // layout must be a RefreshRecyclerBinding or each getter throws ClassCastException.
        return ((RefreshRecyclerBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return ((RefreshRecyclerBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((RefreshRecyclerBinding) binding).root;
    }

    @Override
    protected void loadData() {
        ((ArticleContract.ArticlePresenter) presenter).loadArticles(sortOrder, 0, true);
    }

    /**
     * The offset is the number of items already loaded: with 20 articles shown, the next request
     * starts at 20. An empty or null list sends no request, because there is no first page to
     * continue.
     */
    @Override
    protected void loadMore() {
        if (ObjectUtils.isNotEmptyCollection(getData())) {
            ((ArticleContract.ArticlePresenter) presenter).loadArticles(sortOrder, getData().size(), false);
        }
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // getContext2 returns getContext, which is null while the fragment is detached, so this
        // must run while attached.
        return new LinearLayoutManager(getContext2());
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            }
        };
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return new ArticleAdapter();
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return null;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    /**
     * The header is built with the same context and shown by the refresh layout during a pull.
     */
    @Override
    protected View createHeaderView() {
        return new HoroRefreshHeader(getContext2());
    }

    @Override
    protected Context getActivityContext() {
        return getActivity();
    }
}
