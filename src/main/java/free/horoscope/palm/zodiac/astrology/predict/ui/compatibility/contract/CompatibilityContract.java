/*
 * Pairs a view and a presenter on top of the shared list contract, adding one request that takes
 * two signs.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;

public interface CompatibilityContract extends ListContract {

    interface CompatibilityContractView extends ListContract.ListView {
    }

    interface Presenter extends ListContract.ListPresenter<CompatibilityContractView> {
        void requestCompatibility(String sign, String partnerSign);
    }
}
