package free.horoscope.palm.zodiac.astrology.predict.ui.article.factory;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;

/**
 * @类名: ArticleContract.java
 * @功能描述: 文章的接口契约类
 */
public class ArticleContract {

    /**
     * 文章 view
     */
    interface ArticleView extends ListContract.ListView {
    }

    /**
     * 文章 presenter
     */
    interface ArticlePresenter extends ListContract.ListPresenter<ArticleView> {

        /**
         * 加载对应的文章
         */
        void loadArticles(String sourceUrl, int offset, boolean isRefresh);
    }
}
