/*
 * Contract between the baby prediction screen and its presenter. The presenter takes either one
 * photo or a pair of photos to process. The view exposes the response, result, retry and failure
 * callbacks.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;

import java.io.File;

public interface BabyPredictorContract {
    interface BabyPredictorView extends MvpContract.ContextProvider {
        void showResponse(String response);

        void showDetectRetry();

        void showFailure();
        void showResult(MergeFaceModel data);
    }

    interface BabyPredictorPresenter extends MvpContract.Presenter<BabyPredictorView> {
        void showSinglePhoto(File file);
        void showPhotoPair(File first,File second);
    }
}
