/*
 * Lists the quizzes under one tag in a pull-to-refresh list, with the list handling done by the
 * base class and the loading done by the presenter, keyed by tag id. The tag comes from the intent
 * and is kept per instance and in a static field, and each resume restores the static field from
 * the instance copy. loadData, the toolbar, click tracking and the message handler all read the
 * static field. Tapping a quiz remembers it and opens QuestionsActivity with no questions, so that
 * screen loads them itself. A "QUIZZES_RESULT_NEXT" message opens it again for the last tapped
 * quiz.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerRefreshBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter.QuizListAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter.SimpleSpacingDecoration;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.QuizDetailContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.QuizzesPresenter;

public class QuizzesListsActivity
        extends MvpRecyclerFragment implements QuizDetailContract.QuizDetailChildView {

    /**
     * Static, so it is shared by all instances and outlives this screen. Each initView and each
     * resume sets it to this screen's tag from the intent, or null.
     */
    public static QuizzesTag currentQuizTag;
    /**
     * This per-instance copy lets onResume put this screen's tag back into the static field after
     * another instance has overwritten it.
     */
    private QuizzesTag screenQuizTag;
    private int pageNumber = 0;
    /**
     * This is the last tapped quiz, null until the first tap, and it is reused on
     * "QUIZZES_RESULT_NEXT".
     */
    private Quizzes currentQuiz;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_quizzes_lists;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatusBar();
    }

    public static void start(Context context, QuizzesTag quizTag) {
        Intent intent = createIntent(context, quizTag);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, QuizzesTag quizTag) {
        Intent starter = new Intent(context, QuizzesListsActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("EXTRA_QUIZZES_TAG", quizTag);
        return starter;
    }

    @Override
    protected void initView() {
        super.initView();
        if (ObjectUtils.isNotNull(getIntent())) {
            currentQuizTag = (QuizzesTag) getIntent().getSerializableExtra("EXTRA_QUIZZES_TAG");
        }
        // The tag is copied after reading it so that later resumes can restore it.
        screenQuizTag = currentQuizTag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to this screen, so code that reads the static field sees this
        // screen's tag again.
        currentQuizTag = screenQuizTag;
    }

    @Override
    protected void initData() {
        super.initData();
        ((RecyclerRefreshBinding) binding).toolbarWrapper.post(() -> setLightStatusBar(false));
        ((RecyclerRefreshBinding) binding).toolbarWrapper.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
        // The toolbar, including its title taken from the tag, is set up only when a tag is
        // present.
        if (ObjectUtils.isNotNull(currentQuizTag)) {
            initEmptyView();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return ((RecyclerRefreshBinding) binding).recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return ((RecyclerRefreshBinding) binding).refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return ((RecyclerRefreshBinding) binding).multiStateView;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    private void initEmptyView() {
        setSupportActionBar(((RecyclerRefreshBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            ((RecyclerRefreshBinding) binding).toolbar.setTitle(currentQuizTag.getTagName());
            ((RecyclerRefreshBinding) binding).toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    @Override
    protected void loadData() {
        // Without a tag nothing is requested, so the list stays in whatever state the base class
        // left it.
        if (ObjectUtils.isNotNull(currentQuizTag)) {
            ((QuizDetailContract.QuizDetailView) presenter).onSignSelected(currentQuizTag.getTagId());
        }
    }

    /**
     * This does nothing, so the list never loads a further page.
     */
    @Override
    protected void loadMore() {

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return (adapter, view, position) -> {
            // The position indexes the adapter's data, and the cast assumes every item is a
            // Quizzes.
            Quizzes quiz = (Quizzes) getAdapter().getData().get(position);
            if (quiz != null) {
                // A general click event is always logged, then trackTermClick may add one for the
                // tag.
                EventTracker.logEvent("quiz_termall_click");
                trackTermClick();
                currentQuiz = quiz;
                QuestionsActivity.start(this, ObjectUtils.isNotNull(currentQuizTag) ? currentQuizTag.getTagName() : "", quiz,
                        null);
            }
        };
    }

    private void trackTermClick() {
        if (currentQuizTag == null) {
            return;
        }
        String eventName = "";
        // Only tag ids 1, 3, 7, 26 and 17 map to an event name. Any other id leaves the name empty
        // and logs nothing.
        switch (currentQuizTag.getTagId()) {
            case 1:
                eventName = "quiz_love_term_click";
                break;
            case 3:
                eventName = "quiz_girls_term_click";
                break;
            case 7:
                eventName = "quiz_career_term_click";
                break;
            case 26:
                eventName = "quiz_friendship_term_click";
                break;
            case 17:
                eventName = "quiz_personality_term_click";
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            EventTracker.logEvent(eventName);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The 14 dp gap is converted to pixels before it is handed to the decoration.
        return new SimpleSpacingDecoration(DensityUtils.dpToPx(14));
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
        return new HoroRefreshHeader(this);
    }

    @Override
    protected com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return new QuizListAdapter();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * createPresenter returns this object, and loadData casts it to QuizDetailView to request the
     * list by tag id.
     */
    protected QuizDetailContract.QuizDetailView initRecyclerView() {
        return new QuizzesPresenter();
    }

    @Override
    public void onMessageEvent(String event) {
        switch (event) {
            case "QUIZZES_RESULT_NEXT":
                // If no quiz has been tapped yet, currentQuiz is null here and QuestionsActivity
                // receives no quiz.
                QuestionsActivity.start(this, ObjectUtils.isNotNull(currentQuizTag) ? currentQuizTag.getTagName() : "",
                        currentQuiz,
                        null);
                break;
        }
        super.onMessageEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
