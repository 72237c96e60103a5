package free.horoscope.palm.zodiac.astrology.predict.ui.character.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.aspect.AspectFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.career.CareerFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.love.LoveFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.overview.OverviewFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.relationship.RelationshipFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.sign.SignFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.summary.SummaryFragment;

import java.util.ArrayList;

/**
 * Supplies a fixed list of nine fragments, all created once in the constructor, to the character
 * view pager. Position i returns the i-th fragment added, and the count is the size of the list.
 * CharacterActivity uses the rotary switch index directly as the pager position, so the order here
 * is the order the switch selects. Pages have no titles.
 */
public class CharacterPagerAdapter extends FragmentPagerAdapter {

    /**
     * FragmentPagerAdapter only calls getItem when the fragment manager holds no fragment for that
     * position. After the activity is re-created, the manager's restored fragments are shown and
     * these new instances are not used.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public CharacterPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new LoveFragment());
        fragments.add(new OverviewFragment());
        fragments.add(new AspectFragment());
        fragments.add(new RelationshipFragment());
        fragments.add(new SummaryFragment());
        fragments.add(new CareerFragment());
        // Two different classes share the name AspectsFragment, so both are written with their
        // full package names.
        fragments.add(new free.horoscope.palm.zodiac.astrology.predict.ui.character.tab.aspects.AspectsFragment());
        fragments.add(new free.horoscope.palm.zodiac.astrology.predict.ui.character.pages.aspects.AspectsFragment());
        fragments.add(new SignFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 8 throws IndexOutOfBoundsException.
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
