/*
 * Shows one page per fragment in a list handed in by the caller, keeping the list's order. Pages
 * have no titles from this adapter.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is held directly, so the page count and contents follow that list.
     */
    private final ArrayList<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance from the list is returned each time the pager asks for a
        // page.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
