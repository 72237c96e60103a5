/*
 * Pairs the quiz list presenter, which loads questions by type or refreshes the stored daily
 * scores, with the view that shows the QuizQuestion list or a progress, error or empty state.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;

import java.util.ArrayList;

public interface QuizContract extends MvpContract {

    interface QuizPagerView extends MvpContract.Presenter<QuizListView> {
        void showPage(int types);

        void reloadPage();
    }

    interface QuizListView extends MvpContract.ContextProvider {
        void showQuizzes(ArrayList<QuizQuestion> quizzes);

        void showProgress();

        void hideProgress();

        void showError();

        void showEmpty();
    }
}
