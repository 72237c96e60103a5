/*
 * Supplies the news pager with one CategoryNewsFragment per NewsCategory value. The fragments are
 * all created up front in the constructor and kept in a list indexed by page position.
 * getTabTitles resolves each category's name resource through the application context in the same
 * enum order, so title i matches page i.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.fragment.CategoryNewsFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.model.NewsCategory;

import java.util.ArrayList;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor and only read afterwards, so the page count equals the number
     * of categories.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
        NewsCategory[] categories = NewsCategory.values();
        for (NewsCategory category : categories) {
            fragments.add(CategoryNewsFragment.newInstance(category));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public String[] getTabTitles() {
        String[] arr = new String[NewsCategory.values().length];
        // Uses the application context, so the titles are resolved without an activity.
        Context context = HoroscopeApplication.getInstance();
        int i = 0;
        for (NewsCategory category : NewsCategory.values()) {
            arr[i] = context.getString(category.getNameResId());
            i++;
        }
        return arr;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

}
