/*
 * Pairs a presenter that can be started, stopped and asked to reload with a view that receives its
 * presenter, a theme list, or the empty/error state.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock;

import free.horoscope.palm.zodiac.astrology.predict.base.Lifecycle;
import free.horoscope.palm.zodiac.astrology.predict.base.ValueCallback;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ThemeList;

class WallPagerContract {

    interface Presenter extends Lifecycle {
        void refresh();
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void showWallpapers(ThemeList themeList);

        void showLoading();
    }
}
