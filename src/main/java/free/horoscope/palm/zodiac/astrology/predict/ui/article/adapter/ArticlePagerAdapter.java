/*
 * Serves six ArticleFragment pages, one per category name. They are created once in the
 * constructor and returned by position.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.ui.article.factory.ArticleFragment;

import java.util.ArrayList;

/**
 * 文章视图 ViewPager adapter
 */
public class ArticlePagerAdapter extends FragmentPagerAdapter {

  /**
   * getItem returns these same instances every time, so valid positions are 0 to 5.
   */
  private final ArrayList<Fragment> fragments = new ArrayList<>();

  public ArticlePagerAdapter(FragmentManager fm) {
    super(fm);
    // The order of these calls is the page order, with "Newest" at position 0.
    fragments.add(ArticleFragment.newInstance("Newest"));
    fragments.add(ArticleFragment.newInstance("Hottest"));
    fragments.add(ArticleFragment.newInstance("Love"));
    fragments.add(ArticleFragment.newInstance("Funny"));
    fragments.add(ArticleFragment.newInstance("Personality"));
    fragments.add(ArticleFragment.newInstance("Career"));
  }

  @Override
  public Fragment getItem(int position) {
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

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {

  }
}
