/*
 * Adds to the shared list contract a tags presenter with a refresh call, along with the list view
 * it drives.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.contract;

import free.horoscope.palm.zodiac.astrology.predict.base.ListContract;

public interface TagsContract extends ListContract {

    interface TagsPageView extends ListPresenter<TagsChildView> {
        void refreshTags();
    }

    interface TagsChildView extends ListView {
    }
}
