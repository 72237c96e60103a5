/*
 * Keeps the view and its activity lifecycle provider from attachView until detachView, which
 * clears only the view. Subclasses reach the Android context through getContext, which forwards to
 * the view's getContext2, and read the provider through getLifecycleProvider, which stays set even
 * after detachView.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.content.Context;

/**
 * A base presenter
 */

public abstract class BasePresenter<V extends MvpContract.ContextProvider>
        implements MvpContract.Presenter<V> {
    // view
    protected V view;
    // lifecycleProvider
    private com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider;

    @Override
    public void attachView(V view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Returns null before attachView or after detachView, so callers must check the result.
     */
    public Context getContext(){
        if (view != null){
            return view.getContext2();
        }
        return null;
    }

    protected com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> getLifecycleProvider(){
      return lifecycleProvider;
    }
}
