/*
 * Fetches one page of articles from the network and hands it to the view. loadArticles first stops
 * with a network error when a view is attached and no connection is available. Otherwise it
 * requests the page on the io scheduler, wraps each ArticleItem in an ArticleNodeItem and delivers
 * the list on the main thread. The subscription is bound to the lifecycle provider so that it ends
 * with that lifecycle. isRefresh decides whether the page replaces the view's data or is appended
 * to it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.factory;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleItem;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleListResponse;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.model.ArticleNodeItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名: ArticlePresenterImpl.java
 * @功能描述: 文章的实现类
 */
public class ArticlePresenterImpl extends BasePresenter<ArticleContract.ArticleView> implements ArticleContract.ArticlePresenter {

    @Override
    public void loadArticles(String sourceUrl, int offset, final boolean isRefresh) {
        // When view is null the connectivity check is skipped and the request still goes out;
        // every result handler below checks view again before using it.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.finishRefresh();
            view.showNetworkError();
            return;
        }
        NetworkManager.getInstance().createNetInterface().articleItemList(sourceUrl, offset)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs when the request is subscribed, before any page has arrived.
                    if (ObjectUtils.isNotNull(view)) {
                        view.showNoMoreData();
                    }
                })
                .flatMap((Function) ((Function<ArticleListResponse, ObservableSource>) articleItemListResponse -> {
                    ArrayList<ArticleNodeItem> list = new ArrayList<>();
                    List<ArticleItem> articles = articleItemListResponse.getList();
                    for (int i = 0; i < articles.size(); i++) {
                        ArticleNodeItem newsNodeItem = new ArticleNodeItem(1);
                        newsNodeItem.setBean(articles.get(i));
                        newsNodeItem.setContent(sourceUrl);
                        list.add(newsNodeItem);
                    }
                    return Observable.just(list);
                }))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver() {

                    // An empty page is never shown. Only finishLoadMore is called, so a refresh
                    // that returns no items leaves the old list in place. finishRefresh runs in
                    // both branches so that the refresh indicator always stops.
                    public void showArticles(ArrayList<ArticleNodeItem> list) {
                        if (ObjectUtils.isNotNull(view)) {
                            if (ObjectUtils.isNotEmptyCollection(list)) {
                                if (isRefresh) {
                                    view.showData(list);
                                } else {
                                    view.appendData(list);
                                }
                            } else {
                                view.finishLoadMore();
                            }
                            view.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        showArticles((ArrayList<ArticleNodeItem>) data);
                    }

                    @Override
                    public void onNetworkError() {
                        // Does the same two steps as the offline path: stop the refresh indicator,
                        // then show the error state.
                        if (ObjectUtils.isNotNull(view)) {
                            view.finishRefresh();
                            view.showNetworkError();
                        }
                    }
                });
    }
}
