/*
 * Opens the character screen for Aries (stored sign 0) at page 1 and turns through all nine pages,
 * waiting on each page for a known row of text. page() is the shared step: it sets the page
 * without animation, polls the shown texts until the expected text appears, and returns the joined
 * text so callers can check more than one row. The @After puts the stored sign back to 4, the same
 * value CompatibilityJobsTest restores, because the preference store outlives each test in the
 * JVM.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign character pages: nine pages read from the bundled database for the stored sign. */
@RunWith(RobolectricTestRunner.class)
public class CharacterJobsTest {

    @After
    public void reset() {
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 4);
    }

    /** Shows a page and waits (failing on time-out) for a row its presenter reads on an io thread. */
    static String page(ViewPager pager, int index, String expected) {
        // Without animation the page becomes current at once, so only the io-thread read is waited
        // for.
        pager.setCurrentItem(index, false);
        TestApp.waitFor(
                () -> TestApp.shownTexts(pager, new ArrayList<>()).toString().contains(expected), 5000);
        // Reading again after the wait returns the full text for callers that check several rows;
        // each call gathers into a fresh list.
        return TestApp.shownTexts(pager, new ArrayList<>()).toString();
    }

    @Test
    public void ariesCharacterPagesShowTheirRows() {
        // The sign is stored before the activity is built, because the screen reads it while being
        // created.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 0);
        CharacterActivity activity = Robolectric.buildActivity(CharacterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CharacterActivity.class).putExtra("mIntentSelectIndex", 1)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.shownTexts(activity.findViewById(R.id.common_toolbar), new ArrayList<>()).contains("Aries"));
        ViewPager pager = activity.findViewById(R.id.character_vp);
        assertEquals(1, pager.getCurrentItem());
        // The pager lays out pages 0 to 2 at open, and each reads its rows once, stopping the read when
        // its view goes: wait for page 2's rows before turning to page 0, as a user's pace would.
        page(pager, 1, "The gift of Aries is being bold");

        page(pager, 0, "In love Aries is bold and sincere");
        page(pager, 1, "Aries is a cardinal fire sign ruled by Mars");
        String aspects = page(pager, 2, "The gift of Aries is being bold");
        assertTrue(aspects, aspects.contains("The gift of Aries is being bold") && aspects.contains("Aries dislikes waiting and slow decisions."));
        page(pager, 3, "As a friend Aries is energetic and loyal");
        page(pager, 4, "Aries opens the zodiac year at the spring equinox");
        // Some expected texts stop mid-word; contains matches them as a prefix of the longer row
        // shown on the page.
        page(pager, 5, "Aries does well in leadership, sport, emergency wo");
        String health = page(pager, 6, "Aries tends to feel stress first in the head and f");
        assertTrue(health, health.contains("Aries tends to feel stress first in the head and f")
                && health.contains("Aries feels best when surrounded by challenges, sp"));
        String parent = page(pager, 7, "With a Sagittarius partner, Aries finds");
        assertTrue(parent, parent.contains("Parent & Child") && parent.contains("With a Sagittarius partner, Aries finds"));
        // The last page is checked only for the sign name.
        page(pager, 8, "Aries");
    }
}
