/*
 * Loads tomorrow's text for the selected sign, serving a Gson-serialized copy from AppPrefs when
 * it is fresh and the network otherwise. loadData first stops with a network error if a view is
 * attached and the device is offline. Then a forced refresh or isCacheExpired picks between a
 * request and the cache. A successful request updates the view and stores the JSON and its request
 * time, which isCacheExpired compares against. clearCache empties only the JSON, and that alone
 * makes the next check report expired.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.tomorrow;

import android.text.TextUtils;

import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.DailyInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TomorrowPresenter extends BasePresenter<TomorrowContract.View2> implements TomorrowContract.Presenter {
    @Override
    public void loadData(boolean forceRefresh) {
        // The connectivity check runs only while a view is attached; without one, loading
        // continues regardless.
        if (ObjectUtils.isNotNull(view)) {
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                view.finishRefresh();
                view.showNetworkError();
                return;
            }
        }

        Gson gson = new Gson();
        if (forceRefresh || isCacheExpired()) {
            // The stored sign index defaults to 4 and is sent plus one, so a stored 0 requests 1
            // and the default requests 5.
            int signId = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
            NetworkManager.getInstance().createNetInterface().tomorrowInfo(signId + 1)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Runs once the request is subscribed, before any response arrives,
                        // switching the view to its no-more-data state.
                        if (ObjectUtils.isNotNull(view)) {
                            view.showNoMoreData();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .subscribe(new NetworkObserver<DailyInfo>() {
                        // The cache and timestamp are stored even with no view attached, so a
                        // later non-forced load can reuse this result.
                        @Override
                        public void onNext(DailyInfo info) {
                            if (ObjectUtils.isNotNull(view)) {
                                view.showInfo(info);
                                view.finishRefresh();
                                view.finishLoadMore();
                            }
                            AppPrefs.getInstance().putString2(AppPrefs.tomorrowJsonKey, gson.toJson(info));
                            AppPrefs.getInstance().putLong2(AppPrefs.tomorrowRequestTimeKey, System.currentTimeMillis());
                        }

                        // Failure leaves the existing cached JSON and timestamp as they were.
                        @Override
                        public void onNetworkError() {
                            if (ObjectUtils.isNotNull(view)) {
                                view.finishRefresh();
                                view.showNetworkError();
                            }
                        }
                    });
        } else {
            // Only reached when isCacheExpired saw a non-empty JSON string that is still fresh, so
            // the empty default is never parsed here.
            DailyInfo info = gson.fromJson(AppPrefs.getInstance().getString(AppPrefs.tomorrowJsonKey, ""), DailyInfo.class);
            if (ObjectUtils.isNotNull(view)) {
                view.showInfo(info);
                view.finishRefresh();
                view.finishLoadMore();
            }
        }
    }

    /**
     * An empty or missing JSON is expired regardless of the timestamp. Otherwise the age is now
     * minus the stored time. Stored 2 hours ago gives 7,200,000 ms, at most 18,000,000, so it is
     * fresh; 7 hours ago gives 25,200,000, so it is expired. A missing time reads as 0, making the
     * age huge and the cache expired.
     */
    public boolean isCacheExpired() {
        if(TextUtils.isEmpty(AppPrefs.getInstance().getString(AppPrefs.tomorrowJsonKey, ""))) {
            return true;
        }
        long last = AppPrefs.getInstance().getLong(AppPrefs.tomorrowRequestTimeKey, 0);
        // cached data stays valid for five hours
        return (System.currentTimeMillis()-last) <= 18000000L ? false : true;
    }

    @Override
    public void clearCache() {
        AppPrefs.getInstance().putString2(AppPrefs.tomorrowJsonKey, "");
    }
}
