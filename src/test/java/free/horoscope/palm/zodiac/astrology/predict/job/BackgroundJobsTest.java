/*
 * Checks HoroscopeApplication's start-up work and AppJobService's two jobs under Robolectric,
 * reading results from the shadow JobScheduler and NotificationManager. onCreate is run again on
 * the runner's application object, jobs are started by calling onStartJob directly with hand-made
 * JobParameters, and pushes arrive by starting AppFirebaseMessagingService with a MESSAGING_EVENT
 * intent. Preferences outlive each test in the JVM, so reset() clears the subscribed flag and the
 * chosen sign after every test. Tests that open HomeActivity start the loopback server first.
 */
package free.horoscope.palm.zodiac.astrology.predict.job;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.data.HoroscopeDao;
import free.horoscope.palm.zodiac.astrology.predict.firebase.AppFirebaseMessagingService;
import free.horoscope.palm.zodiac.astrology.predict.firebase.MessageActivity;
import free.horoscope.palm.zodiac.astrology.predict.service.KeepService;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.palm.manager.PalmManager;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's start-up work, its two jobs and the daily push. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The runner's application object, cast because the tests call its onCreate and its services
     * directly.
     */
    private final HoroscopeApplication app = (HoroscopeApplication) RuntimeEnvironment.getApplication();
    private final JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void reset() throws Exception {
        SubscriptionPrefs.setSubscribed(false);
        clearSign();
    }

    /** No sign chosen: the key is absent (AppPrefs has no remove, so its file is edited directly). */
    private static void clearSign() throws Exception {
        TestApp.prefs().edit().remove("KEY_SELECTED_SIGN").commit();
    }

    private static JobParameters job(int id) {
        // Only the job id is given a value; every other argument is null, zero or false.
        return new JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null);
    }

    private long latency(int job) {
        JobInfo info = jobs.getPendingJob(job);
        // -1 stands for "no pending job with this id" and cannot be mistaken for a real latency.
        return info == null ? -1 : info.getMinLatencyMillis();
    }

    private String shownText(Notification n, int id) {
        // Inflates the notification's custom RemoteViews so that its TextViews can be read.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Notification push(String type, int notifyType) {
        // Clearing first means the wait below can only see a notification posted by this push.
        notifications.cancelAll();
        Robolectric.buildService(AppFirebaseMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", type).putExtra("content", "{\"notify_type\":" + notifyType + "}")).create().startCommand(0, 1);
        try {
            TestApp.waitFor(() -> shadowOf(notifications).getNotification(0x1002) != null, 3000);
        } catch (AssertionError timedOut) {
            // A timeout after 3 seconds is treated as "no notification", which the unknown-type
            // case relies on.
            return null;
        }
        return shadowOf(notifications).getNotification(0x1002);
    }

    @Test
    public void appStartAndKeepAliveJob() {
        // A first start (the recall flag unset), run again on the app the test runner made.
        jobs.cancelAll();
        AppPrefs.getInstance().putBoolean2("PREF_KEY_RECALL_USER", true);
        // Subscribing first lets the assertion after onCreate show that start-up removed the
        // topic.
        FirebaseMessaging.getInstance().subscribeToTopic("DAILY_NOTIFY");
        app.onCreate();
        // 30 * 60 * 1000 = 1,800,000 ms before the 0x1001 job, and twice that before the 0x1002
        // job.
        assertEquals(30 * 60 * 1000L, latency(0x1001));
        assertEquals(60 * 60 * 1000L, latency(0x1002));
        assertEquals(KeepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics().contains("DAILY_NOTIFY"));
        assertNotNull(PalmManager.getInstance().getCurrent());
        assertFalse(HoroscopeDao.getInstance().queryBook("7").getAnswer().isEmpty());

        // A subscriber's start: no recall job.
        jobs.cancelAll();
        AppPrefs.getInstance().putBoolean2("PREF_KEY_RECALL_USER", true);
        SubscriptionPrefs.setSubscribed(true);
        app.onCreate();
        // -1 from latency means start-up left no 0x1001 job pending.
        assertEquals(-1, latency(0x1001));

        // The keep-alive job restarts the service and schedules itself again.
        jobs.cancelAll();
        while (shadowOf(app).getNextStartedService() != null) ;
        Robolectric.buildService(AppJobService.class).create().get().onStartJob(job(0x1002));
        assertEquals(KeepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(60 * 60 * 1000L, latency(0x1002));
    }

    @Test
    public void recallJobNotifiesAndItsLaunchSkipsTheSubscriptionPage() {
        AppJobService service = Robolectric.buildService(AppJobService.class).create().get();
        SubscriptionPrefs.setSubscribed(true);
        service.onStartJob(job(0x1001));
        // A subscriber's recall job must post nothing under id 0x1001.
        assertNull("subscribers get no recall", shadowOf(notifications).getNotification(0x1001));
        SubscriptionPrefs.setSubscribed(false);
        service.onStartJob(job(0x1001));
        Notification recall = shadowOf(notifications).getNotification(0x1001);
        assertEquals("Your daily reading is waiting for you", shownText(recall, R.id.notify_txt));

        // The tap opens home from the recall: splash (back is ignored meanwhile), then no subscription page.
        TestApp.server();
        // A start-up count of 0 is the case where a new user would be sent to the subscription
        // page, so the null at the end shows this launch skips it.
        AppPrefs.getInstance().setUserStartUpCount(0);
        Intent tap = shadowOf(recall.contentIntent).getSavedIntent();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        View splash = home.findViewById(R.id.anim_view);
        assertEquals(View.VISIBLE, splash.getVisibility());
        home.onBackPressed();
        // Back pressed during the splash must leave the activity running.
        assertFalse(home.isFinishing());
        TestApp.waitFor(() -> splash.getVisibility() == View.GONE, 10000);
        // No activity at all is started once the splash is gone.
        assertNull(TestApp.nextStarted(home));
    }

    @Test
    public void dailyHoroscopePushFetchesTodayTextAndOpensHoroscopeTab() {
        TestApp.server();
        // With sign 3 stored, the title must read "Today for Cancer".
        AppPrefs.getInstance().putInt2("KEY_SELECTED_SIGN", 3);
        Notification n = push("daily_horoscope", 0);
        assertEquals("Today for Cancer", shownText(n, R.id.notify_title));
        // The notification shows the first sentence without its full stop, so one is added before
        // searching the stored JSON for it.
        String firstSentence = shownText(n, R.id.notify_content) + ".";
        assertTrue(AppPrefs.getInstance().getString(AppPrefs.todayJsonKey, "").contains("\"content\":\"" + firstSentence));

        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, tap).setup().get();
        Intent toHome = TestApp.nextStarted(message);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        ShadowLooper.idleMainLooper();
        // Index 2 is the horoscope tab in the pager's order of Future, Daily Face, Horoscope,
        // Quiz.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void pushWithoutSignOrOfUnknownTypeAndTapThroughTheLauncher() throws Exception {
        clearSign();
        // With no sign stored, the generic title is shown.
        assertEquals("Daily horoscope", shownText(push("daily_horoscope", 0), R.id.notify_title));
        // "promo" yields null only because no notification appears within the wait.
        assertNull("unknown message types are dropped", push("promo", 1));

        // A system-shown FCM notification's tap reaches the launcher with the data as extras.
        TestApp.home(new Intent().putExtra("type", "daily_face").putExtra("content", "{\"notify_type\":1}").getExtras());
        // The started intent is expected on the application's queue, not on the launcher's.
        TestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 3000);
        Intent message = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        // The notify_type of 1 in the content must arrive as KEY_FUNCTION 1.
        assertEquals(1, message.getIntExtra("KEY_FUNCTION", -1));
    }
}
