/*
 * Robolectric tests that drive HomeActivity through TestApp's helpers, which build it with
 * optional extras, report the next started intent and read the texts on screen. Tests set shared
 * static state: the subscription flag, the test billing store, the fake server's latest version,
 * the reward dialog flag, the remote card order, the stored card config and the usage flags of
 * FEATURES. reset puts all of it back after every test, so each test starts from the default
 * start-up path. subscribe, tab, dialogTexts and rate are the shared steps that the tests combine.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.mobileads.MoPubInterstitial;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.detect.CameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.setting.SettingActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.PosterPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.UsageFlags;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity's start-up paths, tab extras, exit paths and dialogs; the Future tab's cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Ids passed to UsageFlags: reset clears their flags and the quit-ad test marks them all used.
     * With every flag false, the first back press shows a feature offer instead of the quit ad.
     */
    private static final int[] FEATURES = {4097, 4098, 4099, 4103, 4104, 4105};

    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
        BillingClient.resetTestStore();
        // The fake server reports 8 by default. The subscriber test raises it to 9 so that the
        // update dialog appears.
        TestApp.server().latestVersion = 8;
        PosterPrefs.setRewardDialogShowed(false);
        FirebaseRemoteConfig.setServerValue("user_card_show_new", ""); // an empty value keeps the default cards
        // Clears the card order a remote fetch may have stored, so the order from the Future-tab
        // test does not carry into the next test.
        AppPrefs.getInstance().putString2("PREF_KEY_USER_CARD_CONFIG", "");
        for (int f : FEATURES) AppPrefs.getInstance().putBoolean2(UsageFlags.getPrefKey(f), false);
    }

    /** The test's own subscription: owned in the billing store (its signature can't verify) and the flag set. */
    private static void subscribe() throws Exception {
        // The store entry and the flag are set together and reset clears both; a test that checks
        // subscriber behaviour needs the pair.
        BillingClient.addTestPurchase("subs", new Purchase("{\"purchaseToken\":\"tok-home\",\"acknowledged\":true}", "bm8ga2V5"));
        SubscriptionPrefs.setSubscribed(true);
    }

    /**
     * Builds the extras HomeActivity reads as KEY_FUNCTION; passing null extras to TestApp.home
     * instead gives the plain start-up path.
     */
    private static Bundle tab(int function) {
        Bundle b = new Bundle();
        b.putInt("KEY_FUNCTION", function);
        return b;
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives the texts only while the newest dialog is still showing and an empty list
        // otherwise, so contains checks come out false rather than failing on a closed or missing
        // dialog.
        return d != null && d.isShowing() ? TestApp.visibleTexts(d.getWindow().getDecorView()) : java.util.Collections.emptyList();
    }

    @Test
    public void subscriberSkipsSplashAndPageAndIsOfferedTheUpdate() throws Exception {
        subscribe();
        // One above the default of 8, which is what brings up the update dialog checked below.
        TestApp.server().latestVersion = 9;
        HomeActivity home = TestApp.home(null).get();
        // A hidden anim_view shows the splash was skipped; a null nextStarted shows no
        // subscription page was opened; a hidden tv_vip shows the VIP entry is gone.
        assertEquals(View.GONE, home.findViewById(R.id.anim_view).getVisibility());
        TestApp.waitFor(() -> dialogTexts().contains("Bug fixes and new readings."), 10000);
        assertNull(TestApp.nextStarted(home));
        assertEquals(View.GONE, home.findViewById(R.id.tv_vip).getVisibility());
    }

    @Test
    public void tabExtrasSelectTheirPageAndSkipTheStartUp() {
        ActivityController<HomeActivity> controller = TestApp.home(tab(1));
        HomeActivity home = controller.get();
        // Lets the posted page selection run before the pager is read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, home.findViewById(R.id.anim_view).getVisibility());
        // Function 2 lands on page 3 and the poster flag below on page 2, so KEY_FUNCTION values
        // are not page indexes.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtras(tab(2)));
        assertEquals(3, pager.getCurrentItem());
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("KEY_FORM_POSTER", true));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void backOffersFirstUnusedFeatureThenQuits() {
        HomeActivity home = TestApp.home(tab(1)).get();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first back press only opens the offer dialog; the activity stays.
        assertFalse(home.isFinishing());
        // The message is the dialog's texts, so a failure shows what was on screen.
        assertTrue(dialogTexts().toString(), dialogTexts().containsAll(java.util.Arrays.asList("Aging Shutter", "Try it now")));
        // Confirming the offer starts MultiCameraActivity without finishing home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = TestApp.nextStarted(home);
        assertEquals(MultiCameraActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The offer has been shown once, so the second back press finishes.
        assertTrue("the exit offer comes once", home.isFinishing());
    }

    @Test
    public void quitAdShowsOnBackWhenLoadedButNeverForSubscribers() throws Exception {
        // The test fill makes the interstitial load. It is static, so the finally block turns it
        // off whatever the result.
        MoPubInterstitial.setTestFill(true);
        // With every feature marked used, no feature offer takes the back press, which leaves it
        // to the ad.
        for (int f : FEATURES) UsageFlags.markUsed(f);
        try {
            ActivityController<HomeActivity> controller = TestApp.home(tab(1));
            HomeActivity home = controller.get();
            ShadowLooper.idleMainLooper();
            home.onBackPressed();
            assertFalse("the quit ad is on screen", home.isFinishing());
            MoPubInterstitial.dismissShown();
            // Home finishes only after the ad is dismissed and the looper is advanced; 1100 ms is
            // enough here.
            ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(home.isFinishing());
            // Destroys the first instance before a fresh one is built for the subscriber case.
            controller.destroy();

            subscribe(); // and every feature tried: back quits at once
            controller = TestApp.home(tab(1));
            ShadowLooper.idleMainLooper();
            controller.get().onBackPressed();
            assertTrue(controller.get().isFinishing());
            controller.destroy();
        } finally {
            MoPubInterstitial.setTestFill(false);
        }
    }

    @Test
    public void futureCardsFollowTheRemoteOrderAndOpenTheirScreens() {
        // The first open of a day fetches the remote config; the card order arrives and the tab rebuilds.
        FirebaseRemoteConfig.setServerValue("user_card_show_new", "[\"exotic_card_show\",\"palm_card_show\",\"young_card_show\",\"baby_card_show\",\"gender_card_show\"]");
        AppPrefs.getInstance().setOpenTime(0);
        HomeActivity home = TestApp.home(tab(3)).get();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = home.findViewById(R.id.recyclerView);
        // The RecyclerView creates children only when measured and laid out. A 20000 px height
        // gives room for all six cards, so getChildAt(i) reaches each one.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 20000);
        // Each row holds a title, the screen it opens and its EXTRA_START_MULTI_TYPE, or -1 when
        // no bundle is sent. Row 1 is fixed; rows 2 to 6 follow the five remote names in order.
        Object[][] expected = {{"Aging Shutter", MultiCameraActivity.class, -1}, {"Exotic Blend", MultiCameraActivity.class, 7},
                {"Palm Scanner", CameraActivity.class, -1}, {"Younger Me", MultiCameraActivity.class, 10},
                {"Baby Predictor", MultiCameraActivity.class, 1}, {"Gender Switch", MultiCameraActivity.class, 6}};
        for (int i = 0; i < expected.length; i++) {
            View card = cards.getChildAt(i);
            assertEquals(expected[i][0], ((android.widget.TextView) card.findViewById(R.id.tv_title)).getText().toString());
            card.performClick();
            Intent next = TestApp.nextStarted(home);
            assertEquals(((Class<?>) expected[i][1]).getName(), next.getComponent().getClassName());
            Bundle mode = next.getBundleExtra("EXTRA_START_MULTI");
            // A missing bundle maps to -1, which is how the Palm Scanner and Aging Shutter rows
            // compare.
            assertEquals(expected[i][2], mode == null ? -1 : mode.getInt("EXTRA_START_MULTI_TYPE"));
        }
        // Six items: the fixed card plus the five remote ones, with nothing added after them.
        assertEquals("no rating card in this order", expected.length, cards.getAdapter().getItemCount());
        TestApp.tap(home.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), TestApp.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void signDialogForNonSubscribersAndRatingDialog() throws Exception {
        // Starts with the reward flag set; the sign dialog shown to a non-subscriber clears it
        // again.
        PosterPrefs.setRewardDialogShowed(true);
        subscribe();
        TestApp.home(tab(1));
        ShadowLooper.idleMainLooper();
        assertFalse(dialogTexts().contains("Three days in a row!"));
        // Only the flag changes, and the purchase stays in the store, yet the dialog now appears:
        // the flag alone decides.
        SubscriptionPrefs.setSubscribed(false);
        HomeActivity home = TestApp.home(tab(1)).get();
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Three days in a row!"));
        assertFalse(PosterPrefs.isRewardDialogShowed());
        ShadowDialog.getLatestDialog().dismiss();

        // A closed result screen posts RATING_SHOW (BaseActivity.onDestroy, at most once a day); home shows the rating.
        EventBus.getDefault().post("RATING_SHOW");
        ShadowLooper.idleMainLooper();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Enjoying the app? Rate us!"));
        // After the hand's demo the stars take a tap: fewer than 5 lead to feedback, 5 to the store.
        assertEquals(Intent.ACTION_SENDTO, rate(4).getAction());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installs a package with the store's name before the five-star tap, whose intent is then
        // checked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // Submit closed the last dialog, so the event is posted again to reopen it.
        EventBus.getDefault().post("RATING_SHOW");
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.daily.horoscope.zodiac.facemystery.palmistry", rate(5).getDataString());
    }

    /** The Future tab's key badge shows the reward keys of a non-subscriber and hides with none. */
    @Test
    public void futureTabKeyBadgeShowsTheRewardKeys() {
        // The key count is a shared pref that reset leaves alone, so the test sets it at the start
        // and at the end.
        PosterPrefs.setRewardKeyCount(0);
        ActivityController<HomeActivity> controller = TestApp.home(null);
        ShadowLooper.idleMainLooper();
        TextView keys = controller.get().findViewById(R.id.key_txt);
        assertFalse("no keys, no badge", keys.isShown());
        PosterPrefs.setRewardKeyCount(2);
        // The badge picks up the new count on resume.
        controller.pause().resume();
        assertTrue(keys.isShown());
        assertEquals("2", keys.getText().toString());
        PosterPrefs.setRewardKeyCount(0);
    }

    /** Waits for the rating dialog's demo to end, taps the given star and Submit; returns the screen it opened. */
    private static Intent rate(int stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup bar = dialog.findViewById(R.id.rating_bar);
        // The bar stays disabled while the demo runs; waitFor polls it for up to 10 s.
        TestApp.waitFor(bar::isEnabled, 10000);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Children are zero-based, so star n is child n-1. Activities started earlier were drained
        // just above, so the intent returned is the one Submit starts.
        bar.getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.rating_btn).performClick();
        // Submit closes the dialog.
        assertFalse(dialog.isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
