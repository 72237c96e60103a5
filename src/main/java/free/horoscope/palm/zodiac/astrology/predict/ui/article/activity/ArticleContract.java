/*
 * Pairs the article screen with its presenter: the view only accepts a presenter, and the
 * presenter adds nothing beyond Lifecycle.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;

public class ArticleContract {
    interface View2 {
        void setPresenter(Presenter presenter);
    }

    interface Presenter extends Lifecycle {
    }
}
