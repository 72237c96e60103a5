/*
 * Activity-based MVP base: initView creates the presenter once and attaches this screen as view
 * and lifecycle provider, and onDestroy detaches it before the base teardown.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.databinding.ViewDataBinding;

public abstract class MvpFragment<DB extends ViewDataBinding, P extends MvpContract.Presenter, V extends MvpContract.ContextProvider>
        extends BaseActivity<DB> {

    protected P presenter;

    @Override
    protected void initView() {
        initPresenter();
    }

    protected void initPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        // There is no null check here, so createPresenter must return a presenter.
        presenter.attachView((MvpContract.ContextProvider) this, this);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

}
