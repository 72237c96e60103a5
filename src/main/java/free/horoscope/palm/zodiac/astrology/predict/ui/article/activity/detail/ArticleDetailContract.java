/*
 * Defines the detail screen's exchange: the presenter loads by category and id, and the view
 * switches among loading, content, error and the finished article.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleDetail;

public class ArticleDetailContract {

    interface View2 extends MvpContract.ContextProvider {
        void showArticle(ArticleDetail article);
        void showLoading();
        void showContent();
        void showError();
    }

    interface Presenter extends MvpContract.Presenter<View2> {
        void loadArticle(String category, int id);
    }
}
