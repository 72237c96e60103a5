/*
 * Drives the subscription page in Robolectric from the home VIP button, the start-up launch and
 * the result-screen helper. Each time it catches the Intent HomeActivity starts and builds
 * SubscriptionActivity from it, so the page gets that entry's extras. Payments go through the stub
 * BillingClient store, which the setup fills with two products and which answers on the main
 * looper, so checks follow an idle of that looper. Store, BillingManager singleton, subscribed
 * flag and stored ad config all outlive a test, so they are cleared around each one.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.event.SubscriptionSuccessEvent;

import static org.junit.Assert.*;

/** The subscription page from its three entries, the billing flow behind the signature check, the purchase report. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {
    /**
     * SKU of the $39.99 yearly product; every fake purchase carries it, and the third test expects
     * the server to record it under the purchase's token.
     */
    private static final String YEAR = "com.daily.horoscope.zodiac.facemystery.palmistry.3days.freetrial";

    @Before
    public void store() throws Exception {
        // Cleared before as well as after, so a store or BillingManager left by earlier tests in
        // the same process cannot leak in.
        resetBilling();
        // This yearly price is the one the page text must show in the first two tests.
        BillingClient.addTestProduct("subs", YEAR, "$39.99", "Year");
        BillingClient.addTestProduct("subs", "com.daily.horoscope.zodiac.facemystery.palmistry.monthly.subscription", "$7.99", "Month");
    }

    @After
    public void reset() throws Exception {
        resetBilling();
        // The third test turns this on; left on, the helper would open no page in later tests.
        SubscriptionPrefs.setSubscribed(false);
        AppPrefs.getInstance().putString2("PREF_KEY_USER_AD_CONFIG", "");
    }

    /** The store and the app's billing singleton (built once per process) start afresh in each test. */
    private static void resetBilling() throws Exception {
        BillingClient.resetTestStore();
        // Nulling the private static field drops the singleton, so BillingManager is built again
        // against the emptied store. A renamed field makes getDeclaredField throw
        // NoSuchFieldException, failing every test in setup.
        Field instance = BillingManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Purchase purchase(String token) throws Exception {
        // Only the token varies, so each call gives a purchase kept apart by token in the stub
        // store and in the server's map.
        return new Purchase("{\"orderId\":\"GPA.3312\",\"productId\":\"" + YEAR + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0}", "c2lnbmVkIGJ5IG5vIGtleQ==");
    }

    private static String shown(SubscriptionActivity page, int id) {
        TextView text = page.findViewById(id);
        // Null for a hidden view, so an equality check fails rather than pass on text the user
        // cannot see.
        return text.isShown() ? text.getText().toString() : null;
    }

    @Test
    public void vipEntryShowsStorePriceAndUnverifiedPurchaseLeavesUserUnsubscribed() throws Exception {
        HomeActivity home = TestApp.home(null).get();
        ShadowLooper.idleMainLooper();
        TestApp.tap(home.findViewById(R.id.tv_vip));
        Intent entry = TestApp.nextStarted(home);
        assertEquals(SubscriptionActivity.class.getName(), entry.getComponent().getClassName());
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, entry).setup().get();
        assertEquals("then $39.99 per year", shown(page, R.id.subscription_desc));

        // Nothing paid in the store: the flow is cancelled.
        page.findViewById(R.id.subscription_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Subscription failed", ShadowToast.getTextOfLatestToast());

        // Paid, but the signature can't be verified by the app's key: the gate holds, nothing is reported.
        BillingClient.setNextFlowPurchase(purchase("tok-unverified"));
        page.findViewById(R.id.subscription_btn).performClick();
        // Advances the looper clock a second, so main-thread work posted with a delay also runs
        // before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(SubscriptionPrefs.isSubscribed());
        assertFalse(page.isFinishing());
        assertFalse(TestApp.server().purchases().containsKey("tok-unverified"));

        // Opened from the VIP button (in-all): back closes the page at once.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void startUpPageOffersThePlanAgainOnBackThenReturnsHome() {
        // The stored remote config turns the splash off: a new user gets the start-up page right away.
        AppPrefs.getInstance().setUserAdConfig("{\"splash_ad_show\":0,\"quitapp_ad_show\":1}");
        HomeActivity home = TestApp.home(null).get();
        Intent entry = TestApp.nextStarted(home);
        assertEquals(SubscriptionActivity.class.getName(), entry.getComponent().getClassName());
        // KEY_NEED_AD marks the start-up entry, whose back handling differs from the VIP entry's.
        assertTrue(entry.getBooleanExtra("KEY_NEED_AD", false));
        ShadowLooper.idleMainLooper();
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, entry).setup().get();
        ((android.view.View) page.findViewById(R.id.subscription_root).getParent().getParent()).scrollTo(0, 100000); // the user scrolls down
        List<String> bottom = TestApp.visibleTexts(page.getWindow().getDecorView());
        // The list goes into the message, so a failure shows what was visible.
        assertTrue(bottom.toString(), bottom.containsAll(java.util.Arrays.asList("New readings every day", "Subscribe", "Privacy policy", "and", "Terms of service")));

        // The first back keeps the page open and shows the offer checked below.
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        List<String> texts = TestApp.visibleTexts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Start your free trial, then $39.99 a year"));
        page.onBackPressed();
        // Allows 200 ms of virtual time for a delayed close.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
    }

    @Test
    public void resultScreenEntryAndVerifiedPurchaseIsReportedAndUnlocks() throws Exception {
        Intent tab = new Intent().putExtra("KEY_FUNCTION", 1);
        HomeActivity home = TestApp.home(tab.getExtras()).get();
        // 4101 is the start-up type, for which this helper opens nothing; 4098 opens the page and
        // reaches it as KEY_TYPE.
        SubscriptionHelper.showSubscriptionPageIfNeeded(home, 4101);
        assertNull("the start-up type has no result-screen page", TestApp.nextStarted(home));
        SubscriptionHelper.showSubscriptionPageIfNeeded(home, 4098);
        Intent entry = TestApp.nextStarted(home);
        assertEquals(4098, entry.getIntExtra("KEY_TYPE", 0));
        ShadowLooper.idleMainLooper();
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class, entry).setup().get();
        assertEquals("Aging Shutter", shown(page, R.id.subscription_feature_title));

        // The test opens the gate, as BillingManager does once a purchase's signature verifies.
        SubscriptionPrefs.setSubscribed(true);
        // Posting the success event directly stands in for a verified purchase; the page then
        // toasts, finishes, subscribes to the daily topic and reports the purchase.
        EventBus.getDefault().post(new SubscriptionSuccessEvent(true, purchase("tok-verified")));
        assertEquals("Subscription succeeded", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("DAILY_NOTIFY"));
        // The report arrives asynchronously, so the test polls for up to 10000 ms.
        TestApp.waitFor(() -> TestApp.server().purchases().containsKey("tok-verified"), 10000);
        assertEquals(YEAR, TestApp.server().purchases().get("tok-verified").get("productId"));

        // The flag set above is still on, so the helper starts nothing.
        SubscriptionHelper.showSubscriptionPageIfNeeded(home, 4098);
        assertNull("subscribers never see the page", TestApp.nextStarted(home));
    }
}
