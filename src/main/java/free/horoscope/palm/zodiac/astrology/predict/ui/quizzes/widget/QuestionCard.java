/*
 * Shows a quiz one question at a time and reports the picks to a listener. setQuestionBean resets
 * the state and renders the first question. Tapping an option records its 1-based number and calls
 * nextQuestion, which moves the index forward and cross-fades the content to the next question.
 * Once the index passes the last question, the collected answers go to onQuestionsFinished. The
 * listener must be set before setQuestionBean, because showCurrentQuestion calls it without a null
 * check.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizOption;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;
import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;
import free.horoscope.palm.zodiac.astrology.predict.widget.QuestionItem;

import java.util.ArrayList;

public class QuestionCard extends FrameLayout {
    private LayoutInflater inflater;
    private View contentView;
    private TextView questionIdView;
    private TextView titleView;
    private LinearLayout optionContainer;
    /**
     * Zero-based position in questions. After the last answer it equals questions.size(), which
     * the option click treats as the finish signal.
     */
    private int questionIndex = 0;
    private QuizQuestion currentQuestion;
    private ArrayList<QuizQuestion> questions;
    /**
     * Holds one entry per answered question, in answer order, as 1-based option numbers. This same
     * list is handed to onQuestionsFinished, and the next setQuestionBean clears it.
     */
    private ArrayList<Integer> selectedAnswers = new ArrayList<>();
    private QuestionCard.OnAnswerListener answerListener;

    public QuestionCard(Context context) {
        super(context);
        initViews();
    }

    public QuestionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuestionCard(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_question_card, this, true);
        contentView = findViewById(R.id.layout_cotent);
        questionIdView = (TextView) findViewById(R.id.tv_question_id);
        titleView = (TextView) findViewById(R.id.tv_question_title);
        optionContainer = (LinearLayout) findViewById(R.id.question_container);
    }

    /**
     * Builds one tappable option. Its tag is index + 1, so the recorded answers are 1-based:
     * tapping the third option (index 2) records 3.
     */
    private QuestionItem createOptionView(QuizOption quizOption, final int index) {
        try {
            QuestionItem optionView = new QuestionItem(getContext());
            optionView.setIndex(index);
            optionView.setText(quizOption.getOpttext());
            optionView.setTag(index + 1);
            optionView.setOnClickListener(view -> {
                // A tap is dropped when ObjectUtils.isFastClick() reports true, so one tap cannot
                // record two answers.
                if (ObjectUtils.isFastClick()) {
                    return;
                }
                optionView.select();
                selectedAnswers.add((Integer) view.getTag());
                // nextQuestion always increments the index, even past the end, so the finish check
                // must come after it. With 5 questions, answering the fifth makes the index 5, and
                // 5 >= 5 fires onQuestionsFinished without any fade.
                nextQuestion();
                if (questionIndex >= questions.size()) {
                    answerListener.onQuestionsFinished(selectedAnswers);
                }
            });
            return optionView;
        } catch (Exception e) {

        }
        return null;
    }

    private void showCurrentQuestion() {
        // Progress is reported 1-based: the first question reports (1, size).
        answerListener.onProgressChanged(questionIndex + 1, questions.size());
        questionIdView.setText(
                ResourceUtil.getFormattedString(R.string.quizzes_progress_card_title, questionIndex + 1));
        titleView.setText(currentQuestion.getQuestion());
        // Old option rows are removed before the current question's rows are added, so options
        // never pile up across questions.
        optionContainer.removeAllViews();
        ArrayList<QuizOption> options = this.currentQuestion.getOptions();
        for (int i = 0; i < options.size(); i++) {
            QuizOption option = options.get(i);
            // Each option row fills the width, is 80dp tall, has a 14dp top gap and 15dp side
            // margins.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtils.dp2px(80));
            params.topMargin = DensityUtils.dp2px(14);
            params.setMarginStart(DensityUtils.dp2px(15));
            params.setMarginEnd(DensityUtils.dp2px(15));
            optionContainer.addView(createOptionView(option, i), params);
        }
    }

    /**
     * Restarts the quiz from question 0. With an empty or null list, the get or size call throws,
     * the exception is swallowed, and nothing is shown.
     */
    public void setQuestionBean(ArrayList<QuizQuestion> questions) {
        try {
            questionIndex = 0;
            selectedAnswers.clear();
            this.questions = questions;
            this.currentQuestion = this.questions.get(questionIndex);
            showCurrentQuestion();
        } catch (Exception e) {

        }
    }

    /**
     * currentQuestion changes at once, but the views are redrawn only after the fade-out ends.
     * That leaves the tapped option visible for the 200ms delay and the 150ms fade, followed by a
     * 300ms fade-in: about 650ms in all.
     */
    public void nextQuestion() {
        try {
            questionIndex++;
            if (questionIndex >= questions.size()) {
                return;
            }
            currentQuestion = questions.get(questionIndex);
            ObjectAnimator fadeOut =
                    ObjectAnimator.ofFloat(contentView, View.ALPHA, 1.0f, 0.0f);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    showCurrentQuestion();
                    ObjectAnimator.ofFloat(contentView, View.ALPHA, 0.0f, 1.0f)
                            .setDuration(300)
                            .start();
                }
            });
            fadeOut.setDuration(150);
            fadeOut.setStartDelay(200);
            fadeOut.start();

        } catch (Exception e) {

        }
    }

    public void setOnAnswerListener(OnAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public interface OnAnswerListener {
        void onProgressChanged(int cur, int max);

        void onQuestionsFinished(ArrayList<Integer> answers);
    }
}
