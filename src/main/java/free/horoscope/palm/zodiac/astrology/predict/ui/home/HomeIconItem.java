package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

/**
 * Card data with an extra string. getItemType() returns 4 in place of the parent's 1.
 */
public class HomeIconItem extends HomeItemData {

    private String extra;

    public HomeIconItem(String title, int titleRes, int descRes, int iconRes, String extra, View.OnClickListener clickListener) {
        super(title, titleRes, descRes, iconRes, clickListener);
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
