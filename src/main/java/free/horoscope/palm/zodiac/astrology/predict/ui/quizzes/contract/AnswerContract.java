/*
 * Defines both sides of the answer screen: a presenter that is told which answer id was chosen for
 * which question id, and a view that shows the resulting QuizAnswer or a progress, error or empty
 * state.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizAnswer;

public interface AnswerContract {

    interface AnswerPageView extends MvpContract.Presenter<AnswerView> {
        void onAnswerSelected(int questionId, int answerId);
    }

    interface AnswerView extends MvpContract.ContextProvider {
        void showAnswerResult(QuizAnswer answer);

        void showProgress();

        void hideProgress();

        void showError();

        void showEmpty();
    }
}
