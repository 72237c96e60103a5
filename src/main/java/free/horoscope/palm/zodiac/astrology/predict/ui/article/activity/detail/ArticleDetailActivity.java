/*
 * Shows one article fetched by category and id. start packs both into an intent, and initView
 * reads them back and asks the presenter to load. The presenter then drives the multi-state view
 * through showLoading, showContent, showError and showArticle. showArticle builds a vertical list
 * of the article's items under a header with cover image, title and publication time. The error
 * view's retry reloads only when a network is available and otherwise shows a toast.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.article.activity.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.NoNetworkView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ArticleDetailBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.ArticleDetail;
import free.horoscope.palm.zodiac.astrology.predict.ui.article.adapter.ArticleListAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class ArticleDetailActivity extends MvpFragment
        implements ArticleDetailContract.View2 {

    /**
     * Intent extra keys shared by start, which writes them, and initView, which reads them.
     */
    private static String EXTRA_CATEGORY = "mIntentCategory";
    private static String EXTRA_ID = "mIntentId";

    private String category;
    private int articleId;
    private ArticleListAdapter adapter;

    @Override
    protected MvpContract.Presenter createPresenter() {
        return createArticlePresenter();
    }

    public static void start(Context context, String category, int id) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        // Starting an activity from a non-Activity context such as an application context requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(EXTRA_CATEGORY, category);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_article_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without an intent, category stays null and the id stays 0, and the load below still runs
        // with those values.
        if (null != getIntent()) {
            category = getIntent().getStringExtra(EXTRA_CATEGORY);
            // Falls back to 0 when the extra is absent.
            articleId = getIntent().getIntExtra(EXTRA_ID, 0);
        }
        ((ArticleDetailContract.Presenter) presenter).loadArticle(category, articleId);

    }

    @Override
    protected void initData() {
        setupNetworkRetry();
    }

    /**
     * Must run after the binding exists, because it looks up the error view inside the multi-state
     * view.
     */
    private void setupNetworkRetry() {
        // state 1 is the no-network view
        ((NoNetworkView) ((ArticleDetailBinding) binding).multiStateView.getViewAt(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(() -> {
            // Reuses the category and id captured in initView, so a retry requests the same
            // article.
            if (NetworkUtil.isNetworkAvailable(this)) {
                ((ArticleDetailContract.Presenter) presenter).loadArticle(category, articleId);
            } else {
                Toast.makeText(this, R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * createPresenter delegates here, so overriding this method swaps the presenter without
     * touching the base class hook.
     */
    protected ArticleDetailContract.Presenter createArticlePresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    public void showLoading() {
        ((ArticleDetailBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void showContent() {
        ((ArticleDetailBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void showError() {
        ((ArticleDetailBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onMessageEvent(String event) {
        // Only REFRESH_ARTICLE_DETAIL_LIST has an effect: it redraws rows from the adapter's
        // current items without reloading.
        switch (event) {
            case "REFRESH_ARTICLE_DETAIL_LIST":
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Puts the multi-state view back to content before the base teardown runs.
        showContent();
        super.onDestroy();
    }

    @Override
    public void showArticle(ArticleDetail article) {
        ((ArticleDetailBinding) binding).multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((ArticleDetailBinding) binding).recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the list the presenter filled, so rows appear in paragraph order.
        adapter = new ArticleListAdapter(article.getArticleItems());

        // Inflated with no parent, then added as the list header so it scrolls with the article
        // rows.
        View headerView = LayoutInflater.from(this).inflate(
                R.layout.layout_article_detail_header_pic, null);
        ImageView coverImg = (ImageView) headerView.findViewById(R.id.article_header_cove_iv);
        TextView titleTv = (TextView) headerView.findViewById(R.id.article_header_text_tv);
        TextView timeTv = (TextView) headerView.findViewById(R.id.article_header_time_tv);
        Glide.with(coverImg).load(article.getImage()).into(coverImg);
        titleTv.setText(article.getTitle());
        timeTv.setText(article.getPubTime());
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        adapter.addHeaderView(headerView);
        ((ArticleDetailBinding) binding).recyclerView.setAdapter(adapter);
    }


    /**
     * Satisfies ContextProvider by returning this screen as the context.
     */
    @Override
    public Context getContext2() {
        return this;
    }

}
