/*
 * Pairs an aging presenter, which starts a merge for a photo with a force flag, with a view that
 * shows an age result, reports failure or hides loading.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;

import java.io.File;

public interface AgingResultContract {
    interface AgingPresenter extends MvpContract.Presenter<AgingView> {
        void startMerge(File photo, boolean force);
    }

    interface AgingView extends MvpContract.ContextProvider {
        void showResult(String age);

        void onMergeFailed();

        void hideLoading();
    }
}
