/*
 * Loads the weekly reading for the stored sign, either from JSON cached in AppPrefs or from the
 * network, and pushes it to the attached view. needsRefresh chooses between the two from the
 * cached JSON and the time of the last successful request, and each successful response rewrites
 * both. clearCache empties only the JSON, and that alone forces the next load to the network.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.weekly;

import android.text.TextUtils;

import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.WeeklyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

public class WeeklyPresenterImpl extends BasePresenter<WeeklyContract.WeeklyView> implements WeeklyContract.WeeklyPresenter {
    // The cached response is reused for five hours after the last request.
    public boolean needsRefresh() {
        String json = AppPrefs.getInstance().getString(AppPrefs.weekJsonKey, "");
        // Empty or absent JSON means there is nothing to reuse, whatever time is stored.
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        long lastRequestTime = AppPrefs.getInstance().getLong(AppPrefs.weekRequestTimeKey, 0L);
        long now = System.currentTimeMillis();
        // The window is 5*60*60*1000 = 18,000,000 ms, which fits in an int. For example, a request
        // 4 h ago gives 14,400,000 and reuses the cache, while one 6 h ago gives 21,600,000 and
        // refetches. A missing time defaults to 0, so the difference is huge and a refetch
        // follows.
        if (now - lastRequestTime <= 5 * 60 * 60 * 1000) {
            return false;
        }
        return true;
    }

    @Override
    public void loadData(boolean isPullRefresh) {
        if (ObjectUtils.isNotNull(view)) {
            // The network check runs only while a view is attached; with no network the load stops
            // even when a fresh cache exists.
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                view.finishRefresh();
                view.showNetworkError();
                return;
            }
        }

        // One Gson serves both branches and is captured by the response callback for serializing.
        final Gson gson = new Gson();
        if (isPullRefresh || needsRefresh()) {
            // The request sends the stored sign plus one; with nothing stored, the default 4 sends
            // 5.
            int sign = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
            NetworkManager.getInstance()
                    .createNetInterface()
                    .weekInfoBean(sign+1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Runs when the request is subscribed, before any response arrives.
                        if (ObjectUtils.isNotNull(view)) {
                            view.showNoMoreData();
                        }
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .subscribe(new NetworkObserver<WeeklyInfo>() {
                        @Override
                        public void onNext(WeeklyInfo weekInfo) {
                            // observeOn puts this on the Android main thread. The cache below is
                            // written even when the view is gone, so a later load can reuse the
                            // response.
                            if (ObjectUtils.isNotNull(view)) {
                                view.showWeekInfo(weekInfo);
                                view.finishRefresh();
                                view.finishLoadMore();
                            }
                            AppPrefs.getInstance().putString2(AppPrefs.weekJsonKey, gson.toJson(weekInfo));
                            // The new time starts a fresh reuse window as measured by
                            // needsRefresh.
                            AppPrefs.getInstance().putLong2(AppPrefs.weekRequestTimeKey, System.currentTimeMillis());
                        }

                        @Override
                        public void onNetworkError() {
                            // A failure leaves the old cache untouched and shows no cached data in
                            // its place.
                            if (ObjectUtils.isNotNull(view)) {
                                view.finishRefresh();
                                view.showNetworkError();
                            }
                        }
                    });
        } else {
            // Reached only when needsRefresh found non-empty JSON inside the window, so this
            // parses the last saved response.
            String json = AppPrefs.getInstance().getString(AppPrefs.weekJsonKey, "");
            WeeklyInfo weekInfo = gson.fromJson(json, WeeklyInfo.class);
            if (ObjectUtils.isNotNull(view)) {
                view.showWeekInfo(weekInfo);
                view.finishRefresh();
                view.finishLoadMore();
            }
        }
    }

    @Override
    public void clearCache() {
        // An empty string makes needsRefresh return true whatever the stored time, which is left
        // unchanged.
        AppPrefs.getInstance().putString2(AppPrefs.weekJsonKey, "");
    }
}
