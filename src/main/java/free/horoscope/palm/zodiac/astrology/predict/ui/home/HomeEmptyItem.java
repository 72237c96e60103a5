/*
 * A home list entry that only reports item type 3 and supplies no click listener.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.support.annotation.Nullable;
import android.view.View;

public class HomeEmptyItem implements HomeItem {
    @Override
    public int getItemType() {
        return 3;
    }

    @Nullable
    @Override
    public View.OnClickListener getClickListener() {
        return null;
    }
}
