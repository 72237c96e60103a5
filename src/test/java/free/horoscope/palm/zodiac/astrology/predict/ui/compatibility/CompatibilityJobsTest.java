/*
 * Tests the two-sign compatibility picker, reached either from the home screen's horoscope tab or
 * started directly. The picker fills two slots from a grid, enables Compare only when both slots
 * are filled, and starts the result screen for a result, passing the signs and genders as extras.
 * pick() taps a grid cell by adapter position, which is the sign index (0 and 4 give "Aries&Leo"),
 * then gives the looper a second to settle the selection. The stored sign is reset to 4 after each
 * test.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Love compatibility: the today page's entry, the two-sign picker and the match result. */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityJobsTest {

    @After
    public void reset() {
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 4);
    }

    static void pick(RecyclerView grid, int sign) {
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so the
        // position must lie on screen.
        grid.findViewHolderForAdapterPosition(sign).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void todayEntryToAriesAndLeoMatch() {
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 0);
        // The stored sign is set to 0 before home is built, so the today page and the match are
        // for Aries.
        HomeActivity home = TestApp.home(null).get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_horoscope);
        ShadowLooper.idleMainLooper();
        TestApp.waitFor(() -> home.findViewById(R.id.compatibility) != null, 10000);
        TestApp.tap(home.findViewById(R.id.compatibility));
        // TestApp.started takes the intent home started for the picker, and the test builds the
        // picker from it.
        CompatibilityActivity picker = Robolectric.buildActivity(CompatibilityActivity.class, TestApp.started(home, CompatibilityActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.visibleTexts(picker.findViewById(R.id.common_toolbar)).contains("Love Compatibility"));
        assertTrue(TestApp.visibleTexts(picker.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "First sign", "Second sign", "Gender", "Tap the gender icons to switch between male and female")));

        View compare = picker.findViewById(R.id.compare_sign_btn);
        RecyclerView grid = picker.findViewById(R.id.compatibility_recycler);
        // Picking one sign fills only the first slot.
        pick(grid, 0);
        assertFalse("one sign is not enough", compare.isEnabled());
        pick(grid, 4);
        assertTrue(compare.isEnabled());
        List<String> onScreen = TestApp.visibleTexts(picker.getWindow().getDecorView());
        assertTrue("the grid and Compare lie on the screen: " + onScreen, onScreen.contains("Pisces") && onScreen.contains("Check compatibility"));
        compare.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CompatibilityResultActivity.class.getName(), forResult.intent.getComponent().getClassName());
        // The result screen is started for a result with request code 1000; the second test
        // replays a result on this same request.
        assertEquals(1000, forResult.requestCode);
        Intent resultIntent = forResult.intent;

        CompatibilityResultActivity result = Robolectric.buildActivity(CompatibilityResultActivity.class, resultIntent).setup().get();
        View root = result.getWindow().getDecorView();
        // The title appears once the match is computed; 93% and the phrase are the values the
        // result gives for Aries and Leo.
        TestApp.waitFor(() -> TestApp.visibleTexts(root).contains("Aries&Leo"), 10000);
        List<String> shown = TestApp.visibleTexts(root);
        assertTrue(shown.toString(), shown.contains("93%") && shown.contains("A natural match"));
    }

    @Test
    public void slotTapAndReturnFromResultClearThePicks() {
        CompatibilityActivity picker = Robolectric.buildActivity(CompatibilityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompatibilityActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        View compare = picker.findViewById(R.id.compare_sign_btn);
        RecyclerView grid = picker.findViewById(R.id.compatibility_recycler);
        // Two picks fill the left slot and then the right (2, then 7).
        pick(grid, 2);
        pick(grid, 7);
        assertTrue(compare.isEnabled());
        // Tapping the left slot empties it, so the next pick of 5 goes into the left slot; the
        // extras below confirm left 5 and right 7.
        TestApp.tap(picker.findViewById(R.id.image_sign_left));
        assertFalse("tapping a filled slot empties it", compare.isEnabled());
        pick(grid, 5);
        assertTrue(compare.isEnabled());
        // After one tap the left gender extra reads 1, and the untouched right gender extra also
        // reads 1.
        TestApp.tap(picker.findViewById(R.id.image_gender_left));
        compare.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(5, forResult.intent.getIntExtra("EXTRA_SIGN_LEFT", -1));
        assertEquals(7, forResult.intent.getIntExtra("EXTRA_SIGN_RIGHT", -1));
        assertEquals("the tapped gender toggle turned the first sign's gender", 1, forResult.intent.getIntExtra("EXTRA_GENDER_LEFT", -1));
        assertEquals(1, forResult.intent.getIntExtra("EXTRA_GENDER_RIGHT", -1));
        // Replaying RESULT_CANCELED on the picker's own request is how the return from the result
        // screen is shown to the picker; no data intent comes back.
        shadowOf(picker).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertFalse("coming back from the result empties both slots", compare.isEnabled());
    }
}
