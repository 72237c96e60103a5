/*
 * Pairs a tab title with the fragment TabPagerAdapter shows at the same position.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.support.v4.app.Fragment;

public class PagerItem {

    public String title;
    public Fragment fragment;

    public PagerItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
