/*
 * Covers the article list and its detail screen, the news tabs, and the lock-screen wallpaper
 * picker, both online against TestApp.server() and offline. Lists fill from replies that arrive
 * later, so tests poll with TestApp.waitFor until shownList finds a filled, shown RecyclerView,
 * and read text through texts, which idles the looper first. The wallpaper tests share one folder
 * on disk, so each clears it before starting. offline() empties the shadow ConnectivityManager so
 * every connectivity query the app makes sees no network.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.liulishuo.filedownloader.services.FileDownloadService;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import android.content.Context;
import android.net.ConnectivityManager;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import java.util.Arrays;
import java.util.List;

import free.horoscope.palm.zodiac.astrology.predict.TestApp;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.WallPagerActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.NewsActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.ArticleActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail.ArticleDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article list and detail, news, lock-screen wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class ArticleNewsJobsTest {

    /**
     * Idling first lets posted adapter and view updates land before the visible text is gathered.
     */
    static List<String> texts(View root) {
        ShadowLooper.idleMainLooper();
        return TestApp.visibleTexts(root);
    }

    /**
     * Depth-first search in child order that returns the first match; a hidden or empty
     * RecyclerView is passed over, though its own children are still searched. A null result means
     * nothing is loaded yet, which waitFor callers treat as "keep polling".
     */
    static RecyclerView shownList(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getChildCount() > 0) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = shownList(((android.view.ViewGroup) root).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void articleListOpensAnArticle() {
        TestApp.server();
        ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list fills only once the server reply is parsed, so this waits up to ten seconds for
        // the first row to appear.
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        List<String> shown = texts(root);
        // The first six texts are the tab titles in order, and the seventh is the title of the
        // first article row.
        assertEquals(Arrays.asList("Newest", "Hottest", "Love", "Funny", "Personality", "Career"), shown.subList(0, 6));
        assertEquals("Your sign as a houseplant", shown.get(6));
        shownList(root).getChildAt(0).performClick();
        // The shadow records the started intent without running it, so the test builds the detail
        // screen itself from that same intent.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        View droot = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(droot) != null, 10000);
        // The detail shows title, date and body as its first three texts, taken from the article
        // opened at the row.
        assertEquals(Arrays.asList("Your sign as a houseplant", "2026-12-12",
                "Your sign as a houseplant: a short read for the funny section."), texts(droot).subList(0, 3));
    }

    @Test
    public void newsShowsDocumentsOfItsCategoryAndOpensThem() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        View root = news.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        List<String> shown = texts(root);
        // "News" appears twice here, once as the screen title and once as a tab label, so both
        // positions are checked.
        assertEquals(Arrays.asList("News", "Top stories", "Tech", "Sport", "Entertainment", "News", "Lifestyle"), shown.subList(0, 7));
        assertEquals("City council approves new riverside park plan", shown.get(7));
        RecyclerView rv = shownList(root);
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertNotNull(open);
        // A row opens an outside viewer through ACTION_VIEW with the document's address as data,
        // not an in-app screen.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://news.example/city-council-approves-new-riverside-park-plan", open.getDataString());
        android.support.v4.view.ViewPager pager = news.findViewById(R.id.news_viewpager);
        // Turns to the second tab without animation; that page loads its own list, hence the wait
        // on one of its titles.
        pager.setCurrentItem(1, false);
        TestApp.waitFor(() -> texts(root).contains("Five settings that make your phone battery last longer"), 10000);
        TestApp.waitFor(() -> { // the Tech list ends with a promoted document (its picture may still be loading)
            // The scroll is redone on every poll, because rows may still be arriving; the large
            // offset reaches the end of the list so the last row is laid out and its label becomes
            // visible.
            shownList(pager.getChildAt(1)).scrollBy(0, 100000);
            return texts(root).contains("Sponsored");
        }, 10000);
    }

    @Test
    public void wallpaperDownloadsAndApplies() {
        TestApp.server();
        clearWallpapers();
        // The system binds FileDownloader's download service (declared by the library's manifest).
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registering the service's binder with the shadow application makes the app's bindService
        // call connect in-process, so the download can run inside the test.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        WallPagerActivity wall = Robolectric.buildActivity(WallPagerActivity.class).setup().get();
        View root = wall.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        RecyclerView rv = shownList(root);
        View first = rv.getChildAt(0);
        first.performClick();
        // The first wallpaper is saved as 1.jpg in the wallpaper folder. The test waits on the
        // stored preference path as the sign that the picture was applied, then checks the file
        // length to confirm bytes were written.
        File file = new File(AppResources.zodiacDir, "1.jpg");
        TestApp.waitFor(() -> file.getPath().equals(AppPrefs.getInstance().getString(AppPrefs.lockWallPaperPathKey, "")), 10000);
        assertTrue(file.length() > 0);
        // After applying, the first row shows its current-wallpaper marker.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.current_item_ll).getVisibility());
    }

    /** The wallpaper folder is fixed when first read, so files of earlier tests in this JVM stay: clear them. */
    static void clearWallpapers() {
        // listFiles returns null when the folder does not exist yet, which is the case before any
        // test has written to it.
        File[] files = new File(AppResources.zodiacDir).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and both the wifi and mobile entries covers every route by
        // which the app might look for a connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Offline: the article list shows the no-network view; wallpapers fall back to saved files, else the error panel. */
    @Test
    public void offlineListsShowErrorOrSavedWallpapers() throws Exception {
        TestApp.server();
        offline();
        clearWallpapers();
        ArticleActivity list = Robolectric.buildActivity(ArticleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The MultiStateView is reached as the parent of the refresh layout; a missing refresh
        // layout gives null and fails the next assertion instead of throwing.
        MultiStateView state = list.findViewById(R.id.refresh_layout) == null ? null : (MultiStateView) list.findViewById(R.id.refresh_layout).getParent();
        assertNotNull(state);
        // Offline, a single idle is enough for the article list to switch to its error view; no
        // polling is needed.
        assertTrue(state.getViewAt(MultiStateView.VIEW_STATE_ERROR).isShown());

        WallPagerActivity empty = Robolectric.buildActivity(WallPagerActivity.class).setup().get();
        // With no network and an empty folder, the wallpaper screen shows its error notice instead
        // of a list.
        TestApp.waitFor(() -> empty.findViewById(R.id.error_notice_ll).isShown(), 10000);

        // An empty file is enough here: its path is stored as the current wallpaper. The screen
        // then lists just this one saved item, marked current and with no download icon.
        File saved = new File(AppResources.zodiacDir, "saved.jpg");
        saved.getParentFile().mkdirs();
        new FileOutputStream(saved).close();
        AppPrefs.getInstance().putString2(AppPrefs.lockWallPaperPathKey, saved.getPath());
        WallPagerActivity wall = Robolectric.buildActivity(WallPagerActivity.class).setup().get();
        View root = wall.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        assertEquals(1, shownList(root).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shownList(root).getChildAt(0).findViewById(R.id.current_item_ll).getVisibility());
        assertEquals(View.GONE, shownList(root).getChildAt(0).findViewById(R.id.wall_pager_item_download_icon).getVisibility());
    }
}
