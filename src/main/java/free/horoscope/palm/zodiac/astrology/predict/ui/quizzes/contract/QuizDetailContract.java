/*
 * Adds to the shared list contract a detail presenter that is told which sign was selected, along
 * with its view.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;

public interface QuizDetailContract extends ListContract{

    interface QuizDetailView extends ListPresenter<QuizDetailChildView> {
        void onSignSelected(int sign);
    }

    interface QuizDetailChildView extends ListView {
    }
}
