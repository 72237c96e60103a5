/*
 * Shows news as a tabbed pager with one page per news category, and opens clicked news URLs in a
 * Custom Tabs session. A background thread started in onCreate sets up CustomTabsHelper and stores
 * the session that onNewsClick later passes to openUrl, and onDestroy releases the helper. The
 * toolbar's up arrow finishes the activity.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.databinding.NewsBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter.NewsPagerAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.util.CustomTabsHelper;

import io.mobitech.content_ui.interfaces.OnNewsClickListener;

public class NewsActivity extends BaseActivity<NewsBinding> implements OnNewsClickListener {

    private NewsPagerAdapter pagerAdapter;
    /**
     * Written by the thread started in onCreate and read in onNewsClick; it stays null until that
     * thread assigns whatever createSession returned.
     */
    private android.support.customtabs.CustomTabsSession customTabsSession;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_news;
    }

    @Override
    protected void initData() {
        setupActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helper set-up and session creation run off the main thread; the empty Uri array gives
        // the new session no URLs.
        new Thread(() -> {
            CustomTabsHelper.init(this);
            this.customTabsSession = CustomTabsHelper.createSession(this, new Uri[0]);
        }).start();
    }

    @Override
    protected void initView() {
        pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild nearby category fragments.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(pagerAdapter);
        // Titles come from the adapter in enum order, the same order in which it creates its
        // fragments, so tab i labels page i.
        binding.tabLayout.setViewPager(binding.viewPager, pagerAdapter.getTabTitles());
        // All three callbacks are empty, so page changes trigger no extra work here.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupActionBar() {
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the up arrow, the title and the navigation
        // listener are all skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is hidden and the text is set on the toolbar directly, in
            // white.
            actionBar.setDisplayShowTitleEnabled(false);
            binding.toolbar.setTitle(getString(R.string.menu_news));
            binding.toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Called when a news item is clicked; hands the URL, the stored session and the resources to
     * CustomTabsHelper.
     */
    @Override
    public void onNewsClick(String url) {
        CustomTabsHelper.openUrl(this, customTabsSession, getResources(), url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are only logged here and are then passed to the superclass unchanged.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Logger.log("onKeyDown", "========");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The release comes after the superclass teardown and undoes the set-up done in onCreate.
        super.onDestroy();
        CustomTabsHelper.release();
    }
}
