/*
 * Shared Robolectric helpers. server() starts one ContentServer lazily and publishes its address
 * through two system properties, so it must run before the app reads them; home() repeats the
 * launcher-to-home start. The other helpers read state the app leaves behind: the AppPrefs
 * preference file through reflection, started activities through shadows and on-screen texts. The
 * rest run the main looper until a condition holds, tap views as a user does and render a view to
 * PNG.
 */
package free.horoscope.palm.zodiac.astrology.predict;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.ContentServer;

/** Test helpers: the replacement server on loopback (started once per JVM) and screen reading. */
public final class TestApp {
    /**
     * Shared by every test in the JVM; reads and writes go through the synchronized server().
     */
    private static ContentServer server;

    private TestApp() {
    }

    /** Starts the replacement server and points the app's host setting at it. */
    public static synchronized ContentServer server() {
        if (server == null) {
            try {
                server = new ContentServer();
                // start is given 0 and returns the port, which is then published in both
                // properties.
                int port = server.start(0);
                System.setProperty("horoscope.server.url", "http://127.0.0.1:" + port);
                // Both properties name the same server; only the face URL ends with a slash.
                System.setProperty("horoscope.face.url", "http://127.0.0.1:" + port + "/");
            } catch (IOException e) {
                // Turns the checked failure into an unchecked one, so the calling test fails at
                // once.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * The app's start as the host runs it: LauncherActivity with the given extras, then the HomeActivity it hands on
     * to, set up with the intent the launcher sent.
     */
    public static org.robolectric.android.controller.ActivityController<free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity> home(android.os.Bundle extras) {
        server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // With null extras the plain launcher intent is used.
        if (extras != null) launch.putExtras(extras);
        free.horoscope.palm.zodiac.astrology.predict.ui.LauncherActivity launcher =
                org.robolectric.Robolectric.buildActivity(free.horoscope.palm.zodiac.astrology.predict.ui.LauncherActivity.class, launch).setup().get();
        Intent next = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Same fallback as the start test: the hand-off may be recorded on the application or on
        // the launcher.
        if (next == null) next = nextStarted(launcher);
        // Returns the controller after setup, so the caller can drive further lifecycle steps or
        // read the activity.
        return org.robolectric.Robolectric.buildActivity(free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity.class, next).setup();
    }

    /** The file behind AppPrefs (it outlives a test in this JVM; AppPrefs has no remove or clear). */
    public static android.content.SharedPreferences prefs() {
        try {
            // Looks up the static field by its name "sharedPreferences"; if the field is renamed,
            // the NoSuchFieldException is rethrown as IllegalStateException.
            java.lang.reflect.Field f = free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs.class.getDeclaredField("sharedPreferences");
            f.setAccessible(true);
            // The receiver is null because the field is static.
            return (android.content.SharedPreferences) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and waits for background work (network on io threads) until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before the first pass, so one that already holds returns at
        // once.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass runs 10 ms of main-looper time and then sleeps 10 ms of real time, so
            // background threads can post their results; the timeout is counted in wall-clock
            // time.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity of the given class that {@code from} started, skipping others. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent i;
        // Each call takes one intent off the queue, so non-matching intents are discarded; the
        // error is thrown once the queue is empty.
        while ((i = nextStarted(from)) != null) {
            if (i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /** All shown texts under a view, also those outside the window (rows can be taller than their list). */
    public static List<String> shownTexts(View v, List<String> out) {
        // Unlike visibleTexts, this does not check the window bounds and keeps empty texts.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The texts of every TextView under a view that is shown on screen, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view ends the walk for its whole subtree.
        if (!v.isShown()) return;
        // Counts a TextView only if it has text and some part of it lies inside the window.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new android.graphics.Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** True when the view is shown with a size and lies whole within the window. */
    public static boolean onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        // A 100 by 40 view half scrolled out gives a visible rect of 100 by 20 and so is not on
        // screen.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
                && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /** Taps a control as a user does: brought into the window if a list holds it, it must lie whole within it with a size. */
    public static void tap(View v) {
        // The rectangle is in the view's own coordinates and covers all of it; true asks the
        // parents to scroll at once, without animation.
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // Runs the scroll and layout it caused before checking the position.
        ShadowLooper.idleMainLooper();
        if (!onScreen(v)) throw new AssertionError("not within the window with a size: " + v);
        v.performClick();
    }

    /** Draws a view into a PNG file. */
    public static File screenshot(View root, File file) throws IOException {
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out still yields a 1 by 1
        // image.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the output folder if it is missing; nothing happens if it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
