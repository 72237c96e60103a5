/*
 * Presenter for the article screen that registers itself with its view as it is built; start and
 * stop do nothing.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity;

public class ArticlePresenter implements ArticleContract.Presenter {

    private ArticleContract.View2 view;

    public ArticlePresenter(ArticleContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }
}
