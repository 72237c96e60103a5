/*
 * Serves fragments and tab titles by position from a PagerItem list held by reference, not copied,
 * so the adapter reads later changes to that list. getCount treats a null list as empty, but
 * getItem and getPageTitle index it directly.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<PagerItem> items;

    public TabPagerAdapter(FragmentManager fm, List<PagerItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
