/*
 * Defines the view a list presenter drives: showData replaces the items, appendData adds a page,
 * and the finish and show methods end loading or switch states.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import java.util.ArrayList;

/**
 * Mvp contract
 */
public interface ListContract extends MvpContract {

    interface ListView extends MvpContract.ContextProvider {

        void showNetworkError();

        void finishLoadMore();

        void showNoMoreData();

        void finishRefresh();

        void showData(ArrayList data);

        void appendData(ArrayList data);

        void onPreLoad();

        void onPostLoad();

    }

    interface ListPresenter<V extends ListView> extends Presenter<V> {

    }

}
