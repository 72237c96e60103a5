/*
 * Fetches the extra daily reading for the user's saved sign and passes it to the attached view.
 * loadAttributes first checks connectivity. It then reads the sign index from AppPrefs, runs the
 * request on the io scheduler and delivers the result on the Android main thread. A non-null
 * payload goes to showAttributes, while a null payload or any error goes to showError.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

public class BeautyPresenterImpl extends BasePresenter<BeautyResultContract.BeautyResultView>
        implements BeautyResultContract.BeautyResultPresenter {

    @Override
    public void loadAttributes() {
        // With a view attached and no network, only the loading indicator is hidden and no request
        // is made.
        if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
            view.hideLoading();
            return;
        }
        // The saved index is incremented before the request, so with the default of 4 the call
        // asks for 5.
        int signIndex = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        NetworkManager.getInstance().getNetInterface()
                .getTodayMoreResult(signIndex + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // The view is checked again in each callback because the response arrives
                    // asynchronously, after loadAttributes has returned.
                    if (ObjectUtils.isNotNull(view)) {
                        if (ObjectUtils.isNotNull((Object) data)) {
                            view.showAttributes(data);
                        } else {
                            view.showError();
                        }
                    }
                }, throwable -> {
                    // Errors only reach the view as showError; the throwable itself is not passed
                    // on or logged here.
                    if (ObjectUtils.isNotNull(view)) {
                        view.showError();
                    }
                });
    }
}
