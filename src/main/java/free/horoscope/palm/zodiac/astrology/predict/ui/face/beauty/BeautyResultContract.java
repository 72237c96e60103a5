/*
 * Defines the MVP pair for the beauty result screen: the presenter's loadAttributes produces
 * TodayMoreResult entries that the view receives through showAttributes, plus showError and
 * hideLoading callbacks.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayMoreResult;

import java.util.ArrayList;

public interface BeautyResultContract {

    interface BeautyResultView extends MvpContract.ContextProvider {

        void showError();

        void showAttributes(ArrayList<TodayMoreResult> value);

        void hideLoading();
    }

    interface BeautyResultPresenter extends MvpContract.Presenter<BeautyResultView> {
        void loadAttributes();
    }

}
