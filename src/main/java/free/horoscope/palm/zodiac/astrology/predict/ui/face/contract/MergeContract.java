/*
 * Pairs a merge presenter, which merges a photo with a second file given two strings and a force
 * flag, with a view that is told of success with the merged model, of failure, or to show the
 * result page.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.MergeFaceModel;

import java.io.File;

public interface MergeContract {

    interface MergePresenter extends MvpContract.Presenter<MergeView> {
        void startMerge(File photo, File srcSexFile, String src, String dst, boolean force);
    }

    interface MergeView extends MvpContract.ContextProvider {

        void onMergeSuccess(MergeFaceModel result);

        void onMergeFailed();

        void showResultPage();
    }
}
