/*
 * Full-screen grid of quiz tags in two columns. The base recycler class gets this binding's
 * recycler, refresh layout and state view, a TagsPresenter, a TagListAdapter and 16 dp grid
 * spacing. loadData asks the presenter to refresh the tags, and tapping a tag opens
 * QuizzesListsActivity for it. loadMore does nothing, so the list never pages. Destroying the
 * screen posts DISCOVERY_RETURN_SHOW_AD.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerListBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter.GridSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter.TagListAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.TagsContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.TagsPresenter;

import org.greenrobot.eventbus.EventBus;

public class QuizzesTagsActivity extends MvpRecyclerFragment implements TagsContract.TagsChildView {


    @Override
    protected MvpContract.Presenter createPresenter() {
        // initRecyclerView only builds the presenter; it touches no views.
        return initRecyclerView();
    }

    protected TagsContract.TagsPageView initRecyclerView() {
        // loadData casts the presenter to TagsContract.TagsPageView, so this must return that
        // type.
        return new TagsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_quizzes_tags;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        initPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Despite its name, initRefreshLayout sets up the toolbar: no action-bar title, the tags
        // title in white, and a navigation button that finishes the screen.
        initRefreshLayout();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((RecyclerListBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return ((RecyclerListBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((RecyclerListBinding) binding).multiStateView;
    }

    private void initRefreshLayout() {
        setSupportActionBar(((RecyclerListBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            ((RecyclerListBinding) binding).toolbar.setTitle(getString(R.string.quizzes_tags_title));
            ((RecyclerListBinding) binding).toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            ((RecyclerListBinding) binding).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void loadData() {
        ((TagsContract.TagsPageView) presenter).refreshTags();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        // The item at the tapped position is cast to QuizzesTag. Any exception, such as a bad
        // index or cast, is logged with the base tag instead of crashing.
        return (adapter, view, position) -> {
            try {
                QuizzesListsActivity.start(this, (QuizzesTag) getAdapter().getData().get(position));
            } catch (Exception e) {
                Logger.logErrorWithThrowable(tag, e);
            }
        };
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The spacing is given for 2 columns, to match the span count in createLayoutManager.
        return new GridSpacingDecoration(DensityUtils.dp2px(16), 2);
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return null;
    }

    @Override
    protected View createHeaderView() {
        return new HoroRefreshHeader(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TagListAdapter();
    }

    /**
     * Empty on purpose: the whole tag list comes from refreshTags.
     */
    @Override
    protected void loadMore() {}

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy, while the screen is still being torn down.
        EventBus.getDefault().post("DISCOVERY_RETURN_SHOW_AD");
        super.onDestroy();
    }
}
