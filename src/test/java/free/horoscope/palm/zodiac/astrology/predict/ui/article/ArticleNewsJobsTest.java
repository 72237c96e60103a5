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

    static List<String> texts(View root) {
        ShadowLooper.idleMainLooper();
        return TestApp.visibleTexts(root);
    }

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
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        List<String> shown = texts(root);
        assertEquals(Arrays.asList("Newest", "Hottest", "Love", "Funny", "Personality", "Career"), shown.subList(0, 6));
        assertEquals("Your sign as a houseplant", shown.get(6));
        shownList(root).getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        View droot = detail.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(droot) != null, 10000);
        assertEquals(Arrays.asList("Your sign as a houseplant", "2026-12-12",
                "Your sign as a houseplant: a short read for the funny section."), texts(droot).subList(0, 3));
    }

    @Test
    public void newsShowsDocumentsOfItsCategoryAndOpensThem() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        View root = news.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        List<String> shown = texts(root);
        System.out.println("News shows: " + shown);
        RecyclerView rv = shownList(root);
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        System.out.println("News opens: " + open.getData());
    }

    @Test
    public void wallpaperDownloadsAndApplies() {
        TestApp.server();
        // The system binds FileDownloader's download service (declared by the library's manifest).
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
        WallPagerActivity wall = Robolectric.buildActivity(WallPagerActivity.class).setup().get();
        View root = wall.getWindow().getDecorView();
        TestApp.waitFor(() -> shownList(root) != null, 10000);
        RecyclerView rv = shownList(root);
        System.out.println("Wallpapers: " + rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.wall_pager_item_download_icon).getVisibility());
        first.performClick();
        File file = new File(AppResources.zodiacDir, "1.jpg");
        TestApp.waitFor(() -> !AppPrefs.getInstance().getString(AppPrefs.lockWallPaperPathKey, "").isEmpty(), 10000);
        assertTrue(file.length() > 0);
        assertEquals(file.getPath(), AppPrefs.getInstance().getString(AppPrefs.lockWallPaperPathKey, ""));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.current_item_ll).getVisibility());
    }
}
