/*
 * A home list entry of item type 2 that carries an int and an optional click listener;
 * HomeTitleHolder passes the int to setText, so it acts as a string resource id.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

public class HomeItem2 implements HomeItem {
    private int type;
    private View.OnClickListener clickListener;

    public HomeItem2(int type, View.OnClickListener clickListener) {
        this.type = type;
        this.clickListener = clickListener;
    }

    public int getType() {
        return type;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
