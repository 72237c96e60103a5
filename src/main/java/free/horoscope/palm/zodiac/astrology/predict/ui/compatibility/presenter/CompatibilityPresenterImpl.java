/*
 * Fetches a compatibility reading for two signs and hands it to the list view.
 * requestCompatibility checks connectivity first, runs the call on the io scheduler and delivers
 * on the main thread. It also ties the subscription to the view's lifecycle. Only the first item
 * of a non-empty result is shown. Refresh and load-more indicators are closed after a result or a
 * network error.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.presenter;

import free.horoscope.palm.zodiac.astrology.predict.base.BasePresenter;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.NetworkManager;
import free.horoscope.palm.zodiac.astrology.predict.network.article.compatibility.CompatibilityResult;
import free.horoscope.palm.zodiac.astrology.predict.network.callback.NetworkObserver;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.contract.CompatibilityContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;


import java.util.ArrayList;

public class CompatibilityPresenterImpl extends BasePresenter<CompatibilityContract.CompatibilityContractView>
    implements CompatibilityContract.Presenter {

  @Override
  public void requestCompatibility(String sign, String partnerSign) {
    // With no attached view the offline check is skipped and the request still goes out.
    if (ObjectUtils.isNotNull(view) && !NetworkUtil.isNetworkAvailable(getContext())) {
      view.finishRefresh();
      view.showNetworkError();
      return;
    }
    NetworkManager.getInstance().createNetInterface()
        .getCompatibilityResult(sign, partnerSign)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .doOnSubscribe(disposable -> {
            if (ObjectUtils.isNotNull(view)) {
              view.showNoMoreData();
            }
          })
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .compose(getLifecycleProvider().bindToLifecycle())
          .subscribe(new NetworkObserver() {
            @Override
            public void onNext(Object o) {
              // The cast relies on the endpoint emitting an ArrayList of results.
              @SuppressWarnings("unchecked") ArrayList<CompatibilityResult> data =
                  (ArrayList<CompatibilityResult>) o;
              showResult(data);
            }

            @Override
            public void onError(Throwable e) {
              super.onError(e);
            }

            @Override
            public void onNetworkError() {
              if (ObjectUtils.isNotNull(CompatibilityPresenterImpl.this.view)) {
                CompatibilityPresenterImpl.this.view.finishRefresh();
                CompatibilityPresenterImpl.this.view.showNetworkError();
              }
            }

            public void showResult(ArrayList<CompatibilityResult> compatibilityResults) {
              if (ObjectUtils.isNotNull(CompatibilityPresenterImpl.this.view)) {
                if (ObjectUtils.isNotEmptyCollection(compatibilityResults)) {
                  ArrayList<CompatibilityResult> result = new ArrayList<>();
                  // A response of three results becomes a one-element list holding just the first.
                  result.add(compatibilityResults.get(0));
                  CompatibilityPresenterImpl.this.view.showData(result);
                } else {
                  // An empty response shows nothing new and only closes load-more.
                  CompatibilityPresenterImpl.this.view.finishLoadMore();
                }
                // Both indicators close on either branch, so the spinners never stay up after a
                // reply.
                CompatibilityPresenterImpl.this.view.finishRefresh();
                CompatibilityPresenterImpl.this.view.finishLoadMore();
              }
            }
          });
  }
}
