/*
 * Loads the TodayInfo for the selected sign, either from a JSON copy kept in AppPrefs or from the
 * network through RxJava. A network result is shown, then stored with its fetch time, and the copy
 * counts as fresh for five hours. Every call into the view is guarded by a null check, so a
 * response that arrives with no view still refreshes the cache.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today;

import android.text.TextUtils;

import com.google.gson.Gson;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;


public class TodayPresenter extends BasePresenter<TodayContract.TodayDataView> implements TodayContract.TodayView {

    /**
     * Expired when no JSON is stored or the saved time is over 18,000,000 ms (5 hours) old. A
     * missing time reads as 0 and so also counts as expired.
     */
    public boolean isCacheExpired() {
        String cache = AppPrefs.getInstance().getString(AppPrefs.todayJsonKey, "");
        if (TextUtils.isEmpty(cache)) {
            return true;
        }
        long lastRequestTime = AppPrefs.getInstance().getLong(AppPrefs.todayRequestTimeKey, 0L);
        return System.currentTimeMillis() - lastRequestTime > 18000000L;
    }

    @Override
    public void loadData(boolean forceRefresh) {
        // The offline branch runs only when a view exists; with no view, the request still goes
        // ahead.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.finishRefresh();
            view.showNetworkError();
            return;
        }
        final Gson gson = new Gson();
        if (forceRefresh || isCacheExpired()) {
            // Sends the stored sign plus one; with nothing stored, that is 4 + 1 = 5.
            int sign = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4) + 1;
            // Requests on the io scheduler, calls showNoMoreData on subscribe, delivers on the
            // main thread and is bound to the lifecycle provider.
            NetworkManager.getInstance().
                    createNetInterface().todayInfo(sign).
                    subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                    doOnSubscribe(disposable -> {if (ObjectUtils.isNotNull(view)){view.showNoMoreData();}}).
                    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    compose(getLifecycleProvider().bindToLifecycle()).
                    subscribe(new NetworkObserver() {

                        @Override
                        public void onNext(Object o) {
                            onTodayInfo((TodayInfo) o);
                        }

                        @Override
                        public void onNetworkError() {
                            if (ObjectUtils.isNotNull(view)) {
                                view.finishRefresh();
                                view.showNetworkError();
                            }
                        }

                        // Writes the cache even when the view is gone, timestamping it at arrival.
                        public void onTodayInfo(TodayInfo todayInfo) {
                            if (ObjectUtils.isNotNull(view)) {
                                view.showTodayInfo(todayInfo);
                                view.finishRefresh();
                                view.finishLoadMore();
                            }
                            AppPrefs.getInstance().putString2(AppPrefs.todayJsonKey, gson.toJson(todayInfo));
                            AppPrefs.getInstance().putLong2(AppPrefs.todayRequestTimeKey, System.currentTimeMillis());
                        }
                    });

        } else {
            // The cache is non-empty here, because isCacheExpired returns true for an empty
            // string.
            TodayInfo todayInfo = gson.fromJson(AppPrefs.getInstance().getString(AppPrefs.todayJsonKey, ""), TodayInfo.class);
            if (ObjectUtils.isNotNull(view)) {
                view.showTodayInfo(todayInfo);
                view.finishRefresh();
                view.finishLoadMore();
            }
        }
    }


    @Override
    public void clearCache() {
        // Only the JSON is emptied; the saved time stays, and isCacheExpired treats the empty
        // string as expired anyway.
        AppPrefs.getInstance().putString2(AppPrefs.todayJsonKey, "");
    }
}
