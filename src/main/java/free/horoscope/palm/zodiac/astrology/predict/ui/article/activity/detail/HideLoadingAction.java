package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail;

import io.reactivex.functions.Action;

/**
 * Used in ArticleDetailPresenter's request chain. run() only switches the given view back to
 * content.
 */
final class HideLoadingAction implements Action {

    private final ArticleDetailContract.View2 view;

    private HideLoadingAction(ArticleDetailContract.View2 view) {
        this.view = view;
    }

    static Action create(ArticleDetailContract.View2 view) {
        return new HideLoadingAction(view);
    }

    @Override
    public void run() {
        view.showContent();
    }
}
