/*
 * Fetches an article detail from the network interface and turns its paragraphs into list items
 * before handing it to the view. The request runs on the io scheduler and shows loading on
 * subscribe. It maps each "paragraph" entry to a type 0 item and each "image" entry to a type 2
 * item, dropping any other type. It then returns to the main thread, resets to content on
 * termination, binds to the lifecycle and delivers either an error or the article.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail;

import android.text.TextUtils;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleDetail;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class ArticleDetailPresenter extends
        BasePresenter<ArticleDetailContract.View2> implements ArticleDetailContract.Presenter {

    @Override
    public void loadArticle(String category, int id) {
        NetworkManager.getInstance().createNetInterface().articleDetail(category, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable ->
                        view.showLoading())
                .flatMap((Function) ((Function<ArticleDetail, ObservableSource>) article -> {
                    List<ArticleDetail.Paragraph> paragraphs = article.getParagraphs();
                    // Items are appended to the article's own list, so entries already there stay
                    // ahead of the new ones.
                    List<ArticleItem> articleItems = article.getArticleItems();
                    // For paragraphs typed paragraph, image, video, the result holds two items:
                    // type 0 then type 2.
                    for (int i = 0; i < paragraphs.size(); i++) {
                        ArticleDetail.Paragraph pg = paragraphs.get(i);
                        String type = pg.getType();
                        if (TextUtils.equals(type, "paragraph")) {
                            ArticleItem item = new ArticleItem(0);
                            item.setContent(pg.getContent());
                            articleItems.add(item);
                        } else if (TextUtils.equals(type, "image")) {
                            ArticleItem item = new ArticleItem(2);
                            item.setContent(pg.getContent());
                            articleItems.add(item);
                        }
                    }
                    // Sets back the same list that was appended to, keeping the reference the
                    // adapter will wrap.
                    article.setArticleItems(articleItems);
                    // Wraps the mutated article itself; no copy is emitted.
                    return Observable.just(article);
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(HideLoadingAction.create(view))
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver() {
                    @Override
                    public void onNetworkError() {
                        // Switches the multi-state view to its error state, whose retry button the
                        // activity wires up.
                        ArticleDetailPresenter.this.view.showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The chain is raw-typed, so the emitted object is cast back to
                        // ArticleDetail here.
                        showArticle((ArticleDetail) o);
                    }

                    public void showArticle(ArticleDetail article) {
                        ArticleDetailPresenter.this.view.showArticle(article);
                    }
                });
    }
}
