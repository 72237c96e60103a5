/*
 * Drives each face feature end to end: a home card, MultiCameraActivity capture, ScanningActivity,
 * then the result screen and its gate. The public helpers next, started, clickCard and isShown are
 * shared with PalmScanTest. started polls the shadow for the wanted intent and draws the window
 * meanwhile so animations advance; scan sets the scan's repeat count before the screen starts;
 * throughGate builds the result locked, taps subscribe, then builds it again subscribed and waits
 * for the picture. The subscription flag, the queued camera picture, the rewarded-video fill and
 * the reward count outlive a test, so @Before and @After set and reset them every time.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.cameraview.CameraView;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubRewardedVideos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.network.article.FaceAttributes;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter.AgingShutterResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter.ScanningActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor.BabyPredictorResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.babypredictor.BabyPredictorScannerActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.exoticblend.ExoticBlendResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.genderswitch.GenderSwitchResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.younger.YoungerResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.widget.wheelpicker.widgets.WheelDatePicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face jobs: camera, scan, detect and the result screens behind their gates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceJobsTest {

    /** Rewards unlock up to ten results a day, so a premium-only lock offers the video beside the subscription. */
    @Before
    public void rewardCount() {
        AppPrefs.getInstance().setFunctionCountAll(10);
    }

    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
        // The baby test queues a blank picture for the camera; null drops any picture still queued
        // so later captures are unaffected.
        CameraView.setNextPicture(null);
        MoPubRewardedVideos.setTestFill(false);
        // The reward count goes back to 0, so tests outside this class start with none.
        AppPrefs.getInstance().setFunctionCountAll(0);
    }

    /** Waits until the activity starts another one, checks its class and builds it with the intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // started() waits for and checks the intent; setup() then takes the new screen through
        // create, start, resume and visible.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * The next intent for the given screen; until it comes the screen of from is drawn frame by frame as a display
     * would, at the looper's time (Robolectric draws nothing itself; layout animations advance only when drawn).
     */
    public static Intent started(Activity from, Class<?> type) {
        // A one-element array lets the polling lambda hand the found intent back out.
        Intent[] found = new Intent[1];
        // A single full-screen canvas is reused for every drawn frame; what is drawn on it is
        // never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TestApp.waitFor(() -> {
            // Drains the queued started intents in order until the first one for the wanted class;
            // intents for other classes met on the way are dropped.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            if (found[0] == null) {
                View root = from.getWindow().getDecorView();
                // View.draw takes animation time from the attach info's drawing time; setting the
                // hidden mDrawingTime field to the looper's uptime makes each frame advance
                // animations to that moment.
                ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
                root.draw(canvas);
            }
            return found[0] != null;
        }, 30000);
        return found[0];
    }

    /**
     * The scanning screen the camera started. Its scan animation loops (lottie_loop); Robolectric's ValueAnimator
     * shadow cuts an endless repeat count to one repeat, so the test gives it the three repeats detection waits for.
     */
    static ScanningActivity scan(Activity from) {
        // The controller stops after create, so the repeat count is changed before the later
        // lifecycle steps run.
        ActivityController<ScanningActivity> scan = Robolectric.buildActivity(ScanningActivity.class, started(from, ScanningActivity.class)).create();
        ((LottieAnimationView) scan.get().findViewById(R.id.lottie_anim_view)).setRepeatCount(3);
        // postCreate gets null because there is no saved state to restore.
        return scan.start().postCreate(null).resume().visible().get();
    }

    static List<String> texts(Activity a) {
        ShadowLooper.idleMainLooper();
        return TestApp.visibleTexts(a.getWindow().getDecorView());
    }

    /** Clicks the home card at the given position of the first tab (0 = aging). */
    public static void clickCard(HomeActivity home, int position) {
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment for tab 0, whose view holds the card list.
        Fragment future = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = future.getView().findViewById(R.id.recyclerView);
        // The scroll and the idle after it lay out the row, so its view holder exists when
        // clicked.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the home card through the camera shot and the scan to the intent of the result screen. */
    static Intent shootAndScan(int card, Class<?> result) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = TestApp.home(null).get();
        clickCard(home, card);
        MultiCameraActivity camera = next(home, MultiCameraActivity.class);
        camera.findViewById(R.id.capture_button).performClick();
        // The scanning screen leads to the result screen; this returns that intent without
        // building the result.
        return started(scan(camera), result);
    }

    /**
     * The result screen behind its gate: unsubscribed it shows the lock, whose subscribe button lies on the screen
     * and opens the subscription page, and makes no picture. Once the user is subscribed it shows the
     * merged picture and its share button. Returns the open screen.
     */
    static <T extends Activity> T throughGate(Class<T> type, Intent intent) {
        // Uses the merged-picture view; the baby result passes its own image id instead.
        return throughGate(type, intent, R.id.img_result_merge);
    }

    static <T extends Activity> T throughGate(Class<T> type, Intent intent, int imageId) {
        T locked = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.waitFor(() -> isShown(locked, R.id.result_subscription_container), 10000);
        // Two more seconds let any picture work get its chance, so the following check that no
        // picture is shown means something.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(pictureShown(locked, imageId));
        View subscribe = locked.findViewById(R.id.result_subscription_container);
        while (shadowOf(locked).getNextStartedActivity() != null) ;
        TestApp.tap(subscribe);
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(locked).getNextStartedActivity().getComponent().getClassName());
        // The subscription page is only recorded, never run; the flag is set directly, and the
        // open screen is a new instance built from the same intent.
        SubscriptionPrefs.setSubscribed(true);
        T open = Robolectric.buildActivity(type, intent).setup().get();
        TestApp.waitFor(() -> pictureShown(open, imageId), 20000);
        assertFalse(isShown(open, R.id.result_subscription_container));
        assertTrue(TestApp.onScreen(open.findViewById(R.id.btn_share)));
        return open;
    }

    /** The text of a shown TextView (the placeholder layouts stack views, so some lie below the screen's edge). */
    static String shown(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        TextView v = a.findViewById(id);
        // Returns null for a missing or hidden view, so comparing it with an expected string fails
        // when the text is off screen.
        return v != null && v.isShown() ? v.getText().toString() : null;
    }

    /** True once the image view shows a made picture (not the layout's placeholder) and loading is over. */
    static boolean pictureShown(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        // Drawables from the same resource share a ConstantState, so the final check rules out the
        // launcher icon set as a placeholder.
        return d instanceof BitmapDrawable && !isShown(a, R.id.cl_loading)
                && d.getConstantState() != a.getDrawable(R.mipmap.ic_launcher).getConstantState();
    }

    public static boolean isShown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    @Test
    public void agingFromHomeShowsTheFaceAt50AndStoresIt() {
        // Card 0 is the aging card.
        Intent intent = shootAndScan(0, AgingShutterResultActivity.class);
        AgingShutterResultActivity aging = throughGate(AgingShutterResultActivity.class, intent);
        assertTrue(texts(aging).containsAll(Arrays.asList("Your face at the age of", "50")));
        // The result is stored in the app's files folder under camera/aging as well as shown.
        assertTrue(new File(aging.getFilesDir(), "camera/aging/aging40.jpg").exists());
    }

    /** A photo picked from the gallery fills the screen, so its crop holds the face and reaches the result. */
    @Test
    public void agingFromAGalleryPhotoPassesTheFaceCheck() throws Exception {
        // Storage access is granted too, because this test opens the gallery picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = TestApp.home(null).get();
        clickCard(home, 0);
        MultiCameraActivity camera = next(home, MultiCameraActivity.class);
        TestApp.tap(camera.findViewById(R.id.iv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Replaying RESULT_OK with a file Uri of a generated photo gives the camera the same
        // answer a gallery pick would.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo("gallery.jpg", Color.rgb(235, 200, 170)))));
        ShadowLooper.idleMainLooper();
        // After a pick the shutter is hidden and the confirm button takes its place.
        assertFalse(isShown(camera, R.id.capture_button));
        TestApp.tap(camera.findViewById(R.id.img_confirm));
        throughGate(AgingShutterResultActivity.class, started(scan(camera), AgingShutterResultActivity.class));
    }

    @Test
    public void genderSwitchFromHomeShowsTheMergedFaceThenAnotherChoice() {
        // Card 3 is the gender switch card.
        GenderSwitchResultActivity gender = throughGate(GenderSwitchResultActivity.class, shootAndScan(3, GenderSwitchResultActivity.class));
        assertTrue(texts(gender).containsAll(Arrays.asList("Student", "Leisure", "Business")));
        View leisure = gender.findViewById(R.id.selector_middle);
        assertTrue(TestApp.onScreen(leisure) && TestApp.onScreen(gender.findViewById(R.id.btn_save)));
        // The first drawable is kept so the wait can end only once a different drawable object is
        // shown for the new choice.
        Drawable student = ((ImageView) gender.findViewById(R.id.img_result_merge)).getDrawable();
        leisure.performClick();
        TestApp.waitFor(() -> pictureShown(gender, R.id.img_result_merge)
                && ((ImageView) gender.findViewById(R.id.img_result_merge)).getDrawable() != student, 20000);
    }

    @Test
    public void exoticBlendFromHomeShowsTheMergedFace() {
        // Card 4 is the exotic blend card.
        ExoticBlendResultActivity exotic = throughGate(ExoticBlendResultActivity.class, shootAndScan(4, ExoticBlendResultActivity.class));
        assertTrue(texts(exotic).contains("Me as Maori"));
        assertTrue(texts(exotic).toString(), texts(exotic).contains("Get Maori my new look"));
    }

    /** A watched video lifts the lock as the subscription does. */
    @Test
    public void youngerFromHomeShowsTheMergedFaceAfterAWatchedVideo() {
        // Built directly rather than through the gate, because this route unlocks the result by
        // video instead of subscription.
        YoungerResultActivity younger = Robolectric.buildActivity(YoungerResultActivity.class, shootAndScan(5, YoungerResultActivity.class)).setup().get();
        TestApp.waitFor(() -> isShown(younger, R.id.result_watch_video_container), 10000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(pictureShown(younger, R.id.img_result_merge));
        // With test fill on, a video is ready when the button is tapped; finishShown then hands
        // over the reward as if the video had been watched.
        MoPubRewardedVideos.setTestFill(true);
        TestApp.tap(younger.findViewById(R.id.result_watch_video_container));
        // Two seconds let the tap load and show the video before the reward is delivered.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MoPubRewardedVideos.finishShown(new MoPubReward("unlock", 1));
        TestApp.waitFor(() -> pictureShown(younger, R.id.img_result_merge), 20000);
        assertFalse(isShown(younger, R.id.result_watch_video_container));
        assertTrue(texts(younger).toString(), texts(younger).contains("Want to know your childhood photo? Try it now!"));
    }

    @Test
    public void agingReusesSavedResultsOnlyForTheSamePhoto() throws Exception {
        // Subscribed from the start, so every aging screen shows its picture without a gate.
        SubscriptionPrefs.setSubscribed(true);
        File first = photo("first.jpg", Color.rgb(235, 200, 170));
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera/aging/aging40.jpg");
        // The same photo twice must give identical saved bytes and an unchanged modified time,
        // meaning the saved file was reused, not rewritten.
        byte[] firstResult = aging(first, saved);
        long stamp = saved.lastModified();
        assertArrayEquals(firstResult, aging(first, saved));
        assertEquals("the same photo again shows the saved result", stamp, saved.lastModified());
        // Another face on the same background (same corners) gets a result of its own.
        assertFalse(Arrays.equals(firstResult, aging(photo("second.jpg", Color.rgb(60, 40, 30)), saved)));
    }

    /** A photo: a face-coloured disc on a grey gradient that is the same for every photo. */
    static File photo(String name, int face) throws Exception {
        // Photos are 480 by 640 with the same vertical grey gradient each time; only the colour of
        // the disc inside (90,120)-(390,520) differs between photos.
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, 640, Color.rgb(150, 160, 170), Color.rgb(70, 80, 90), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 480, 640, paint);
        paint.setShader(null);
        paint.setColor(face);
        canvas.drawOval(90, 120, 390, 520, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved as JPEG at quality 90 in the app's files folder; the stream closes before the
            // file is used.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The aging screen as the scan opens it for this photo; returns the saved "50" picture once it is shown. */
    static byte[] aging(File photo, File saved) throws Exception {
        FaceAttributes attributes = new FaceAttributes();
        // The aging screen is opened with face attributes that carry a gender.
        attributes.setGender("Female");
        AgingShutterResultActivity.start(RuntimeEnvironment.getApplication(), photo, attributes);
        // start() launches from the application context, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgingShutterResultActivity aging = Robolectric.buildActivity(AgingShutterResultActivity.class, intent).setup().get();
        // The picture is shown only after the result has been saved, so the file read next holds
        // this photo's result.
        TestApp.waitFor(() -> pictureShown(aging, R.id.img_result_merge), 20000);
        return Files.readAllBytes(saved.toPath());
    }

    @Test
    public void dailyFaceAsksTheBirthdayThenScoresTheFaceAndSavesTheReport() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = TestApp.home(null).get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Tab 1 is the daily face page.
        pager.setCurrentItem(1, false);
        assertTrue(texts(home).toString(), texts(home).containsAll(Arrays.asList("See what your face says today", "Daily health", "Scan my face")));
        ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.tv_forecast).performClick();
        MultiCameraActivity camera = next(home, MultiCameraActivity.class);
        assertTrue(texts(camera).contains("Keep the face in the middle of the screen"));
        camera.findViewById(R.id.capture_button).performClick();
        ScanningActivity scan = scan(camera);
        // Back, then staying, asks no birthday beyond the one that the read face asks.
        LottieAnimationView scanning = scan.findViewById(R.id.lottie_anim_view);
        // Pausing holds the scan so the back press and the cancel happen mid-scan, before
        // detection finishes.
        scanning.pauseAnimation();
        // ShadowDialog keeps every dialog shown during the test, so the count before backing out
        // is the baseline.
        int asked = birthdays().size();
        scan.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Cancelling the leave dialog keeps the user on the scanning screen.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(asked, birthdays().size());
        scanning.resumeAnimation();
        // Once resumed, the scan finishes and asks for the birthday exactly once in total.
        TestApp.waitFor(() -> birthdays().size() == 1, 20000);
        Dialog birthday = birthdays().get(0);
        WheelDatePicker wheel = birthday.findViewById(R.id.wheel_date_picker);
        // Month 8, day 1 is saved as stored sign 4.
        wheel.setMonth(8);
        wheel.setSelectedDay(1);
        birthday.findViewById(R.id.save_tv).performClick();
        assertEquals("1 August is Leo", 4, AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", -1));
        // Saving the birthday lets the scan go on to the beauty result.
        Intent intent = started(scan, BeautyResultActivity.class);

        BeautyResultActivity locked = Robolectric.buildActivity(BeautyResultActivity.class, intent).setup().get();
        BeautyReport report = AppPrefs.getInstance().getDailyFaceModel();
        int score = (int) report.getBeautyModel().getBeauty();
        // The score is read back from the saved report and must fall within 50 to 100.
        assertTrue(score >= 50 && score <= 100);
        assertEquals("My beauty score: " + score + "%", shown(locked, R.id.tv_top_content));
        assertEquals("Want to know your beauty score? Try it now!", shown(locked, R.id.tv_content));
        assertFalse(report.isPremium());
        // The locked report lists five cards; the subscribed one adds a sixth.
        assertEquals(5, ((RecyclerView) locked.findViewById(R.id.recycler)).getAdapter().getItemCount());

        SubscriptionPrefs.setSubscribed(true);
        BeautyResultActivity open = Robolectric.buildActivity(BeautyResultActivity.class, intent).setup().get();
        assertTrue(AppPrefs.getInstance().getDailyFaceModel().isPremium());
        assertEquals("the share card comes with the subscription", 6, ((RecyclerView) open.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    /** The birthday pickers shown so far. */
    static List<Dialog> birthdays() {
        // Only dialogs holding the wheel date picker count, so the leave dialog is left out.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.wheel_date_picker) != null).collect(Collectors.toList());
    }

    @Test
    public void babyFromTwoShotsRetakesABlankPartnerPhotoThenShowsTheBaby() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = TestApp.home(null).get();
        // Card 1 is the baby predictor card, which takes two shots in the same camera screen.
        clickCard(home, 1);
        MultiCameraActivity camera = next(home, MultiCameraActivity.class);
        assertEquals("You", shown(camera, R.id.tv_top));
        camera.findViewById(R.id.capture_button).performClick();
        TestApp.waitFor(() -> "Your partner".equals(shown(camera, R.id.tv_top)), 5000);
        Bitmap blank = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.GRAY);
        // A blank grey picture is queued, so the partner's shot has no face while the first shot
        // keeps the default picture.
        CameraView.setNextPicture(blank);
        camera.findViewById(R.id.capture_button).performClick();
        BabyPredictorScannerActivity scanner = next(camera, BabyPredictorScannerActivity.class);

        // Only the partner's photo has no face: the dialog leads to retaking that one photo.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null, 5000);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.visibleTexts(fail.getWindow().getDecorView()).contains("No clear face in your partner's photo. Please take it again."));
        // Confirming starts the camera again, for the partner's photo only.
        fail.findViewById(R.id.btn_confirm).performClick();
        Intent retake = started(scanner, MultiCameraActivity.class);
        MultiCameraActivity partner = Robolectric.buildActivity(MultiCameraActivity.class, retake).setup().get();
        assertEquals("Your partner", shown(partner, R.id.tv_top));
        partner.findViewById(R.id.capture_button).performClick();
        // The retake camera finishes with a result instead of starting a new scanner.
        TestApp.waitFor(partner::isFinishing, 5000);
        ShadowActivity.IntentForResult request = shadowOf(scanner).getNextStartedActivityForResult();
        // Forwards the partner camera's result code and intent to the scanner's pending request,
        // as the system would on return.
        shadowOf(scanner).receiveResult(request.intent, shadowOf(partner).getResultCode(), shadowOf(partner).getResultIntent());

        BabyPredictorResultActivity baby = throughGate(BabyPredictorResultActivity.class,
                started(scanner, BabyPredictorResultActivity.class), R.id.img_result);
        String label = shown(baby, R.id.tv_bubble);
        // The bubble text is one of three likeness labels; any of them passes.
        assertTrue(label, Arrays.asList("Looks like Dad", "Looks like Mom", "Looks like both of you").contains(label));
    }
}
