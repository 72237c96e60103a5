/*
 * Robolectric tests for the horoscope tab, sign picking, the lucky screens, the daily face tab,
 * today's detail and the result lock, all checked through visible texts. openTab builds home on
 * its plain start-up path and selects a bottom-navigation item. shows and waitShows match
 * substrings of the visible texts; waitShows polls for up to 10 s and lists what was there when it
 * fails. find and click locate a shown TextView by exact text and click the nearest ancestor that
 * has a listener. Prefs and the subscription flag are cleared before each test; the video fill and
 * the remote count are put back after.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.fragment.DailyFaceFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyNumberGenerator;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.CommonResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.result.ResultViewInfo;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.SelectSignFragment;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionChangedEvent;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.TodayDetailActivity;
import free.horoscope.palm.zodiac.astrology.predict.widget.VideoUnlockDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The horoscope tab, sign picking, lucky features, daily face tab, today detail. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeJobsTest {

    @Before
    public void clearPrefs() throws Exception {
        // Wipes stored signs, unlock times and daily-face data, so no test sees another's picks;
        // commit writes them at once.
        TestApp.prefs().edit().clear().commit();
        SubscriptionPrefs.setSubscribed(false);
    }

    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
        MoPubRewardedVideos.setTestFill(false);
        // The daily face test sets this to "2"; it goes back to "0" here.
        FirebaseRemoteConfig.setServerValue("function_count_all", "0");
    }

    private static HomeActivity openTab(int menuId) {
        HomeActivity home = TestApp.home(null).get();
        // Lets start-up work run before the navigation item is selected.
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(menuId);
        ShadowLooper.idleMainLooper();
        return home;
    }

    static boolean shows(View root, String part) {
        // Matches a substring in any visible text, so a partial phrase such as ", Virgo." is
        // enough.
        for (String t : TestApp.visibleTexts(root)) if (t.contains(part)) return true;
        return false;
    }

    static void waitShows(View root, String part) {
        try {
            TestApp.waitFor(() -> shows(root, part), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("'" + part + "' not in " + TestApp.visibleTexts(root));
        }
    }

    /**
     * Returns the shown TextView whose text equals the string exactly. Children are searched from
     * last to first, so a view drawn on top, such as the picker covering the tab, is found before
     * one underneath it.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("'" + text + "' not in " + TestApp.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** First run covers the tab with the picker; a pick is stored and every period tab loads that sign. */
    @Test
    public void firstRunPickSignLoadsItsHoroscope() {
        HomeActivity home = openTab(R.id.navigation_horoscope);
        View root = home.getWindow().getDecorView();
        // before a pick the default sign (Leo) is shown under the picker
        assertTrue(shows(root, "Today Leo"));
        assertTrue(shows(root, "Select your sign"));
        // The date row proves the sign rows were laid out visibly, not just created.
        assertTrue("the sign rows have room on the screen", shows(root, "Aug 23 - Sep 22"));
        click(root, "Virgo");
        // Virgo is stored as index 5.
        assertEquals(5, AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1));
        assertNull("the picker is gone", root.findViewById(R.id.recycler_planet));
        waitShows(root, "Today Virgo");
        ViewPager pager = root.findViewById(R.id.horoscope_vp);
        String[] tabs = {"Tomorrow", "Week", "Month", "Year"};
        // Page 0 is Today, so clicking tabs[i-1] must land on page i, from Tomorrow (1) to Year
        // (4).
        for (int i = 1; i <= 4; i++) {
            click(root, tabs[i - 1]);
            assertEquals(i, pager.getCurrentItem());
            waitShows(root, ", Virgo.");
        }
        // weekly..yearly are behind the read-more banner; it opens the horoscope subscription
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Earlier starts were drained just above, so the next intent comes from this banner.
        click(root, "Subscribe to read more");
        Intent sub = shadowOf(home).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), sub.getComponent().getClassName());
        // The banner asks the subscription screen for type 4100.
        assertEquals(4100, sub.getIntExtra("KEY_TYPE", 0));
    }

    /** The header opens the sign list; another sign resets the week/month/year ad unlocks and reloads the tabs. */
    @Test
    public void changeSignFromHeader() {
        // Index 0 shows as Aries. The week unlock time is set to now so that the reset after the
        // change can be seen.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 0);
        AppPrefs.getInstance().putLong2("PREF_KEY_HOROSCOPE_REWARDED_WEEK_ADS_TIME", System.currentTimeMillis());
        HomeActivity home = openTab(R.id.navigation_horoscope);
        View root = home.getWindow().getDecorView();
        waitShows(root, "Today Aries");
        root.findViewById(R.id.title_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(root, "Change your sign"));
        click(root, "Pisces");
        assertEquals(11, AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1));
        // Picking another sign sets the week unlock time back to 0.
        assertEquals(0L, AppPrefs.getInstance().getLong("PREF_KEY_HOROSCOPE_REWARDED_WEEK_ADS_TIME", -1L));
        assertNull("the sign list closed", home.findFragment(SelectSignFragment.class));
        waitShows(root, "Today Pisces");
        assertFalse(shows(root, "Today Aries"));
    }

    /** A subscriber sees the weekly text without the read-more banner. */
    @Test
    public void subscriberSeesNoReadMoreBanner() {
        // Index 2 shows as Gemini.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 2);
        SubscriptionPrefs.setSubscribed(true);
        HomeActivity home = openTab(R.id.navigation_horoscope);
        View root = home.getWindow().getDecorView();
        click(root, "Week");
        waitShows(root, ", Gemini.");
        assertFalse(shows(root, "Subscribe to read more"));
    }

    /** Samples until a face report exists; its locked cards open the subscription, then a watched video unlocks them. */
    @Test
    public void dailyFaceSamplesReportAndUnlock() throws Exception {
        FirebaseRemoteConfig.setServerValue("function_count_all", "2");
        HomeActivity home = openTab(R.id.navigation_daily_face);
        View root = null;
        // Finds the Daily face page among HomeFragment's child fragments; root stays null if it is
        // absent, and the checks below then fail.
        for (Fragment f : home.findFragment(HomeFragment.class).getChildFragmentManager().getFragments())
            if (f instanceof DailyFaceFragment) root = f.getView();
        assertTrue(shows(root, "Daily health"));
        click(root, "Daily love");
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MultiCameraActivity.class.getName(), camera.getComponent().getClassName());
        // Daily love opens the multi-camera flow with type 5.
        assertEquals(5, camera.getBundleExtra("EXTRA_START_MULTI").getInt("EXTRA_START_MULTI_TYPE"));

        // the face flow stores today's report and tells the tab
        java.io.File face = new java.io.File(home.getFilesDir(), "face.png");
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(face)) {
            // Writes a real 60x80 PNG, so the report's path points to an image that exists.
            android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings parse.
        AppPrefs.getInstance().setDailyFaceModel(new Gson().fromJson("{beautyModel:{beauty:80,smile:60,mood:70,path:'" + face + "'},"
                + "skinModel:{health:70,stain:20,acne:10,darkCircle:30},careerIndeModel:{content:'Steady career'},"
                + "loveIndeModel:{content:'Warm love',number:80}}", BeautyReport.class));
        // Marks the report as updated now, so the tab treats it as today's.
        AppPrefs.getInstance().markDailyFaceUpdateTime();
        EventBus.getDefault().post("KEY_UPDATE_DAILY");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(shows(root, "Daily health"));
        RecyclerView cards = root.findViewById(R.id.recycler);
        // Scrolls so that position 2, the lucky-numbers card, is bound and its holder can be
        // found.
        cards.scrollToPosition(2);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View lock = cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_subscription);
        assertTrue("the lucky numbers are locked", lock.isShown());
        while (shadowOf(home).getNextStartedActivity() != null) ;
        lock.performClick();
        ShadowLooper.idleMainLooper();
        Intent sub = shadowOf(home).getNextStartedActivity();
        // The lock opens the subscription screen with type 0x1006.
        assertEquals(0x1006, sub.getIntExtra("KEY_TYPE", 0));

        // back unsubscribed, with free videos configured: the video offer; a watched video unlocks the report
        MoPubRewardedVideos.setTestFill(true);
        // A change event while still unsubscribed, with video fill on, brings up
        // VideoUnlockDialog.
        EventBus.getDefault().post(new SubscriptionChangedEvent());
        ShadowLooper.idleMainLooper();
        click(dialogRoot(home, VideoUnlockDialog.class), "Watch video");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // Starting the video alone does not unlock anything; only the reward below does.
        assertFalse("no unlock before the reward", AppPrefs.getInstance().getDailyFaceModel().isPremium());
        MoPubRewardedVideos.finishShown(new MoPubReward("coin", 1));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(AppPrefs.getInstance().getDailyFaceModel().isPremium());
        // Waits for position 2 to be rebound with its lock hidden.
        TestApp.waitFor(() -> cards.findViewHolderForAdapterPosition(2) != null
                && !cards.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_subscription).isShown(), 5000);
    }

    /**
     * Finds the first support fragment of the given type and treats it as a DialogFragment to
     * reach its window; if none is found the test fails with the type's name.
     */
    private static View dialogRoot(AppCompatActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return ((android.support.v4.app.DialogFragment) f).getDialog().getWindow().getDecorView();
        throw new AssertionError(type + " not shown");
    }

    /** The Today tab's colour card draws today's lucky colour once and keeps it for the day. */
    @Test
    public void luckyColourOfTheDay() {
        // Index 7 shows as Scorpio.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 7);
        HomeActivity home = openTab(R.id.navigation_horoscope);
        View root = home.getWindow().getDecorView();
        waitShows(root, "Today Scorpio");
        TestApp.tap(root.findViewById(R.id.color));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LuckyResultActivity.class.getName(), next.getComponent().getClassName());
        // Builds the result screen from the intent the card started, then idles 5 s so the colour
        // is drawn and stored.
        Robolectric.buildActivity(LuckyResultActivity.class, next).setup();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        int colour = AppPrefs.getInstance().getInt(AppPrefs.todayLuckyColorIndexKey, -1);
        // The stored colour index must fall in 0..9.
        assertTrue(colour >= 0 && colour < 10);
        assertEquals(7, AppPrefs.getInstance().getInt(AppPrefs.todayLuckySignIndexKey, -1));
        long stamp = AppPrefs.getInstance().getLong(AppPrefs.todayLuckyColorUpdateTimeKey, 0);
        // A second visit on the same day must keep both the colour and its stamp, so the draw
        // happens once a day.
        Robolectric.buildActivity(LuckyResultActivity.class, next).setup();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(colour, AppPrefs.getInstance().getInt(AppPrefs.todayLuckyColorIndexKey, -1));
        assertEquals(stamp, AppPrefs.getInstance().getLong(AppPrefs.todayLuckyColorUpdateTimeKey, 0));
    }

    /** The lucky screen of the given type after a tap on the sign, once the explosion is over. */
    private static ActivityController<LuckyActivity> tapLucky(int type, String sign) {
        // EXTRA_JUMP_LUCKY_TYPE selects the lucky feature: 0 numbers, 1 colour and 2 sign, going
        // by the titles checked below.
        ActivityController<LuckyActivity> controller = Robolectric.buildActivity(LuckyActivity.class,
                new Intent().putExtra("EXTRA_JUMP_LUCKY_TYPE", type)).setup();
        ShadowLooper.idleMainLooper();
        click(controller.get().getWindow().getDecorView(), sign);
        // Three seconds lets the explosion finish and the result screen be started.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return controller;
    }

    private static Activity luckyResult(int type, String sign) {
        Activity lucky = tapLucky(type, sign).get();
        Intent next = shadowOf(lucky).getNextStartedActivity();
        assertNotNull("the explosion ends in the result screen", next);
        try {
            // Builds whatever screen was started, loading its class from the component name; a
            // missing class fails the test.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lucky number / colour / sign for a tapped sign, titled for that sign. */
    @Test
    public void luckyNumberColourAndSignForASign() {
        View numbers = luckyResult(0, "Libra").getWindow().getDecorView();
        assertTrue(shows(numbers, "Lucky numbers for Libra"));
        // The test expects the first of the generator's six numbers on screen.
        int[] six = LuckyNumberGenerator.getInstance().getNumbers(6);
        assertTrue(shows(numbers, String.valueOf(six[0])));
        View colour = luckyResult(1, "Aries").getWindow().getDecorView();
        assertTrue(shows(colour, "Lucky color for Aries"));
        View sign = luckyResult(2, "Cancer").getWindow().getDecorView();
        assertTrue(shows(sign, "Lucky sign for Cancer"));
    }

    /** Back from a lucky result, the sign grid that exploded on the tap shows again. */
    @Test
    public void luckyGridShowsAgainOnReturn() {
        ActivityController<LuckyActivity> controller = tapLucky(0, "Libra");
        View grid = controller.get().findViewById(R.id.recycler);
        // The tap leaves the grid fully transparent.
        assertEquals(0f, grid.getAlpha(), 0f);
        // A full stop-and-restart cycle brings the grid back to alpha 1 and scale 1.
        controller.pause().stop().restart().start().resume();
        assertEquals(1f, grid.getAlpha(), 0f);
        assertEquals(1f, grid.getScaleX(), 0f);
    }

    /** Today's detail card for the stored sign, with its link to the full reading. */
    @Test
    public void todayDetail() {
        TestApp.server();
        // Index 9 shows as Capricorn.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 9);
        TodayDetailActivity detail = Robolectric.buildActivity(TodayDetailActivity.class).setup().get();
        View root = detail.getWindow().getDecorView();
        waitShows(root, ", Capricorn.");
        assertTrue(shows(root, "Dec 22 - Jan 19"));
        TestApp.tap(root.findViewById(R.id.text_item_web_ll));
        Intent web = shadowOf(detail).getNextStartedActivity();
        // The link's sign parameter is 10 for stored index 9, one higher.
        assertTrue(web.getStringExtra("url").contains("sign=10&"));
    }

    /** The result lock covers a paid result until a reward key or a subscription opens it; a subscriber passes at once. */
    @Test
    public void resultLockGate() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        android.widget.LinearLayout page = new android.widget.LinearLayout(host);
        // Two 300x300 frames on one page; the lock attaches itself into the left one.
        android.widget.FrameLayout left = new android.widget.FrameLayout(host), right = new android.widget.FrameLayout(host);
        page.addView(left, 300, 300);
        page.addView(right, 300, 300);
        host.setContentView(page);
        // One slot per bind holds the index its callback receives; -1 means the callback never
        // ran.
        int[] opened = {-1, -1, -1};
        CommonResult lock = new CommonResult(host);
        lock.bindResult(new ResultViewInfo(4102, "Score", "", left, right), i -> opened[0] = i);
        ShadowLooper.idleMainLooper();
        assertSame(left, lock.getParent());
        lock.findViewById(R.id.result_subscription_container).performClick();
        // The subscription screen is opened with the same type, 4102, as the result info.
        assertEquals(4102, shadowOf(host).getNextStartedActivity().getIntExtra("KEY_TYPE", 0));
        // A success event while the flag is still false leaves the lock in place: only the flag
        // opens it.
        EventBus.getDefault().post(new SubscriptionSuccessEvent(true, null));
        assertSame("no purchase, still locked", left, lock.getParent());
        assertEquals(-1, opened[0]);
        SubscriptionPrefs.setSubscribed(true);
        EventBus.getDefault().post(new SubscriptionSuccessEvent(true, null));
        // Once the flag is set, the lock leaves the page and the callback receives 0.
        assertNull(lock.getParent());
        assertEquals(0, opened[0]);
        new CommonResult(host).bindResult(new ResultViewInfo(4103, left, right, "Female"), i -> opened[1] = i);
        assertEquals("a subscriber passes at once", 0, opened[1]);
        // For a subscriber the callback runs at once and nothing is added to the left frame.
        assertEquals(0, left.getChildCount());

        SubscriptionPrefs.setSubscribed(false);
        PosterPrefs.setRewardKeyCount(1);
        CommonResult keyed = new CommonResult(host);
        keyed.bindResult(new ResultViewInfo(4097, left, right), i -> opened[2] = i);
        keyed.findViewById(R.id.result_key_container).performClick();
        // One key is spent on the tap, the count drops to 0, and the result opens as it does for a
        // subscription.
        assertEquals(0, PosterPrefs.getRewardKeyCount());
        assertEquals(0, opened[2]);
        assertNull(keyed.getParent());
    }
}
