/*
 * Loads the quiz tag list for the attached list view, fixes its display order and hands it over.
 * refreshTags checks connectivity, then requests the tags on an io thread and receives them on the
 * main thread, bound to the lifecycle from getLifecycleProvider. Once a result or a network error
 * arrives and a view is attached, the view's refresh and load-more indicators are ended.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.TagsContract;

import java.util.ArrayList;
import java.util.Collections;

public class TagsPresenter extends BasePresenter<TagsContract.TagsChildView> implements TagsContract.TagsPageView {
    @Override
    public void refreshTags() {
        // With a view attached and no network, the refresh stops and the network error shows at
        // once. With no view attached, the request is still sent.
        if(ObjectUtils.isNotNull(view)&&!NetworkUtil.isNetworkAvailable(getContext())){
            view.finishRefresh();
            view.showNetworkError();
            return;
        }
        NetworkManager.getInstance()
                .createNetInterface()
                .getQuizzesTags()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                        disposable -> {
                            // The view gets showNoMoreData as soon as the request is subscribed,
                            // before any result arrives. This runs on the calling thread because
                            // it sits below subscribeOn.
                            if (ObjectUtils.isNotNull(view)) {
                                view.showNoMoreData();
                            }
                        }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver<ArrayList<QuizzesTag>>() {

                    @Override
                    public void onNext(ArrayList<QuizzesTag> o) {
                        onSuccess((ArrayList)o);
                    }

                    @Override
                    public void onNetworkError() {
                        if (ObjectUtils.isNotNull(view)) {
                            view.finishRefresh();
                            view.showNetworkError();
                        }
                    }

                    // A non-empty list is reordered in place and then shown, while an empty one
                    // adds nothing new. Both cases finish the refresh and load-more indicators.
                    public void onSuccess(ArrayList<QuizzesTag> beans) {
                        if (ObjectUtils.isNotNull(view)) {

                            if (ObjectUtils.isNotEmptyCollection(beans)) {
                                reorderTags(beans);
                                view.showData(beans);
                            } else {
                                view.finishLoadMore();
                            }
                            view.finishRefresh();
                            view.finishLoadMore();
                        }
                    }
                });
    }

    // Assigns a fixed display order to known tags, drops tag 18 and sorts by that order
    private void reorderTags(ArrayList<QuizzesTag> beans) {
        // Holds the last tag with id 18 found in the loop, so only that one is removed.
        QuizzesTag searchTag = null;
        for (QuizzesTag tag : beans) {
            switch (tag.getTagId()) {
                case 1:
                    // The listed ids map to orders 0 to 4 in the sequence 1, 7, 3, 17, 26, so tag
                    // 7 sorts before tag 3.
                    tag.order = 0;
                    break;
                case 3:
                    tag.order = 2;
                    break;
                case 7:
                    tag.order = 1;
                    break;
                case 17:
                    tag.order = 3;
                    break;
                case 26:
                    tag.order = 4;
                    break;
                case 18:
                    searchTag = tag;
            }
        }
        if (searchTag != null) {
            beans.remove(searchTag);
        }
        // Runs after the removal. Collections.sort is stable, so tags with equal order, such as
        // ids not in the switch whose order is left unchanged, stay in the order they arrived.
        Collections.sort(beans, (o1, o2) -> o1.order - o2.order);
    }
}
