/*
 * Declares a view that only supplies a context and a presenter that returns one answer string per
 * getAnswer call.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.answer;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;

public interface AnswerBookContract {
    interface View extends MvpContract.ContextProvider {

    }

    interface Presenter extends MvpContract.Presenter<View> {
        String getAnswer();
    }
}
