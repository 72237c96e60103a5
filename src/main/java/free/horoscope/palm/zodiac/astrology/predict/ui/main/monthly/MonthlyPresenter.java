/*
 * Loads the monthly text for the selected sign, serving a Gson-serialized copy from AppPrefs when
 * it is fresh and the network otherwise. loadData first stops with a network error if a view is
 * attached and the device is offline. Then a forced refresh or isCacheExpired decides between a
 * request and the cache. A successful request updates the view and stores the JSON plus its
 * request time, which isCacheExpired later compares against. clearCache empties only the JSON, and
 * that alone makes the next check report expired.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.monthly;

import android.text.TextUtils;

import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MonthlyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MonthlyPresenter extends BasePresenter<MonthlyContract.View2> implements MonthlyContract.Presenter {
    @Override
    public void loadData(boolean forceRefresh) {
        // The connectivity check runs only while a view is attached; with no view, loading
        // continues regardless.
        if (ObjectUtils.isNotNull(view)) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                view.finishRefresh();
                view.showNetworkError();
                return;
            }
        }

        Gson gson = new Gson();
        // cache logic
        if (forceRefresh || isCacheExpired()) {
            // Reads the stored sign index (4 when none is saved) and requests with it plus one, so
            // a stored 4 sends 5.
            int monthId = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
            NetworkManager.getInstance().createNetInterface().monthInfoBean(monthId + 1)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Runs as soon as the request is subscribed, before any response, putting
                        // the view into its no-more-data state.
                        if (ObjectUtils.isNotNull(view)) {
                            view.showNoMoreData();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .subscribe(new NetworkObserver<MonthlyInfo>() {
                        // The JSON and the timestamp are written even with no view attached, so a
                        // later non-forced load can reuse this result.
                        @Override
                        public void onNext(MonthlyInfo info) {
                            if (ObjectUtils.isNotNull(view)) {
                                view.showInfo(info);
                                view.finishRefresh();
                                view.finishLoadMore();
                            }
                            AppPrefs.getInstance().putString2(AppPrefs.monthJsonKey, gson.toJson(info));
                            AppPrefs.getInstance().putLong2(AppPrefs.monthRequestTimeKey, System.currentTimeMillis());
                        }

                        // A failed request leaves the existing cached JSON and timestamp
                        // untouched.
                        @Override
                        public void onNetworkError() {
                            if (ObjectUtils.isNotNull(view)) {
                                view.finishRefresh();
                                view.showNetworkError();
                            }
                        }
                    });
        } else {
            // Reached only when isCacheExpired found a non-empty JSON string that is still fresh,
            // so the parse never sees the empty default.
            MonthlyInfo info = gson.fromJson(AppPrefs.getInstance().getString(AppPrefs.monthJsonKey, ""), MonthlyInfo.class);
            if (ObjectUtils.isNotNull(view)) {
                view.showInfo(info);
                view.finishRefresh();
                view.finishLoadMore();
            }
        }
    }

    /**
     * An empty or missing JSON counts as expired whatever the timestamp. Otherwise the age is now
     * minus the stored time. Saved 3 hours ago gives 10,800,000 ms, which is not above 18,000,000,
     * so it is fresh; 6 hours ago gives 21,600,000, so it is expired. An age of exactly 18,000,000
     * is still fresh, and a missing time defaults to 0, giving a huge age that counts as expired.
     */
    public boolean isCacheExpired() {
        if(TextUtils.isEmpty(AppPrefs.getInstance().getString(AppPrefs.monthJsonKey, ""))) {
            return true;
        }
        long last = AppPrefs.getInstance().getLong(AppPrefs.monthRequestTimeKey, 0);
        // cached data stays valid for five hours
        return (System.currentTimeMillis()-last) <= 18000000L ? false : true;
    }

    @Override
    public void clearCache() {
        AppPrefs.getInstance().putString2(AppPrefs.monthJsonKey, "");
    }
}
