/*
 * A view supplies a Context through getContext2, and a presenter attaches to such a view with an
 * activity lifecycle provider, then detaches.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.content.Context;

public interface MvpContract {

    interface ContextProvider {

        Context getContext2();
    }

    interface Presenter<V extends ContextProvider> {

        void attachView(V view, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent> lifecycleEvents);

        void detachView();
    }
}
