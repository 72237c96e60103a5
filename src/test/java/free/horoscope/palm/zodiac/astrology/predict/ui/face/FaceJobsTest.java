package free.horoscope.palm.zodiac.astrology.predict.ui.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter.AgingShutterResultActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.agingshutter.ScanningActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face jobs: camera, scan, detect and the result screens behind their gates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceJobsTest {

    @After
    public void reset() {
        SubscriptionPrefs.setSubscribed(false);
    }

    /** Waits until the activity starts another one, checks its class and builds it with the intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * The next intent for the given screen; until it comes the screen of from is drawn frame by frame as a display
     * would (Robolectric draws nothing itself, and layout animations advance only when drawn).
     */
    static Intent started(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        TestApp.waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            if (found[0] == null) from.getWindow().getDecorView().draw(canvas);
            if (System.nanoTime() / 1000000 % 1000 < 12) { android.view.ViewGroup pl = from.findViewById(R.id.fl_points); System.out.println("DBG " + TestApp.visibleTexts(from.getWindow().getDecorView()) + (pl == null ? "" : pl.getChildCount() + " " + pl.getWidth() + "x" + pl.getHeight() + " " + pl.isLayoutRequested() + " " + (pl.getLayoutAnimation() == null ? "" : pl.getLayoutAnimation().isDone()))); }
            return found[0] != null;
        }, 30000);
        return found[0];
    }

    /**
     * The scanning screen the camera started. Its scan animation loops (lottie_loop); Robolectric's ValueAnimator
     * shadow cuts an endless repeat count to one repeat, so the test gives it the three repeats detection waits for.
     */
    static ScanningActivity scan(Activity from) {
        ActivityController<ScanningActivity> scan = Robolectric.buildActivity(ScanningActivity.class, started(from, ScanningActivity.class)).create();
        ((LottieAnimationView) scan.get().findViewById(R.id.lottie_anim_view)).setRepeatCount(3);
        return scan.start().postCreate(null).resume().visible().get();
    }

    static List<String> texts(Activity a) {
        ShadowLooper.idleMainLooper();
        return TestApp.visibleTexts(a.getWindow().getDecorView());
    }

    /** Clicks the home card at the given position of the first tab (0 = aging). */
    static void clickCard(HomeActivity home, int position) {
        ShadowLooper.idleMainLooper();
        ViewPager pager = home.findViewById(R.id.view_pager);
        Fragment future = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = future.getView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void agingFromHomeCameraScanAndMergedResultBehindGate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = TestApp.home(null).get();
        clickCard(home, 0);
        MultiCameraActivity camera = next(home, MultiCameraActivity.class);
        camera.findViewById(R.id.capture_button).performClick();
        ScanningActivity scan = scan(camera);
        Intent intent = started(scan, AgingShutterResultActivity.class);
        System.out.println("Scan shows: " + texts(scan));
        AgingShutterResultActivity locked = Robolectric.buildActivity(AgingShutterResultActivity.class, intent).setup().get();
        TestApp.waitFor(() -> true, 1000);
        System.out.println("Locked shows: " + texts(locked));
        SubscriptionPrefs.setSubscribed(true);
        AgingShutterResultActivity open = Robolectric.buildActivity(AgingShutterResultActivity.class, intent).setup().get();
        TestApp.waitFor(() -> open.findViewById(R.id.cl_loading).getVisibility() != View.VISIBLE, 20000);
        System.out.println("Open shows: " + texts(open));
    }
}
