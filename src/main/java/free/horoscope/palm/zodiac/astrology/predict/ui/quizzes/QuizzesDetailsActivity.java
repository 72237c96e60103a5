/*
 * Shows a quiz's intro page (image, description and start button) and fetches the quiz's questions
 * in the background for the next screen. initView reads the tag and quiz from the intent, asks the
 * presenter for the quiz's page by qid, and closes the screen when there is no quiz. The presenter
 * hands the questions to showQuizzes, while the progress, empty and error callbacks do nothing.
 * Start passes the tag name, the quiz and whatever list has arrived to QuestionsActivity.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.QuizContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter.QuizListPresenter;

import java.util.ArrayList;

public class QuizzesDetailsActivity extends MvpFragment
        implements QuizContract.QuizListView {

    private QuizzesTag quizTag;
    private Quizzes quizBean;
    /**
     * This stays null until showQuizzes runs. If start is pressed earlier, QuestionsActivity gets
     * null and requests the questions itself.
     */
    private ArrayList<QuizQuestion> questionList;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_quizzes_details;
    }

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createQuizPresenter();
    }

    protected QuizContract.QuizPagerView createQuizPresenter() {
        return new QuizListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        if (ObjectUtils.isNotNull(getIntent())) {
            quizTag = (QuizzesTag) getIntent().getSerializableExtra("EXTRA_QUIZZES_TAG");
            quizBean = (Quizzes) getIntent().getSerializableExtra("EXTRA_QUIZZES");
        }

        if (ObjectUtils.isNotNull(quizBean)) {
            ((QuizContract.QuizPagerView) presenter).showPage(quizBean.getQid());
        } else {
            // Nothing can be shown without a quiz, so the screen closes.
            finish();
        }
    }

    @Override
    protected void initData() {
        if (ObjectUtils.isNotNull(quizBean)) {
            setupToolbar();
            // The same default image is used as both the placeholder and the error image, so a
            // slow, missing or failed image still fills the view.
            Glide.with(
                    ((QuizzesItemBinding) binding).quizzesImage).load(
                    quizBean.getImgSrc()).apply(
                    new RequestOptions().error(R.mipmap.default_img_quizzes).placeholder(
                            R.mipmap.default_img_quizzes)).into(
                    ((QuizzesItemBinding) binding).quizzesImage);
            ((QuizzesItemBinding) binding).quizzesTitle.setText(quizBean.getDes());
        }
        ((QuizzesItemBinding) binding).detailsButton.setOnClickListener(v -> onStartClick(v));
    }

    private void setupToolbar() {
        // When no tag was passed, the title falls back to the string resource.
        String toolbarTitle = ObjectUtils.isNotNull(quizTag) ? quizTag.getTagName() : getString(R.string.quizzes_tags_title);
        setSupportActionBar(((QuizzesItemBinding) binding).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            ((QuizzesItemBinding) binding).toolbar.setTitle(toolbarTitle);
            ((QuizzesItemBinding) binding).toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            ((QuizzesItemBinding) binding).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showQuizzes(ArrayList<QuizQuestion> quizQuestions) {
        questionList = quizQuestions;
    }

    @Override
    public Context getContext2() {
        return this;
    }

    private void onStartClick(View v) {
        // With no tag, the tag name sent is an empty string.
        QuestionsActivity.start(this, ObjectUtils.isNotNull(quizTag) ? quizTag.getTagName() : "", quizBean, questionList);
        // Finishing here means going back from the questions returns past this intro page.
        finish();
    }
}
