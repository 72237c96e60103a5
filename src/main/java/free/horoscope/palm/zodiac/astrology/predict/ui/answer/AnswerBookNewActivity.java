/*
 * Runs an answer book screen. Each toggle click flips isBookOpen, plays open or closed book frames
 * through Glide and disables the button. One second later ResultHandler either shows a random
 * answer from the presenter or restores the prompt text, and both paths re-enable the button. The
 * handler is created in initView and must exist before the first click posts to it. onDestroy
 * clears its pending messages.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.answer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AnswerBookBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class AnswerBookNewActivity extends MvpFragment implements AnswerBookContract.View {

    private boolean showInterstitial;
    private boolean isNewAdStyle;

    /**
     * Incremented once per showAnswer call, so it counts the answers shown since this screen was
     * created.
     */
    private int answerCount = 0;
    private ResultHandler resultHandler;
    private boolean finishOnClose = false;
    /**
     * True after a click that opened the book; it picks the frames for the next click and which
     * message code the handler receives.
     */
    private boolean isBookOpen = false;
    private boolean isAnswerVisible = false;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return newPresenter();
    }

    protected AnswerBookContract.Presenter newPresenter() {
        return new AnswerBookPresenter();
    }

    @Override
    public Context getContext2() {
        // The screen itself is the context the contract's view provides.
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_answer_book_new;
    }

    @Override
    protected void initView() {
        super.initView();
        setupToolbar();
        showInterstitial = PrefsUtil.getBoolean(HoroscopeApplication.getInstance(), "book_interstitial", false);
        // The default of 1 means a missing "ad_style" preference counts as the new style; any
        // other stored number makes this false.
        isNewAdStyle = PrefsUtil.getInt3(HoroscopeApplication.getInstance(), "ad_style", 1) == 1;

        // The handler holds only a weak reference to this screen, so delayed messages do not keep
        // it alive.
        resultHandler = new ResultHandler(this);

        initAds();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the user returns, bookImage gets a still image chosen by isBookOpen and the
        // initImage overlay is hidden.
        if (isBookOpen) {
            Glide.with(((AnswerBookBinding) binding).bookImage).load(R.mipmap.img_book_close_init).into(((AnswerBookBinding) binding).bookImage);
        } else {
            Glide.with(((AnswerBookBinding) binding).bookImage).load(R.mipmap.img_book_open_init).into(((AnswerBookBinding) binding).bookImage);
        }
        ((AnswerBookBinding) binding).initImage.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops a delayed 0 or 1 from calling showAnswer or
        // showDoneState after destruction. The null check covers a destroy that happens before
        // initView created the handler.
        if (resultHandler != null) {
            resultHandler.removeCallbacksAndMessages(null);
            resultHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        setupToolbar();
        // isBookOpen is still false here, so the first toggle click takes the opening branch.
        showOpenBook(false);

        ((AnswerBookBinding) binding).adCloseButton.setOnClickListener(this::onCloseClick);
        ((AnswerBookBinding) binding).toggleButton.setOnClickListener(this::onToggleBookClick);
    }

    private void setupToolbar() {
        setSupportActionBar(((AnswerBookBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Toolbar title, colour and back navigation are set only when the support action bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            ((AnswerBookBinding) binding).toolbar.setTitle(getString(R.string.answer_book_title));
            ((AnswerBookBinding) binding).toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            ((AnswerBookBinding) binding).toolbar.setNavigationOnClickListener((view) -> onBackPressed());
        }
    }

    private void showOpenBook(boolean isClick) {
        ((AnswerBookBinding) binding).initImage.setImageResource(R.mipmap.img_book_open_init);
        ((AnswerBookBinding) binding).initImage.setVisibility(View.VISIBLE);
        Uri frameUri = Uri.parse("android.resource://com.daily.horoscope.zodiac.facemystery.palmistry" + File.separator + "2131689671");
        Glide.with(((AnswerBookBinding) binding).bookImage)
                .load(frameUri)
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_quizzes)
                        .placeholder(R.mipmap.default_img_quizzes))
                .into(((AnswerBookBinding) binding).bookImage);

    }

    /**
     * Clears the previous answer first so it is not visible while the book closes. Unlike
     * showOpenBook, the frame resource loads into initImage itself, replacing the still image just
     * set.
     */
    private void showClosedBook(boolean isClick) {
        ((AnswerBookBinding) binding).answerText.setText("");
        ((AnswerBookBinding) binding).initImage.setImageResource(R.mipmap.img_book_close_init);
        ((AnswerBookBinding) binding).initImage.setVisibility(View.VISIBLE);
        Uri frameUri = Uri.parse("android.resource://com.daily.horoscope.zodiac.facemystery.palmistry" + File.separator + "2131689669");

        Glide.with(((AnswerBookBinding) binding).initImage)
                .load(frameUri)
                .apply(new RequestOptions()
                        .error(R.mipmap.default_img_quizzes)
                        .placeholder(R.mipmap.default_img_quizzes))
                .into(((AnswerBookBinding) binding).initImage);
    }

    /**
     * Runs from handler message 0. An empty answer, which the presenter returns when no row
     * matches, falls back to answer_default. The description lines are hidden, the button switches
     * to its done text and is re-enabled.
     */
    private void showAnswer() {
        answerCount++;
        String answer = ((AnswerBookContract.Presenter) presenter).getAnswer();
        if (ObjectUtils.isEmptyString(answer)) {
            answer = getResources().getString(R.string.answer_default);
        }

        ((AnswerBookBinding) binding).answerText.setText(answer);
        ((AnswerBookBinding) binding).descLine1Text.setVisibility(View.INVISIBLE);
        ((AnswerBookBinding) binding).descLine2Text.setVisibility(View.INVISIBLE);
        ((AnswerBookBinding) binding).toggleButton.setText(R.string.answer_book_btn_text_done);

        setButtonEnabled(true);


    }

    /**
     * Runs from handler message 1 after the book closes. It restores the description lines and the
     * original button text, and re-enables the button.
     */
    private void showDoneState() {
        ((AnswerBookBinding) binding).descLine1Text.setVisibility(View.VISIBLE);
        ((AnswerBookBinding) binding).descLine2Text.setVisibility(View.VISIBLE);
        ((AnswerBookBinding) binding).toggleButton.setText(R.string.answer_book_btn_text);
        setButtonEnabled(true);
    }

    private void setButtonEnabled(boolean enabled) {
        if (enabled) {
            ((AnswerBookBinding) binding).toggleButton.setEnabled(true);
        } else {
            ((AnswerBookBinding) binding).toggleButton.setEnabled(false);
        }
    }

    /**
     * Re-runs initData: toolbar, open-book frames and click listeners. isBookOpen is left
     * unchanged.
     */
    public void refresh() {
        initData();
    }

    /**
     * Hides the native ad layout and re-enables the toggle, so the screen stays usable after the
     * ad closes.
     */
    private void onCloseClick(View v) {
        setButtonEnabled(true);
        isAnswerVisible = false;
        ((AnswerBookBinding) binding).nativeAdLayout.setVisibility(View.GONE);
        if (finishOnClose) {
            finish();
        }
    }

    private void initAds() {
    }

    private void onToggleBookClick(View v) {
        // Clicks that ObjectUtils.isFastClick flags are ignored, so rapid taps cannot flip the
        // book twice or queue two messages.
        if (ObjectUtils.isFastClick()) {
            return;
        }
        if (isBookOpen) {
            isBookOpen = false;
            showClosedBook(true);
        } else {
            isBookOpen = true;
            showOpenBook(true);
        }
        // The button stays disabled for the 1000 ms delay. For example, a click while closed sets
        // isBookOpen to true, plays the open frames and sends 0, so showAnswer runs and re-enables
        // the button.
        setButtonEnabled(false);
        // Once the frames have played, an opened book shows the answer (0) and a closed one
        // restores the done state (1).
        resultHandler.sendEmptyMessageDelayed(isBookOpen ? 0 : 1, 1000);
    }

    /**
     * Being static, the handler keeps no implicit reference to the screen; it reaches the screen
     * only through the weak reference.
     */
    public static class ResultHandler extends Handler {
        WeakReference<AnswerBookNewActivity> activityRef;

        public ResultHandler(AnswerBookNewActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reference can be cleared once the screen is gone, so each case checks for null
            // before calling into it.
            AnswerBookNewActivity activity = activityRef.get();
            switch (msg.what) {
                case 0:
                    if (ObjectUtils.isNotNull(activity)) {
                        activity.showAnswer();
                    }
                    break;
                case 1:
                    if (ObjectUtils.isNotNull(activity)) {
                        activity.showDoneState();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
