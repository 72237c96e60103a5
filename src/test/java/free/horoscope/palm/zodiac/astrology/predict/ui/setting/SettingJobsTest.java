/*
 * Drives the settings screen and its neighbours (purchase card, update check, daily poster, about,
 * profile, language receiver, web screens, reminder) through real clicks under Robolectric, then
 * checks the intents started, toasts, dialogs and stored preferences. Helpers chain the way a user
 * moves: settingsFromHome taps the home screen's icon, and next rebuilds whatever screen was
 * started from its own intent. Subscription state, preferences and the fake server's version
 * fields live across tests in one JVM, so reset() and some tests clear them first.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import free.horoscope.palm.zodiac.astrology.predict.ActivityStack;
import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.WebActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.PrefsUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver.LanguageChangeReceiver;
import free.horoscope.palm.zodiac.astrology.predict.ui.profile.ProfileActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.select.custom.ZodiacUtils;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import org.json.JSONObject;
import android.app.Dialog;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.service.KeepService;
import free.horoscope.palm.zodiac.astrology.predict.ui.about.AboutActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.poster.PosterActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, purchase entry, update check, poster, web pages, about, profile and reminder. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Runs after every test so a subscription or raised server version set by one test cannot
     * change what the next test's paywall or update check sees.
     */
    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
        TestApp.server().latestVersion = 8;
        TestApp.server().forceVersion = 0;
    }

    /** Starts the next activity the given one started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the oldest recorded start, so each call consumes one intent; a second call for the
        // same click returns the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to onCreate, and setup() takes the
        // screen through create, start and resume before returning.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity a, int id) {
        // Drains pending main-looper work first so text set by posted or asynchronous callbacks is
        // in place before it is read.
        ShadowLooper.idleMainLooper();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reaches settings through the home screen's settings icon, as a user would, instead of
     * building SettingActivity directly.
     */
    static SettingActivity settingsFromHome() {
        HomeActivity home = TestApp.home(null).get();
        TestApp.tap(home.findViewById(R.id.iv_setting));
        return next(home, SettingActivity.class);
    }

    @Test
    public void settingsShowVersionStorePosterSwitchAndOpenPages() {
        SettingActivity setting = settingsFromHome();
        assertEquals("Version 1.3.1", text(setting, R.id.tv_version));
        assertTrue(TestApp.visibleTexts(setting.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Unlock all features", "Daily poster", "Privacy policy", "Terms of service", "Feedback", "Check for updates")));
        View row = setting.findViewById(R.id.general_poster);
        assertEquals(View.VISIBLE, row.getVisibility());
        // Reads the current switch value with true as default, so the check works whether or not
        // an earlier test stored the key.
        boolean before = AppPrefs.getInstance().getBoolean("PREF_KEY_POSTER_SWITCH", true);
        row.performClick();
        // Passing before as the default means a click that stored nothing reads back before, which
        // fails against !before.
        assertEquals(!before, AppPrefs.getInstance().getBoolean("PREF_KEY_POSTER_SWITCH", before));

        setting.findViewById(R.id.general_privacy).performClick();
        // Privacy opens the in-app web view, whose WebView must really have loaded the URL; terms
        // are checked only through the started intent's url extra.
        WebViewActivity web = next(setting, WebViewActivity.class);
        assertEquals(HoroscopeUrls.privacyPolicyUrl, shadowOf((WebView) web.findViewById(R.id.load_webview)).getLastLoadedUrl());
        setting.findViewById(R.id.general_userprivacy).performClick();
        assertEquals(HoroscopeUrls.termsOfServiceUrl, shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        setting.findViewById(R.id.general_feedback_ll).performClick();
        // Feedback leaves the app through an ACTION_SENDTO intent rather than opening a screen of
        // its own.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(setting).getNextStartedActivity().getAction());
    }

    @Test
    public void updateCheckTellsLatestOffersOrForcesAnUpdate() {
        SettingActivity setting = settingsFromHome();
        setting.findViewById(R.id.general_update_ll).performClick();
        // The answer is not ready right after the click, so the test polls up to ten seconds for a
        // toast.
        TestApp.waitFor(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());

        // With the server's latest version raised above the value reset() restores, the same click
        // now brings up an update dialog instead of a toast.
        TestApp.server().latestVersion = 9;
        setting.findViewById(R.id.general_update_ll).performClick();
        TestApp.waitFor(() -> updateDialog(setting) != null, 10000);
        assertEquals("Bug fixes and new readings.", ((TextView) updateDialog(setting).getDialog().findViewById(R.id.update_content)).getText().toString());
        assertEquals(View.VISIBLE, updateDialog(setting).getDialog().findViewById(R.id.update_cancel).getVisibility());
        assertEquals("Update now", ((TextView) updateDialog(setting).getDialog().findViewById(R.id.update_done)).getText().toString());
        // Dismissing and then idling the looper lets the dialog go away, so the next search cannot
        // match this stale one.
        updateDialog(setting).dismiss();
        ShadowLooper.idleMainLooper();

        // Setting the forced version to 9 makes the update mandatory: the dialog returns with its
        // cancel button gone.
        TestApp.server().forceVersion = 9;
        setting.findViewById(R.id.general_update_ll).performClick();
        TestApp.waitFor(() -> updateDialog(setting) != null, 10000);
        assertEquals(View.GONE, updateDialog(setting).getDialog().findViewById(R.id.update_cancel).getVisibility());
    }

    /**
     * Returns the first fragment that is a DialogFragment with a live dialog, or null; fragments
     * whose dialog is not yet shown are skipped, which is what lets callers poll on it.
     */
    static DialogFragment updateDialog(SettingActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void subscriptionCardIsThePaywallAndHidesForSubscribers() {
        SettingActivity setting = settingsFromHome();
        View card = setting.findViewById(R.id.user_news_card_view);
        assertTrue("the card holds its words", TestApp.visibleTexts(card).contains("Unlock all features"));
        // Tapping the card is the paywall entry; idling lets the purchase path report back by
        // toast before the message is checked.
        TestApp.tap(card);
        ShadowLooper.idleMainLooper();
        // Without store details the user is told so; a started flow that is not paid ends as a failure.
        assertTrue(java.util.Arrays.asList("Cannot connect to Google Play, please try again later", "Subscription failed")
                .contains(ShadowToast.getTextOfLatestToast()));
        // Neither outcome may leave the user marked as subscribed.
        assertFalse(SubscriptionPrefs.isSubscribed());

        SubscriptionPrefs.setSubscribed(true);
        // A new SettingActivity is built after the flag is set so the subscriber state is read
        // during its setup, and both subscription rows must then be hidden.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(View.GONE, c.get().findViewById(R.id.tv_subscription).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(R.id.setting_subscription_txt).getVisibility());
    }

    /** The unlock after leaving the app shows the day's poster; saving copies it to the gallery folder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterAfterUnlockSavesToGalleryAndGoesHome() {
        // Takes a home screen through its whole lifecycle to destruction, standing for the user
        // leaving the app.
        TestApp.home(null).pause().stop().destroy();
        // The user has left the app: no screen is open (screens of earlier tests in this JVM are never destroyed).
        ActivityStack.getInstance().getActivityStack().clear();
        Application app = RuntimeEnvironment.getApplication();
        // The service is created so the screen broadcasts below lead to the poster; destroying it
        // in finally keeps it from reacting during later tests.
        ServiceController<KeepService> service = Robolectric.buildService(KeepService.class).create();
        try {
            // Screen off followed by user present plays a lock and unlock of the device.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            // Other screens may be started too, so started() searches for the poster's intent
            // instead of taking the next one.
            Intent intent = started(app, PosterActivity.class);
            PosterActivity poster = Robolectric.buildActivity(PosterActivity.class, intent).setup().get();
            TestApp.waitFor(() -> poster.findViewById(R.id.poster_save_btn).isShown(), 10000);
            // A streak of two days, with today's poster already saved once.
            AppPrefs.getInstance().putLong("PREF_KEY_POSTER_LAST_SAVE_TIME", System.currentTimeMillis());
            AppPrefs.getInstance().putInt("PREF_KEY_POSTER_SAVE_DAYS", 2);
            poster.findViewById(R.id.poster_save_btn).performClick();
            // The system asks for storage; the user allows it.
            TestApp.waitFor(() -> shadowOf(poster).getLastRequestedPermission() != null, 10000);
            String[] asked = shadowOf(poster).getLastRequestedPermission().requestedPermissions;
            shadowOf(app).grantPermissions(asked);
            // Each 0 is PackageManager.PERMISSION_GRANTED, so the activity sees the requested
            // permissions as granted; the request code passed is 0.
            poster.onRequestPermissionsResult(0, asked, new int[]{0, 0});
            TestApp.waitFor(() -> ShadowToast.shownToastCount() > 0, 10000);
            assertEquals("Poster saved to your gallery", ShadowToast.getTextOfLatestToast());
            // After saving, the poster moves on to home and marks through KEY_FORM_POSTER that the
            // start came from the poster.
            Intent home = shadowOf(poster).getNextStartedActivity();
            assertTrue(home.getBooleanExtra("KEY_FORM_POSTER", false));
            assertEquals("a second save the same day keeps the streak", 2, AppPrefs.getInstance().getInt("PREF_KEY_POSTER_SAVE_DAYS", 0));
            // One file under Future face/Poster on external storage, named with the poster_
            // prefix, shows the save wrote exactly once.
            File[] saved = new File(Environment.getExternalStorageDirectory(), "Future face/Poster").listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().startsWith("poster_"));

            // Once a day only, and never for subscribers.
            AppPrefs.getInstance().putLong("PREF_KEY_POSTER_LAST_SHOW_TIME", 0L);
            SubscriptionPrefs.setSubscribed(true);
            while (shadowOf(app).getNextStartedActivity() != null) ;
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
            // Nothing is awaited here: the test lets 1.5 seconds pass, within a three-second
            // limit, and then expects no screen to have been started.
            long end = System.currentTimeMillis() + 1500;
            TestApp.waitFor(() -> System.currentTimeMillis() > end, 3000);
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            service.destroy();
        }
    }

    /** Waits for the app to start a screen of the given class (the home screen's own timers may start others). */
    static Intent started(Application app, Class<?> type) {
        // A one-element array lets the lambda record its find, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        TestApp.waitFor(() -> {
            Intent i;
            // Each poll drains all recorded starts and keeps the last one of the wanted class;
            // starts of other classes are thrown away.
            while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    @Test
    public void aboutShowsInstalledVersionAndPrivacyPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList("Daily Horoscope", "Version 1.3.1", "Privacy policy"), TestApp.visibleTexts(about.getWindow().getDecorView()));
        about.findViewById(R.id.about_privacy_policy_tv).performClick();
        assertEquals(HoroscopeUrls.privacyPolicyUrl, shadowOf(about).getNextStartedActivity().getStringExtra("url"));
    }

    /** The Horoscope tab of a home from the app's start, once its today text is shown. */
    static View horoscopeTab(String today) {
        HomeActivity home = TestApp.home(null).get();
        ((android.support.design.widget.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_horoscope);
        // waitFor holds until both the heading for the sign and a sentence containing ", sign."
        // are visible, so the tab's content has loaded for that sign.
        View root = home.getWindow().getDecorView();
        TestApp.waitFor(() -> TestApp.visibleTexts(root).contains("Today " + today) && TestApp.visibleTexts(root).toString().contains(", " + today + "."), 10000);
        return root;
    }

    @Test
    public void profileEditsNameBirthdayAndPlaceAndFacebookFillsIt() throws Exception {
        // A new profile: nothing stored yet (the prefs outlive a test in this JVM), the sign is Aries.
        TestApp.prefs().edit().clear().commit();
        // The sign is stored with putInt2 under the key that later checks read back with getInt.
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 0);
        View home = horoscopeTab("Aries");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(java.util.Arrays.asList("Profile", "Log in with Facebook to fill in your profile", "Name", "Gender", "Birthday", "Birth time", "Birth place"), TestApp.visibleTexts(profile.getWindow().getDecorView()));
        profile.findViewById(R.id.profile_name_ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Mia Alexandra Montgomery");
        // The counter shows 20/20 once spaces are removed: the field keeps at most 20 characters,
        // so the 24-character name typed is cut to its first 20, which the saved value below
        // confirms.
        assertEquals("20/20", ((TextView) dialog.findViewById(R.id.tv_character_stat)).getText().toString().replace(" ", ""));
        dialog.findViewById(R.id.save_tv).performClick();
        assertEquals("Mia Alexandra Montgo", text(profile, R.id.profile_name_tv));
        assertEquals("Mia Alexandra Montgo", AppPrefs.getInstance().getString("name", ""));

        // 2018-02-01 is Aquarius: the open home's Horoscope tab follows, and so does a fresh launch.
        profile.findViewById(R.id.profile_birthday_ll).performClick();
        // Saving the date dialog untouched stores the date it opened on, which is then shown as
        // 2018-02-01.
        ShadowDialog.getLatestDialog().findViewById(R.id.save_tv).performClick();
        assertEquals("2018-02-01", text(profile, R.id.profile_birthday_tv));
        // The stored sign must equal what ZodiacUtils gives for month 2, day 1, so the birthday
        // decides the selected sign.
        assertEquals(ZodiacUtils.getSignIndex(2, 1), AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1));
        // The home built earlier updates its open tab by itself, and horoscopeTab then checks that
        // a newly built home shows the same sign.
        TestApp.waitFor(() -> TestApp.visibleTexts(home).contains("Today Aquarius") && TestApp.visibleTexts(home).toString().contains(", Aquarius."), 10000);
        horoscopeTab("Aquarius");

        profile.findViewById(R.id.profile_birth_place_ll).performClick();
        // With no place picker activity available, the tap only reports that Play services are
        // missing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google Play Services is not available"));
        // With Play services' place picker on the device the pick goes through it.
        android.content.ComponentName picker = new android.content.ComponentName("com.google.android.gms", "PlacePicker");
        // Registers an activity answering PlaceAutocomplete.ACTION so the pick intent resolves and
        // is started for result.
        shadowOf(profile.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(profile.getPackageManager()).addIntentFilterForActivity(picker, new android.content.IntentFilter(PlaceAutocomplete.ACTION));
        profile.findViewById(R.id.profile_birth_place_ll).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Returns an OK result with place data from resultData, as the picker would; the chosen
        // place must then be shown and stored.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, PlaceAutocomplete.resultData("Lisbon"));
        assertEquals("Lisbon", text(profile, R.id.profile_birth_place_tv));
        assertEquals("Lisbon", AppPrefs.getInstance().getString("birth_place", ""));

        // Primes the login and the profile request with canned replies so the login row fills the
        // profile without a network; finally clears both so later tests start logged out.
        LoginManager.setNextLoginResult(new AccessToken("token", "42"));
        GraphRequest.setMe(new JSONObject("{\"name\":\"Ann Lee\",\"gender\":\"female\",\"birthday\":\"03/21/1990\"}"));
        try {
            TestApp.tap(profile.findViewById(R.id.login_reminder_rl));
            TestApp.waitFor(() -> "Ann Lee".equals(text(profile, R.id.profile_name_tv)), 5000);
            assertEquals("Female", text(profile, R.id.profile_gender_tv));
            // The birthday comes as month/day/year and is shown as year-month-day: 03/21/1990
            // becomes 1990-03-21.
            assertEquals("1990-03-21", text(profile, R.id.profile_birthday_tv));
            profile.findViewById(R.id.profile_gender_ll).performClick();
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
            assertEquals(java.util.Arrays.asList("Male", "Female", "Secret", "Cancel", "Save"), TestApp.visibleTexts(dialog.getWindow().getDecorView()));
            // The gender dialog opens with the value from the login already checked; switching to
            // male and saving stores Male.
            assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.rb_gender_female)).isChecked());
            ((android.widget.RadioButton) dialog.findViewById(R.id.rb_gender_male)).setChecked(true);
            dialog.findViewById(R.id.save_tv).performClick();
            assertEquals("Male", AppPrefs.getInstance().getString("gender", ""));
            // Once logged in, the row inviting the user to log in with Facebook is hidden.
            assertEquals(View.GONE, profile.findViewById(R.id.login_reminder_rl).getVisibility());
        } finally {
            GraphRequest.setMe(null);
            AccessToken.setCurrentAccessToken(null);
        }
    }

    @Test
    public void languageBroadcastStoresOnlyAGivenCode() {
        Application app = RuntimeEnvironment.getApplication();
        // A code of only spaces counts as none, so nothing is stored under language_code; a real
        // code is then stored exactly as given.
        new LanguageChangeReceiver().onReceive(app, new Intent("com.solo.security.changeLanguage").putExtra("language_code", "  "));
        assertFalse(PrefsUtil.getPrefs(app).contains("language_code"));
        new LanguageChangeReceiver().onReceive(app, new Intent("com.solo.security.changeLanguage").putExtra("language_code", "pt"));
        assertEquals("pt", PrefsUtil.getPrefs(app).getString("language_code", ""));
    }

    @Test
    public void bareWebScreenLoadsItsUrl() {
        // The page is handed over in the url extra, the same key the settings and about screens
        // put on their intents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/page");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is looked up as the first child of the content view and must have loaded the
        // given URL.
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void reminderSaveOpensHomeAndCancelCloses() {
        ReminderActivity reminder = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        // Saving starts home and finishes the reminder; cancel on a second instance only finishes
        // it and starts nothing.
        reminder.findViewById(R.id.save_tv).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reminder.isFinishing());
        ReminderActivity other = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        other.findViewById(R.id.cancel_tv).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
