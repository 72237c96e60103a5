/*
 * Decides whether the today horoscope comes from the network or from a JSON copy kept in AppPrefs.
 * fetchHoroscope requests it when forced or when isCacheExpired reports expiry. The observer runs
 * on the main thread: it shows the result, then stores it as JSON together with the current time.
 * Otherwise the stored JSON is parsed with Gson and shown at once.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today;

import android.text.TextUtils;

import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;

import io.reactivex.disposables.CompositeDisposable;

public class TodayPresenter implements TodayContract.Presenter {
    private TodayContract.View2 view;
    private CompositeDisposable disposables = new CompositeDisposable();

    TodayPresenter(TodayContract.View2 view) {
        this.view = view;
        view.onResult(this);
    }

    @Override
    public void start() {
        fetchHoroscope(false);
    }

    @Override
    public void stop() {
    }

    /**
     * 判断缓存是否过期
     */
    public boolean isCacheExpired() {
        boolean isCacheEmpty = TextUtils.isEmpty(AppPrefs.getInstance().getString(AppPrefs.todayJsonKey, ""));
        if (isCacheEmpty) {
            return true;
        }
        long lastRequestTime = AppPrefs.getInstance().getLong(AppPrefs.todayRequestTimeKey, 0L);
        // 18,000,000 ms is five hours: a response stored at 9:00 is still used at 13:59 and is
        // stale after 14:00. A missing time defaults to 0 and so counts as stale.
        boolean isExpired = (System.currentTimeMillis() - lastRequestTime) > 18000000L;
        return isExpired;
    }

    @Override
    public void fetchHoroscope(boolean forceRefresh) {
        Gson gson = new Gson();
        if (forceRefresh ||isCacheExpired()) {
            // The stored sign index is sent plus one, so the default index 4 is requested as 5.
            NetworkManager.getInstance().createNetInterface().todayInfo(getSelectedSign() + 1)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new NetworkObserver() {
                        @Override
                        public void onNext(Object o) {
                            onHoroscope((TodayInfo) o);
                        }

                        public void onHoroscope(TodayInfo todayInfo) {
                            view.showHoroscope(todayInfo);
                            // The view is updated before the cache is written. The JSON and
                            // timestamp are saved only from onNext, so a failed request leaves the
                            // old cache and time in place.
                            AppPrefs.getInstance().putString(AppPrefs.todayJsonKey, gson.toJson(todayInfo));
                            AppPrefs.getInstance().putLong(AppPrefs.todayRequestTimeKey, System.currentTimeMillis());

                        }

                        @Override
                        public void onNetworkError() {
                        }
                    });

        }else {
            TodayInfo todayInfo = gson.fromJson(AppPrefs.getInstance().getString(AppPrefs.todayJsonKey, ""),TodayInfo.class);
            view.showHoroscope(todayInfo);
        }
    }

    @Override
    public int getSelectedSign() {
        return AppPrefs.getInstance()
                .getInt("KEY_SELECTED_SIGN", 4);
    }
}
