/*
 * Sends a chosen answer for a quiz question to the server and reports the outcome to an attached
 * AnswerView. The request comes from NetworkManager's interface and runs on an io thread. Its
 * result comes back on the Android main thread, where the anonymous NetworkObserver passes it to
 * onSuccess or to the error path. The view field inherited from BasePresenter can be null, so
 * every view call checks it first.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizAnswer;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.AnswerContract;

public class AnswerPresenter extends BasePresenter<AnswerContract.AnswerView> implements AnswerContract.AnswerPageView {
    /**
     * Each call starts a new request, and this method does not cancel earlier ones. With no view
     * attached, the offline check is skipped and the request is sent anyway.
     */
    @Override
    public void onAnswerSelected(int questionId, int answerId) {
        // Offline with a view attached: progress is hidden and the error is shown without sending
        // a request.
        if(ObjectUtils.isNotNull(view)&&!NetworkUtil.isNetworkAvailable(getContext())){
            view.hideProgress();
            view.showError();
            return;
        }
        // Because doOnSubscribe sits below subscribeOn, showProgress runs on the thread that calls
        // this method, not on the io thread. bindToLifecycle stops delivery once the provider's
        // lifecycle ends.
        NetworkManager.getInstance()
                .createNetInterface()
                .getAnswer(questionId,answerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                        disposable -> {
                            // Progress is shown here only when a view is attached at that moment.
                            if (ObjectUtils.isNotNull(view)) {
                                view.showProgress();
                            }
                        }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver<QuizAnswer>() {

                    @Override
                    public void onNext(QuizAnswer o) {
                        onSuccess((QuizAnswer) o);
                    }

                    @Override
                    public void onNetworkError() {
                        // Progress is hidden before the error is shown, and with no view attached
                        // the failure is dropped.
                        if (ObjectUtils.isNotNull(view)) {
                            view.hideProgress();
                            view.showError();
                        }
                    }

                    // A result that arrives after the view has detached is dropped. A null answer
                    // goes to showEmpty. hideProgress runs in both cases.
                    public void onSuccess(QuizAnswer beans) {
                        if (ObjectUtils.isNotNull(view)) {
                            if (ObjectUtils.isNotNull(beans)) {
                                view.showAnswerResult(beans);
                            } else {
                                view.showEmpty();
                            }
                            view.hideProgress();
                        }
                    }
                });
    }
}
