/*
 * Shows a tabbed pager of article lists. initData attaches an ArticlePagerAdapter to the view
 * pager, links the tab strip to it with six localized titles, and makes the toolbar's navigation
 * button finish the screen. initView creates an ArticlePresenter, whose constructor passes itself
 * back through setPresenter. That stored reference is what onDestroy stops, after first posting a
 * string event on the default EventBus.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArtBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter.ArticlePagerAdapter;

public class ArticleActivity extends BaseActivity<ArtBinding> implements ArticleContract.View2 {

    private ArticleContract.Presenter presenter;
    /**
     * String resource ids for the tab labels, resolved in this order by getTabTitles.
     */
    private final int[] tabTitleResIds = {R.string.article_new, R.string.article_hot,
            R.string.article_love, R.string.article_funny, R.string.article_personality,
            R.string.article_career};

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_article;
    }

    @Override
    protected void initData() {
        ArticlePagerAdapter adapter = new ArticlePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(this.binding.viewPager, getTabTitles());
        binding.toolbar.setNavigationOnClickListener(v -> closeArticle());
    }

    @Override
    protected void initView() {
        new ArticlePresenter(this).start();
    }

    public String[] getTabTitles() {
        // Sized to match the six entries of tabTitleResIds while the loop runs to that array's
        // length, so the two must stay equal when a tab is added or removed.
        String[] titles = new String[6];
        for (int i = 0; i < tabTitleResIds.length; i++) {
            titles[i] = getResources().getString(tabTitleResIds[i]);
        }
        return titles;
    }

    @Override
    public void setPresenter(ArticleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Posted before the presenter is stopped and before the superclass teardown runs.
        org.greenrobot.eventbus.EventBus.getDefault().post(
                "DISCOVERY_RETURN_SHOW_AD");
        // The presenter is only set once initView has built one, so this guards a screen destroyed
        // before that.
        if (null != presenter) {
            presenter.stop();
        }
        super.onDestroy();
    }

    private void closeArticle() {
        finish();
    }

}
