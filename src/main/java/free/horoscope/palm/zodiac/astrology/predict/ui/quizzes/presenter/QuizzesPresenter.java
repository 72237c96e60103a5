/*
 * Loads the quiz list for one sign and drives the refresh and load-more state of an attached
 * QuizDetailChildView. The request comes from NetworkManager's interface, runs on an io thread and
 * delivers on the Android main thread, tied to the lifecycle provider. Results go from onNext to
 * onSuccess, which fills the view or ends loading. Network failures end the refresh and show the
 * error. The inherited view field can be null, so every view call is guarded.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.Quizzes;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.QuizDetailContract;

import java.util.ArrayList;

public class QuizzesPresenter extends BasePresenter<QuizDetailContract.QuizDetailChildView> implements QuizDetailContract.QuizDetailView {
    /**
     * The sign value is passed to getQuizzesLists unchanged. With no view attached, the offline
     * check is skipped and the request is sent anyway.
     */
    @Override
    public void onSignSelected(int sign) {
        // Offline with a view attached: the refresh is ended and the network error is shown
        // without sending a request.
        if(ObjectUtils.isNotNull(view)&&!NetworkUtil.isNetworkAvailable(getContext())){
            view.finishRefresh();
            view.showNetworkError();
            return;
        }
        NetworkManager.getInstance()
                .createNetInterface()
                .getQuizzesLists(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                        disposable -> {
                            // showNoMoreData is called before any data arrives, and only while a
                            // view is attached.
                            if (ObjectUtils.isNotNull(view)) {
                                view.showNoMoreData();
                            }
                        }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver<ArrayList<Quizzes>>() {

                    @Override
                    public void onNext(ArrayList<Quizzes> o) {
                        // The raw ArrayList cast means the element type is not checked here.
                        onSuccess((ArrayList)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the error on to NetworkObserver's own handling and adds nothing.
                        super.onError(e);
                    }

                    @Override
                    public void onNetworkError() {
                        // The refresh is ended and the error shown only while a view is attached,
                        // otherwise the failure is dropped.
                        if (ObjectUtils.isNotNull(view)) {
                            view.finishRefresh();
                            view.showNetworkError();
                        }
                    }

                    // A non-empty list goes to showData. An empty one only ends loading.
                    // finishRefresh and finishLoadMore always run afterwards, so for an empty list
                    // finishLoadMore runs twice.
                    public void onSuccess(ArrayList<Quizzes> beans) {
                        if (ObjectUtils.isNotNull(view)) {

                            if (ObjectUtils.isNotEmptyCollection(beans)) {
                                // showData gets the list exactly as received, with no reordering
                                // or filtering.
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
}
