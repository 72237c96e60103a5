package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail;

import io.d.e.a_2;

/**
 * Used in ArticleDetailPresenter's request chain. a() only switches the given view back to
 * content.
 */
final class HideLoadingAction implements a_2 {

    private final ArticleDetailContract.View2 view;

    private HideLoadingAction(ArticleDetailContract.View2 view) {
        this.view = view;
    }

    static a_2 create(ArticleDetailContract.View2 view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void a() {
        view.showContent();
    }
}
