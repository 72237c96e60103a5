/*
 * Declares the two interfaces for the face-merge and aging screen. Presenter lists the display
 * callbacks a screen receives (merge result, aging result, failure, unlock prompt) and supplies a
 * context. View2 lists the two requests, merging faces and aging a face, and is bound to that
 * Presenter.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.FaceNbtResult;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;

import java.io.File;

public interface AgingShutterContract {

    interface Presenter extends MvpContract.ContextProvider {
        void showFaceFusionResult(MergeFaceModel result);
        void showAgingResult(FaceNbtResult result);
        void onMergeFailed();
        void showUnlockPrompt();
    }

    interface View2 extends MvpContract.Presenter<Presenter> {
        void mergeFaces(File imageFile1, File imageFile2, String time, String sign, boolean sex);
        void ageFace(File imageFile, String age);
    }
}
