/*
 * Walks the palm flow from the home card at position 2 through camera capture and the scan to the
 * result screen. The result is built twice from the same intent: once unsubscribed, where it shows
 * the subscription lock, and once subscribed, where it shows four reading pages. It reuses
 * FaceJobsTest's helpers to click the card, wait for started screens and test visibility. Native
 * graphics mode gives real bitmaps, so the saved palm picture has content. The @After clears the
 * subscription flag so later tests start locked.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.detect;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.FaceJobsTest;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The palm scan: shutter, scan animation, the saved palm picture and the reading behind its gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PalmScanTest {

    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
    }

    @Test
    public void palmFromHomeSavesThePalmAndShowsTheReadingBehindTheGate() {
        // The camera screen opened from the card needs the camera permission granted on the shadow
        // application beforehand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = TestApp.home(null).get();
        FaceJobsTest.clickCard(home, 2);
        CameraActivity camera = FaceJobsTest.next(home, CameraActivity.class);
        // The scan loops until its third repeat; Robolectric cuts an endless repeat count to one, so give it three.
        LottieAnimationView scan = camera.findViewById(R.id.lottie_anim_view);
        // The count is set when the animation starts, so it replaces whatever count the screen
        // gave the scan before playing it.
        scan.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                scan.setRepeatCount(3);
            }
        });
        camera.findViewById(R.id.capture_button).performClick();
        // The camera starts ScanResultActivity only after the scan animation ends; started() draws
        // frames until then.
        Intent result = FaceJobsTest.started(camera, ScanResultActivity.class);
        // The captured picture is written under camera/palm in the app's files folder before the
        // result screen starts.
        assertTrue(new File(camera.getFilesDir(), "camera/palm/palm.jpg").length() > 0);

        ScanResultActivity locked = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        TestApp.waitFor(() -> FaceJobsTest.isShown(locked, R.id.result_subscription_container), 10000);
        // onScreen checks that the lock lies within the screen bounds, beyond just being shown.
        assertTrue(TestApp.onScreen(locked.findViewById(R.id.result_subscription_container)));

        SubscriptionPrefs.setSubscribed(true);
        // A new screen is built from the same intent, because the gate is decided when the screen
        // is created.
        ScanResultActivity open = Robolectric.buildActivity(ScanResultActivity.class, result).setup().get();
        // Two seconds of looper time let the reading pages fill before they are read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(FaceJobsTest.isShown(open, R.id.result_subscription_container));
        ViewPager pages = open.findViewById(R.id.horoscope_vp);
        assertEquals(4, pages.getAdapter().getCount());
        // The love page (page 0) shows one of three love texts; which one may vary, so any of them
        // passes.
        String love = ((TextView) pages.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        assertTrue(love, Arrays.asList(open.getString(R.string.detect_scan_result_love_0), open.getString(R.string.detect_scan_result_love_1),
                open.getString(R.string.detect_scan_result_love_2)).contains(love));
    }
}
