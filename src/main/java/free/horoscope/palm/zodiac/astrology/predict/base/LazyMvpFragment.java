/*
 * Creates the presenter lazily during initData, after the superclass setup, and attaches this
 * fragment as both view and lifecycle provider; onDestroy detaches it before the superclass
 * destroy runs.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.databinding.ViewDataBinding;

public abstract class LazyMvpFragment<DB extends ViewDataBinding, P extends MvpContract.Presenter, V extends MvpContract.ContextProvider>
        extends BaseFragment<DB>{

    protected P presenter;

    @Override
    protected void initData() {
        super.initData();
        // A presenter kept from an earlier call is reused, so repeated initData calls reattach the
        // same instance.
        if (presenter == null){
            presenter = createPresenter();
        }
        // createPresenter may return null; then nothing is attached and onDestroy skips detaching.
        if (presenter != null){
            // The double cast requires this fragment to implement com.trello.rxlifecycle2.LifecycleProvider at runtime, or it
            // throws ClassCastException.
            presenter.attachView((MvpContract.ContextProvider) this, (com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>) (com.trello.rxlifecycle2.LifecycleProvider) this);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

}
