/*
 * Shows the result of one answered quiz. The quiz, its tag name and the chosen option arrive as
 * Intent extras, and the presenter is asked for the matching answer. The returned answer is drawn
 * as text. Non-subscribers see a blurred copy of that text laid over it, and the daily scores are
 * drawn as a rating chart and a share card. showAnswerResult stores the answer in result, and
 * every progress, empty and error callback picks its view state by whether result is set yet.
 * Subscription and reward events remove the blur cover. String events on EventBus tell other
 * screens when this screen opens, is left with back, or moves on with next.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.NoNetworkView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.ads.RewardDialog;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizAnswer;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.AnswerContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.AnswerPresenter;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionHelper;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionShowEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareImageUtil;
import free.horoscope.palm.zodiac.astrology.predict.util.ShareUtil;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuizzesResultActivity extends MvpFragment implements AnswerContract.AnswerView {
    // Lucky score per quiz category, indexed by the selected option number minus one.
    public static final int OPTION_ORDER_LOVE[] = {2, 3, 4, 5,};
    /**
     * Each table has four entries, so only options 1 to 4 map through them; populateScores uses a
     * per-category constant for any other option number.
     */
    public static final int OPTION_ORDER_GIRLS[] = { 5, 4, 3, 2,};
    /**
     * Example: picking option 2 in a Career quiz gives OPTION_ORDER_CAREER[1] = 3 as the lucky
     * score.
     */
    public static final int OPTION_ORDER_CAREER[] = { 4, 3, 5, 2 };
    public static final int OPTION_ORDER_PERSONALITY[] = { 5, 2, 3, 4,};
    public static final int OPTION_ORDER_DATING[] = { 5, 2, 4, 3,};
    public static final int OPTION_ORDER_FRIENDSHIP[] = { 2, 5, 3, 4,};

    /**
     * Builds the Intent with createIntent, so the extras always carry the same keys that initView
     * reads back.
     */
    public static void start(Context c, String tagName, Quizzes quizzes, int optionNo) {
        c.startActivity(createIntent(c, tagName, quizzes, optionNo));
    }

    /**
     * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws on
     * Android, so the flag is added only in that case.
     */
    public static Intent createIntent(Context c, String tagName, Quizzes quizzes, int optionNo) {
        Intent intent = new Intent(c, QuizzesResultActivity.class);
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("EXTRA_QUIZZES_TAG_NAME", tagName);
        intent.putExtra("EXTRA_QUIZZES", quizzes);
        intent.putExtra("EXTRA_QUIZZES_OPTNO", optionNo);
        return intent;
    }
    private String tagName;

    private Quizzes quizzes;
    private int optionNo;
    private boolean initialLoad = true;

    /**
     * Stays null until the presenter delivers an answer; the view-state callbacks and
     * onShareFacebook depend on it.
     */
    private QuizAnswer result;
    /**
     * Order matters: mood, money, career and love from prefs, then the lucky score at index 4.
     * spiderView and shareCard read it by position.
     */
    private List<Integer> scores = new ArrayList<>(0);

    @Override
    protected void initView() {
        super.initView();
        // Posted as soon as the screen opens, before any answer is loaded.
        EventBus.getDefault().post("UPDATE_TODAY_QUIZZES");
        if (ObjectUtils.isNotNull(getIntent())) {
            tagName = getIntent().getStringExtra("EXTRA_QUIZZES_TAG_NAME");
            quizzes = (Quizzes) getIntent().getSerializableExtra("EXTRA_QUIZZES");
            // Defaults to option 1 when the extra is missing.
            optionNo = getIntent().getIntExtra("EXTRA_QUIZZES_OPTNO", 1);
        }
        // Asks for the answer at once, or closes the screen if no quiz came in.
        loadQuizzes();
    }

    @Override
    protected void initData() {
        setupToolbar();
        setupNoNetworkView();
        ((QuizResultBinding) binding).fbShareButton.setOnClickListener(this::onShareFacebook);
        ((QuizResultBinding) binding).nextButton.setOnClickListener(this::onNextClicked);
        ((QuizResultBinding) binding).loadingView.startLoading();

        EventTracker.logEvent("quiz_termallresult_show");
        // Logs a per-category event only when the list screen's current tag is known.
        trackResultView();
    }

    private void setupToolbar() {
        setTranslucentStatusBar();
        setLightStatusBar(false);
        // The status bar is translucent, so the toolbar wrapper is padded by its height to keep
        // the toolbar below it.
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        ((QuizResultBinding) binding).toolbarWrapper.setPadding(0, statusBarHeight, 0, 0);
        setSupportActionBar(((QuizResultBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            ((QuizResultBinding) binding).toolbar.setTitle(tagName);
            ((QuizResultBinding) binding).toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    private void setupNoNetworkView() {
        // The error-state child of multiStateView is taken to be a NoNetworkView. Its retry
        // reloads only when a network is available and shows a toast otherwise.
        NoNetworkView noNetworkView = (NoNetworkView) ((QuizResultBinding) binding).multiStateView.getViewAt(MultiStateView.VIEW_STATE_ERROR);
        noNetworkView.setOnRetryListener(() -> {
            if (NetworkUtil.isNetworkAvailable(this)) {
                loadQuizzes();
            } else {
                Toast.makeText(QuizzesResultActivity.this, R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Posts the end event before super, so listeners hear about it before the screen closes.
        EventBus.getDefault().post("QUIZZES_RESULT_END");
        super.onBackPressedSupport();
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createAnswerPresenter();
    }

    /**
     * loadQuizzes casts the presenter field to AnswerContract.AnswerPageView, so this must return
     * an object of that type.
     */
    protected AnswerContract.AnswerPageView createAnswerPresenter() {
        return new AnswerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_quizzes_answer;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    public void showProgress() {
        // Once an answer is shown, a later load keeps the content visible instead of hiding it
        // behind the loading view.
        if (ObjectUtils.isNull(result)) {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void hideProgress() {
        // Finishing without an answer leaves the empty state.
        if (ObjectUtils.isNotNull(result)) {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showError() {
        // With an answer already shown, a failed reload only shows a toast. Without one, the error
        // view with its retry action appears.
        if (ObjectUtils.isNotNull(result)) {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            Toast.makeText(this, R.string.network_error_title, Toast.LENGTH_SHORT).show();
        } else {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showEmpty() {
        if (ObjectUtils.isNull(result)) {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            ((QuizResultBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showAnswerResult(QuizAnswer result) {
        // Stored before bindResult, which reads result.
        this.result = result;
        bindResult();
    }

    private void loadQuizzes() {
        // A missing quiz closes the screen instead of sending a request.
        if (ObjectUtils.isNotNull(quizzes)) {
            ((AnswerContract.AnswerPageView) presenter).onAnswerSelected(quizzes.getQid(), optionNo);
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEvent(SubscriptionSuccessEvent event) {
        // Subscription prefs are checked again before the cover, the video dialog view and the
        // hidden buttons are changed.
        if (SubscriptionPrefs.isSubscribed()) {
            ((QuizResultBinding) binding).quizResultBlur.setVisibility(View.GONE);
            ((QuizResultBinding) binding).videoDialogView.setVisibility(View.GONE);
            ((QuizResultBinding) binding).buttonWrapper.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(SubscriptionShowEvent event) {
        ((QuizResultBinding) binding).videoDialogView.setVideoClickListener(() -> showUnlockDialog(QuizzesResultActivity.this));
        ((QuizResultBinding) binding).videoDialogView.setVisibility(View.VISIBLE);
    }

    private void showUnlockDialog(AppCompatActivity activity) {
        RewardDialog rewardDialog = RewardDialog.newInstance(activity.getSupportFragmentManager());
        // When the dialog is dismissed, the blur cover is hidden and buttonWrapper is shown.
        rewardDialog.setDismissListener(() -> {
            ((QuizResultBinding) binding).quizResultBlur.setVisibility(View.GONE);
            ((QuizResultBinding) binding).buttonWrapper.setVisibility(View.VISIBLE);
        });
        rewardDialog.show2();
    }

    /**
     * The answer text is set and its drawing cache enabled. After a 200 ms delay, which lets the
     * text lay out so the cache and its size are filled, the cached bitmap is blurred at radius 15
     * and loaded at a third of the view's size. For example, a 600 by 90 view gives a 200 by 30
     * image. The loading view is finished whether the load succeeds or fails.
     */
    private void bindResult() {
        ((QuizResultBinding) binding).answerTitleText.setText(result.getAns());
        ((QuizResultBinding) binding).answerTitleText.setDrawingCacheEnabled(true);
        ((QuizResultBinding) binding).answerTitleText.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(HoroscopeApplication.getInstance())
                        .load(((QuizResultBinding) binding).answerTitleText.getDrawingCache())
                        .apply(new RequestOptions()
                                .transform(new BlurTransformation(getApplicationContext(), 15))
                                .priority(Priority.IMMEDIATE)
                                .override(((QuizResultBinding) binding).answerTitleText.getWidth() / 3, ((QuizResultBinding) binding).answerTitleText.getHeight() / 3))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ((QuizResultBinding) binding).quizResultBlur.setBackground(resource);
                                ((QuizResultBinding) binding).loadingView.finishLoading();
                            }

                            @Override
                            public void onLoadFailed(Drawable drawable) {
                                super.onLoadFailed(drawable);
                                ((QuizResultBinding) binding).loadingView.finishLoading();
                            }
                        });
            }
        }, 200);

        // Subscribers see the plain text and the buttons; everyone else sees the blur cover and no
        // buttons.
        if (SubscriptionPrefs.isSubscribed()) {
            ((QuizResultBinding) binding).quizResultBlur.setVisibility(View.GONE);
            ((QuizResultBinding) binding).buttonWrapper.setVisibility(View.VISIBLE);
        } else {
            ((QuizResultBinding) binding).quizResultBlur.setVisibility(View.VISIBLE);
            ((QuizResultBinding) binding).buttonWrapper.setVisibility(View.GONE);
        }
        ((QuizResultBinding) binding).subscriptionText.setOnClickListener(view -> {
            SubscriptionHelper.showSubscriptionPageIfNeeded(QuizzesResultActivity.this, 4113);
        });

        // Runs each time an answer is bound.
        populateScores();
    }


    /**
     * Reads the four stored daily scores, each defaulting to 5, then derives the lucky score from
     * the quiz category and the chosen option.
     */
    private void populateScores() {
        scores.add(AppPrefs.getInstance().getInt(AppPrefs.todayQuizzesMoodKey, 5));
        scores.add(AppPrefs.getInstance().getInt(AppPrefs.todayQuizzesMoneyKey, 5));
        scores.add(AppPrefs.getInstance().getInt(AppPrefs.todayQuizzesCareerKey, 5));
        scores.add(AppPrefs.getInstance().getInt(AppPrefs.todayQuizzesLoveKey, 5));

        int luckyIndex = -1;
        // A tag name that matches none of the cases leaves luckyIndex at -1, which falls to the
        // default branch and keeps lucky at 5.
        switch (tagName) {
            case "Love Quizzes":
                luckyIndex = 0;
                break;
            case "Quizzes for Girls":
                luckyIndex = 1;
                break;
            case "Career Quizzes":
                luckyIndex = 2;
                break;
            case "Personality Quizzes":
                luckyIndex = 3;
                break;
            case "Dating Quizzes":
                luckyIndex = 4;
                break;
            case "Friendship Quizzes":
                luckyIndex = 5;
                break;
        }

        // Example: in a Love quiz option 3 gives OPTION_ORDER_LOVE[2] = 4. An option outside 1 to
        // 4, such as 0, gives 5 for Love, Dating and Friendship, 4 for Girls and Career, and 3 for
        // Personality.
        int lucky = 5;
        switch (luckyIndex) {
            default:
                break;
            case 0:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_LOVE[optionNo - 1] : 5;
                break;
            case 1:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_GIRLS[optionNo - 1] : 4;
                break;
            case 2:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_CAREER[optionNo - 1] : 4;
                break;
            case 3:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_PERSONALITY[optionNo - 1] : 3;
                break;
            case 4:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_DATING[optionNo - 1] : 5;
                break;
            case 5:
                lucky = optionNo <= 4 && optionNo > 0 ? OPTION_ORDER_FRIENDSHIP[optionNo - 1] : 5;
                break;
        }

        scores.add(lucky);

        ((QuizResultBinding) binding).spiderView.setRatings(scores.get(1), scores.get(2), scores.get(3), scores.get(0));
        ((QuizResultBinding) binding).shareCard.setupView(scores);

        // The lucky score is saved under its own daily key, next to the other stored daily values.
        AppPrefs.getInstance().putInt2(AppPrefs.todayQuizzesLuckyKey, lucky);
        // The share card has just been filled, so its image is captured again.
        refreshShareImage();
    }

    /**
     * Reads the static current tag from QuizzesListsActivity. Tag ids 1, 3, 7, 17 and 26 have
     * event names; any other id, or no tag, logs nothing.
     */
    private void trackResultView() {
        if (QuizzesListsActivity.currentQuizTag == null) {
            return;
        }
        String eventName = "";
        switch (QuizzesListsActivity.currentQuizTag.getTagId()) {
            case 1:
                eventName = "quiz_love_termresult_show";
                break;
            case 3:
                eventName = "quiz_girls_termresult_show";
                break;
            case 7:
                eventName = "quiz_career_termresult_show";
                break;
            case 17:
                eventName = "quiz_personality_termresult_show";
                break;
            case 26:
                eventName = "quiz_friendship_termresult_show";
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            EventTracker.logEvent(eventName);
        }
    }

    private void refreshShareImage() {
        // The zero-delay timer is observed on the main thread, so captureView runs in a later
        // main-thread pass instead of inside populateScores, after the share card has been set up.
        io.reactivex.Observable.timer(0, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tick -> ShareImageUtil.captureView(((QuizResultBinding) binding).shareCard));
    }

    private void onShareFacebook(View v) {
        // Uses result's title, so this relies on an answer having been delivered. The share intent
        // is started only if the Facebook app package is installed; otherwise a toast is shown.
        String path = ShareImageUtil.saveShareImage(this).getAbsolutePath();
        String title = result.getAnstitle();
        if(DensityUtils.isPackageInstalled(QuizzesResultActivity.this, "com.facebook.katana")) {
            startActivity(ShareUtil.createShareIntent(this, path, title));
        } else {
            Toast.makeText(QuizzesResultActivity.this, R.string.presenter_facebook_share_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void onNextClicked(View v) {
        // finish() does not go through onBackPressedSupport, so this path posts only the next
        // event and not QUIZZES_RESULT_END.
        EventBus.getDefault().post("QUIZZES_RESULT_NEXT");
        finish();
    }
}
