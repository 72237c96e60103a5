/*
 * Drives a cold start under Robolectric with native graphics. It starts the loopback content
 * server, resets the start-up count, builds LauncherActivity from a launcher intent and follows
 * the intent it sends on to HomeActivity. It then selects each bottom-navigation item, checking
 * the pager position and the fragment class behind it, and waits for the subscription page a new
 * user is sent to. Finally it prints the visible texts and saves a screenshot.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import free.horoscope.palm.zodiac.astrology.predict.ui.LauncherActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment.DailyFaceFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment.FutureFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.future.horoscope.HoroscopeFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.QuizzesTagsFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start as a phone runs it: the host creates HoroscopeApplication and launches LauncherActivity, which
 * hands on to HomeActivity with its four tabs. Also the README's start command: it prints what the home screen
 * shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensHomeWithItsFourTabs() throws Exception {
        // Must run before any activity, so that the host system properties already point at the
        // loopback server.
        TestApp.server();
        // The start-up subscription page is for a user's first launches; earlier tests in this JVM count too.
        free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs.getInstance().setUserStartUpCount(0);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The hand-off intent can be recorded on the application or on the launcher, so both
        // queues are checked.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = TestApp.nextStarted(launcher);
        assertNotNull("the launcher starts the home screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after handing on.
        assertTrue(launcher.isFinishing());

        // Built from the launcher's own intent, so any extras it passed reach HomeActivity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        // Runs posted main-thread work so the fragment transaction has committed before
        // findFragment looks.
        ShadowLooper.idleMainLooper();
        HomeFragment homeFragment = home.findFragment(HomeFragment.class);
        assertNotNull("HomeFragment is loaded into the container", homeFragment);

        View root = home.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        BottomNavigationView navigation = root.findViewById(R.id.navigation);
        int[] items = {R.id.navigation_future, R.id.navigation_daily_face, R.id.navigation_horoscope, R.id.navigation_quiz};
        Class<?>[] pages = {FutureFragment.class, DailyFaceFragment.class, HoroscopeFragment.class, QuizzesTagsFragment.class};
        // Walking from the last item back to the first leaves the pager on index 0, the Future
        // tab, for the text check and screenshot at the end.
        for (int i = items.length - 1; i >= 0; i--) {
            navigation.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // Asks the adapter for the page object at position i, whose class must match that
            // tab's fragment.
            Object page = pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], page.getClass());
        }

        // A new user, no ad loaded: after the splash countdown the code opens the subscription page.
        TestApp.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 10000);
        Intent subscribe = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("a new user is shown the subscription page after the splash", subscribe);
        assertEquals(SubscriptionActivity.class.getName(), subscribe.getComponent().getClassName());
        // Advances the main looper by one second and runs whatever became due before the screen is
        // read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // Only texts that are shown and lie at least partly inside the window are listed.
        List<String> texts = TestApp.visibleTexts(root);
        System.out.println("Home screen shows: " + texts);
        // The path is relative to the working directory of the JVM.
        File png = TestApp.screenshot(root, new File("target/home.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertTrue(texts.contains("Future"));
    }
}
