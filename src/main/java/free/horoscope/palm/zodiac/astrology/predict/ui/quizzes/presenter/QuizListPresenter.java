/*
 * Loads quiz questions for the attached view and refreshes the daily quiz scores kept in AppPrefs.
 * showPage checks connectivity, then requests the questions for a type on an io thread and shows
 * progress at subscribe time. On the main thread it delivers the list, the empty state or an error
 * to the view. reloadPage requests today's info for the stored sign and saves its four scores
 * without touching any view. Both requests are bound to the lifecycle from getLifecycleProvider,
 * so they stop at the matching lifecycle event.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.presenter;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizQuestion;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract.QuizContract;

import java.util.ArrayList;

public class QuizListPresenter extends BasePresenter<QuizContract.QuizListView> implements QuizContract.QuizPagerView {
    @Override
    public void showPage(int types) {
        // The offline check runs only while a view is attached, and it hides progress before
        // showing the error. With no view attached, the request is sent anyway.
        if(ObjectUtils.isNotNull(view)&&!NetworkUtil.isNetworkAvailable(getContext())){
            view.hideProgress();
            view.showError();
            return;
        }
        NetworkManager.getInstance()
                .createNetInterface()
                .getQuestions(types)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(
                        disposable -> {
                            // This step sits below subscribeOn, so it runs on the thread that
                            // calls showPage rather than on the io thread.
                            if (ObjectUtils.isNotNull(view)) {
                                view.showProgress();
                            }
                        }
                )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver<ArrayList<QuizQuestion>>() {

                    @Override
                    public void onNext(ArrayList<QuizQuestion> o) {
                        onSuccess((ArrayList) o);
                    }

                    @Override
                    public void onNetworkError() {
                        if (ObjectUtils.isNotNull(view)) {
                            view.hideProgress();
                            view.showError();
                        }
                    }

                    // Every view call is skipped once the view is gone. Otherwise, a list that
                    // fails isNotEmptyCollection shows the empty state, and progress is hidden
                    // after either outcome.
                    public void onSuccess(ArrayList<QuizQuestion> beans) {
                        if (ObjectUtils.isNotNull(view)) {
                            if (ObjectUtils.isNotEmptyCollection(beans)) {
                                view.showQuizzes(beans);
                            } else {
                                view.showEmpty();
                            }
                            view.hideProgress();
                        }
                    }
                });
    }

    @Override
    public void reloadPage() {
        // The stored sign index defaults to 4 when unset, and the request sends it plus one, so
        // the default asks for 5.
        int mToggleSelected = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);

        NetworkManager.getInstance()
                .createNetInterface()
                .todayInfo(mToggleSelected + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new NetworkObserver<TodayInfo>() {

                    @Override
                    public void onNext(TodayInfo o) {
                        onSuccess((TodayInfo) o);
                    }

                    public void onSuccess(TodayInfo todayInfo) {
                        // Scores are saved only when both the response and its quiz scores are
                        // present; otherwise the stored values stay as they were.
                        if (ObjectUtils.isNotNull(todayInfo) && ObjectUtils.isNotNull(todayInfo.getQuizScores())) {
                            String careerValue = todayInfo.getQuizScores().getCareer();
                            String moneyValue = todayInfo.getQuizScores().getMoney();
                            String loveValue = todayInfo.getQuizScores().getLove();
                            String moodValue = todayInfo.getQuizScores().getMood();

                            // Each score string is parsed to an int and stored under its own key,
                            // and a missing score is saved as 2; for example, a career of "7"
                            // stores 7 and a null career stores 2.
                            AppPrefs.getInstance().putInt2(AppPrefs.todayQuizzesCareerKey, Integer.valueOf(careerValue == null ? "2" : careerValue).intValue());
                            AppPrefs.getInstance().putInt2(AppPrefs.todayQuizzesMoneyKey, Integer.valueOf(moneyValue == null ? "2" : moneyValue).intValue());
                            AppPrefs.getInstance().putInt2(AppPrefs.todayQuizzesLoveKey, Integer.valueOf(loveValue == null ? "2" : loveValue).intValue());
                            AppPrefs.getInstance().putInt2(AppPrefs.todayQuizzesMoodKey, Integer.valueOf(moodValue == null ? "2" : moodValue).intValue());
                        }
                    }

                    // Failures are ignored: nothing is stored and no view is told.
                    @Override
                    public void onNetworkError() {
                    }
                });
    }
}
