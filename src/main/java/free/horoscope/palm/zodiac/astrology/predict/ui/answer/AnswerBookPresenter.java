/*
 * Answers come from a random book entry looked up by its numeric id.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.answer;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;
import free.horoscope.palm.zodiac.astrology.predict.bean.BookBean;

import java.util.Random;

public class AnswerBookPresenter extends BasePresenter<AnswerBookContract.View> implements AnswerBookContract.Presenter {


    @Override
    public String getAnswer() {
        // nextInt(120) gives 0 to 119, so the id spans 1 to 120. For example, 0 becomes the key
        // "1", which is passed to queryBook as a string. A missing row yields "".
        int index = new Random().nextInt(120) + 1;
        BookBean book = HoroscopeDao.getInstance().queryBook(""+index);
        if (book == null) {
            return "";
        }
        Logger.logDebug("TodayFragment",book.toString());
        return book.getAnswer();
    }
}
