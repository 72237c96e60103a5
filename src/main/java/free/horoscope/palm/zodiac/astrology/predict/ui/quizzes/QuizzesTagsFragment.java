/*
 * Tag grid embedded in another screen. It uses the same presenter, adapter and tag-opening
 * behaviour as QuizzesTagsActivity, but takes its context from the hosting activity. The first tag
 * spans both columns, and pull-to-refresh is turned off. Each tap is logged by tag id before
 * QuizzesListsActivity opens, and each data load ends paging at once because the list arrives in a
 * single page.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.LazyMvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeTitleBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter.TagListAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.TagsContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.TagsPresenter;

import java.util.ArrayList;

public class QuizzesTagsFragment extends LazyMvpRecyclerFragment implements TagsContract.TagsChildView {

    @Override
    protected MvpContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    @Override
    public Context getContext2() {
        // Returns the hosting activity, which a Fragment reports as null when it is not attached.
        // The layout manager, header view and list opening all use this context.
        return getActivity();
    }

    protected TagsContract.TagsPageView initRecyclerView() {
        return new TagsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_quizzes_tags;
    }

    @Override
    protected Context getActivityContext() {
        return getActivity();
    }

    @Override
    protected void loadData() {
        ((TagsContract.TagsPageView) presenter).refreshTags();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showData(ArrayList data) {
        super.showData(data);
        // loadMoreEnd(true) marks the adapter as having no more data and hides its load-more
        // footer after each load.
        adapter.loadMoreEnd(true);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Position 0 takes both spans and so fills its own row; every later position takes one
        // span, so items 1 and 2 share the next row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext2(), 2);
        // The first item spans both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        // Exceptions from the lookup, the tracking or the start call are swallowed, so a failed
        // tap does nothing.
        return (adapter, view, position) -> {
            try {
                QuizzesTag quizzesTag = (QuizzesTag) getAdapter().getData().get(position);
                trackTagClick(quizzesTag);
                QuizzesListsActivity.start(getContext2(), quizzesTag);
            } catch (Exception ignore) {
            }
        };
    }

    private void trackTagClick(QuizzesTag quizzesTag) {
        String eventName = "";
        // Only tag ids 1, 3, 7, 17 and 26 have click event names; any other id logs nothing.
        switch (quizzesTag.getTagId()) {
            case 1:
                eventName = "quiz_love_click";
                break;
            case 3:
                eventName = "quiz_girls_click";
                break;
            case 7:
                eventName = "quiz_career_click";
                break;
            case 17:
                eventName = "quiz_personality_click";
                break;
            case 26:
                eventName = "quiz_friendship_click";
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            EventTracker.logEvent(eventName);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // No spacing decoration here, unlike the activity's 16 dp grid.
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
    protected BaseQuickAdapter createAdapter() {
        return new TagListAdapter();
    }

    @Override
    protected void loadMore() {}

    @Override
    public RecyclerView getRecyclerView() {
        return ((HomeTitleBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        ((HomeTitleBinding) binding).refreshLayout.setEnabled(false);
        return ((HomeTitleBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((HomeTitleBinding) binding).multiStateView;
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }
}
