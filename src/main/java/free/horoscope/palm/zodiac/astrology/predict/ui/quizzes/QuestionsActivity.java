/*
 * Runs one quiz as a series of questions in a question card, then opens the result screen with the
 * answer given most often. The launcher puts a tag name, a quiz and an optional question list into
 * the intent, and initView reads them back and calls loadQuestions. The presenter then drives the
 * loading, content, empty and error states, and each state is chosen by whether questionList holds
 * any items. initData wires up the toolbar, the retry button and the card, and the card reports
 * progress and completion back through the listener methods. Result message events either reset
 * the card or close this screen.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.NoNetworkView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuestionFragmentBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.QuizContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.QuizListPresenter;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget.QuestionCard;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

import java.util.ArrayList;

public class QuestionsActivity extends MvpFragment implements QuizContract.QuizListView,
        QuestionCard.OnAnswerListener {

	private String quizTagName;
	private Quizzes quizBean;
	/**
	 * This is null or empty while there is nothing to show. showQuizzes replaces it, and the state
	 * callbacks choose a view state from whether it has items.
	 */
	private ArrayList<QuizQuestion> questionList;

	@Override protected int getLayoutId() {
		return R.layout.app_activity_questions;
	}

	@Override protected MvpContract.Presenter createPresenter() {
		return createQuizPresenter();
	}

	public static void start(Context context,
			String quizTagName,
			Quizzes quizBean,
			ArrayList<QuizQuestion> questionList) {

		Intent starter = createIntent(context, quizTagName, quizBean, questionList);
		context.startActivity(starter);
	}

	public static Intent createIntent(Context context,
			String quizTagName,
			Quizzes quizBean,
			ArrayList<QuizQuestion> questionList) {

		Intent starter = new Intent(context, QuestionsActivity.class);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
		if (!(context instanceof Activity)) {
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		starter.putExtra("EXTRA_QUIZZES_TAG_NAME", quizTagName);
		starter.putExtra("EXTRA_QUIZZES", quizBean);
		// The list may be null, so the screen then loads its own questions. These extra keys must
		// match the ones read in initView.
		starter.putExtra("EXTRA_QUESTION_LIST", questionList);
		return starter;
	}

	/**
	 * The rest of this class casts presenter to QuizPagerView, so whatever this returns must
	 * implement it.
	 */
	protected QuizContract.QuizPagerView createQuizPresenter() {
		return new QuizListPresenter();
	}

	@Override protected void initView() {
		super.initView();
		if (ObjectUtils.isNotNull(getIntent())) {
			quizTagName = getIntent().getStringExtra("EXTRA_QUIZZES_TAG_NAME");
			quizBean = (Quizzes) getIntent().getSerializableExtra("EXTRA_QUIZZES");
			// This unchecked cast depends on createIntent having stored an ArrayList of
			// QuizQuestion under this key.
			questionList = (ArrayList<QuizQuestion>) getIntent().getSerializableExtra(
					"EXTRA_QUESTION_LIST");
		}

		// This runs even when there is no intent, and loadQuestions then skips showPage because
		// quizBean is null.
		loadQuestions();
	}

	@Override protected void initData() {
		setupToolbar();
		setupNoNetworkView();
		setupQuestionCard();
	}

	@Override protected void onDestroy() {
		super.onDestroy();
	}

	private void setupToolbar() {
		setTranslucentStatusBar();
		setLightStatusBar(false);
		((QuestionFragmentBinding) binding).toolbarWrapper.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0);
		setSupportActionBar(((QuestionFragmentBinding) binding).toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			((QuestionFragmentBinding) binding).toolbar.setTitle("");
			((QuestionFragmentBinding) binding).toolbar.setNavigationOnClickListener(v -> finish());
		}
	}

	private void setupNoNetworkView() {
		((NoNetworkView) (((QuestionFragmentBinding) binding).multiStateView.getViewAt(MultiStateView.VIEW_STATE_ERROR))).setOnRetryListener(
				() -> {
					// Retry reloads only when a network is available; otherwise it just shows a
					// toast and the error view stays.
					if (NetworkUtil.isNetworkAvailable(QuestionsActivity.this)) {
						loadQuestions();
					} else {
						Toast.makeText(QuestionsActivity.this, R.string.network_error_title,
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void setupQuestionCard() {
		((QuestionFragmentBinding) binding).questionCard.setOnAnswerListener(this);
		((QuestionFragmentBinding) binding).questionCard.setQuestionBean(questionList);
	}

	/**
	 * "QUIZZES_RESULT_AGAIN" restarts the card with the same list, "QUIZZES_RESULT_NEXT" and
	 * "QUIZZES_RESULT_END" close this screen, and other events fall through. The base handler runs
	 * in every case.
	 */
	@Override public void onMessageEvent(String event) {
		switch (event) {
			case "QUIZZES_RESULT_AGAIN":
				refreshQuestionCard();
				break;
			case "QUIZZES_RESULT_NEXT":
			case "QUIZZES_RESULT_END":
				finish();
				break;
		}
		super.onMessageEvent(event);
	}

	@Override public void showProgress() {
		// The loading view appears only when nothing is loaded yet, so a reload does not hide
		// questions that are already shown.
		if (ObjectUtils.isEmptyCollection(questionList)) {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
		} else {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		}
	}

	@Override public void hideProgress() {
		if (ObjectUtils.isNotEmptyCollection(questionList)) {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		} else {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
		}
	}

	@Override public void showError() {
		// When questions are already loaded, a failure keeps them visible and only shows a toast.
		// Otherwise the error view appears, and its retry button was wired in setupNoNetworkView.
		if (ObjectUtils.isNotEmptyCollection(questionList)) {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			Toast.makeText(this, R.string.network_error_title, Toast.LENGTH_SHORT).show();
		} else {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
	}

	@Override public void showEmpty() {
		if (ObjectUtils.isEmptyCollection(questionList)) {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
		} else {
			((QuestionFragmentBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		}
	}

	@Override public void showQuizzes(ArrayList<QuizQuestion> quizQuestions) {
		// The new list is stored first, so the state callbacks and refreshQuestionCard use it from
		// now on.
		questionList = quizQuestions;
		((QuestionFragmentBinding) binding).questionCard.setQuestionBean(questionList);
	}

	@Override public Context getContext2() {
		return this;
	}

	/**
	 * The card's counts are shown as text, for example current 3 and max 10 give "3/10".
	 */
	@Override public void onProgressChanged(int current, int max) {
		((QuestionFragmentBinding) binding).questionProgress.setText(current + "/" + max);
	}

	/**
	 * A result needs the quiz, so without one the screen simply closes.
	 */
	@Override public void onQuestionsFinished(ArrayList<Integer> answerResults) {
		if (ObjectUtils.isNotNull(quizBean)) {
			QuizzesResultActivity.start(this, quizTagName, quizBean,
					calculateMostFrequentAnswer(answerResults));
		} else {
			finish();
		}
	}

	private void loadQuestions() {
		// The page is requested by the quiz's qid only when there is a quiz and no questions were
		// passed in. reloadPage is called in every case.
		if (ObjectUtils.isNotNull(quizBean) && ObjectUtils.isEmptyCollection(questionList)) {
			((QuizContract.QuizPagerView) presenter).showPage(quizBean.getQid());
		}
		((QuizContract.QuizPagerView) presenter).reloadPage();
	}

	// refresh questions
	private void refreshQuestionCard() {
		((QuestionFragmentBinding) binding).questionCard.setQuestionBean(questionList);
	}

	//calculate Most Frequent Answer
	private int calculateMostFrequentAnswer(ArrayList<Integer> answerResults) {
		// Counts answers by value and returns the value counted most often. Values are option
		// numbers 1..4; for [2, 1, 2] the counts are [0, 1, 2, 0, 0] and the result is 2.
		int mostFrequentAnswer = 0;
		// Any failure here (a null list, or a value above 4 or below zero) leaves the result at
		// 0. An empty list also gives 0.
		try {
			int[] DP = new int[5];
			for (int i : answerResults) {
				DP[i]++;
			}
			int maxValue = 0;
			// The comparison is strict, so on a tie the lower value wins: [1, 2] gives counts [0,
			// 1, 1, 0, 0] and the result 1.
			for (int i = 0; i < DP.length; i++) {
				if (DP[i] > maxValue) {
					maxValue = DP[i];
					mostFrequentAnswer = i;
				}
			}
		} catch (Exception e) {
		}
		Logger.logErrorObject(tag, mostFrequentAnswer);
		return mostFrequentAnswer;
	}
}
