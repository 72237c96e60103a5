/*
 * Shows the compatibility reading for two signs and two genders passed as Intent extras. initView
 * reads the extras and builds the sign pair label. initData sets up the toolbar and the score
 * header. loadData asks the presenter for the pair using lowercased sign names. The presenter
 * answers through showData or showNetworkError, and both hide the progress bar; showData also uses
 * the first result's percentage as the header score. Load-more and pull-to-refresh are both turned
 * off.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.MvpContract;
import free.horoscope.palm.zodiac.astrology.predict.base.MvpRecyclerFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.constant.AppResources;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.HoroRefreshHeader;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh.RecyclerRefreshLayout;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.DailyListBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.compatibility.CompatibilityResult;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.contract.CompatibilityContract;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.presenter.CompatibilityPresenterImpl;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.adapter.CompatibilityListAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.CompatibilityResultHeader;

import java.util.ArrayList;

public class CompatibilityResultActivity extends MvpRecyclerFragment<DailyListBinding, CompatibilityContract.Presenter, CompatibilityContract.CompatibilityContractView> implements CompatibilityContract.CompatibilityContractView {

    private int leftSign = 0;
    private int rightSign = 0;
    private int leftGender = 0;
    private int rightGender = 0;
    private CompatibilityResultHeader resultHeader;

    /**
     * The two sign names joined by "&", handed to the list adapter.
     */
    private String signPair;

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * The presenter is created through initRecyclerView, which only returns a new
     * CompatibilityPresenterImpl.
     */
    @Override
    protected CompatibilityContract.Presenter createPresenter() {
        return initRecyclerView();
    }

    /**
     * Started for result with code 1000, so the launching screen can recognise the return in
     * onActivityResult.
     */
    public static void start(Activity activity, int leftSign, int rightSign, int leftGender, int rightGender) {
        final Intent intent = createIntent(activity, leftSign, rightSign, leftGender, rightGender);
        activity.startActivityForResult(intent, 1000);
    }

    public static Intent createIntent(Context context, int leftSign, int rightSign, int leftGender, int rightGender) {
        Intent intent = new Intent(context, CompatibilityResultActivity.class);
        // With no braces, only addFlags depends on this check; the four extras are put in every
        // case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_SIGN_LEFT", leftSign);
            intent.putExtra("EXTRA_SIGN_RIGHT", rightSign);
            intent.putExtra("EXTRA_GENDER_LEFT", leftGender);
            intent.putExtra("EXTRA_GENDER_RIGHT", rightGender);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_compatibility_result;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.logEvent("lovecompatibility_resultpage_show");
    }

    protected CompatibilityContract.Presenter initRecyclerView() {
        return new CompatibilityPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing extras fall back to 0 for both signs and both genders.
        if (getIntent() != null) {
            leftSign = getIntent().getIntExtra("EXTRA_SIGN_LEFT", 0);
            rightSign = getIntent().getIntExtra("EXTRA_SIGN_RIGHT", 0);
            leftGender = getIntent().getIntExtra("EXTRA_GENDER_LEFT", 0);
            rightGender = getIntent().getIntExtra("EXTRA_GENDER_RIGHT", 0);
            signPair = AppResources.signNames.get(leftSign)
                    + "&" + AppResources.signNames.get(rightSign);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        initRefreshLayout();
        initEmptyView();
        binding.todayBackToTop.setOnClickListener(this::scrollToTop);

    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRefreshLayout().setEnabled(false);
    }

    private void initRefreshLayout() {
        setSupportActionBar(binding.commonToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            //title
            binding.commonToolbar.setTitle(getString(R.string.discovery_new_compatibility_title));
            binding.commonToolbar.setTitleTextColor(getResources().getColor(R.color.white));
            binding.commonToolbar.setNavigationOnClickListener(view -> finish());
        }
    }


    private void initEmptyView() {
        // Creates the header once and adds it to headerParent; later calls only rebind the signs
        // and genders.
        if (resultHeader == null) {
            resultHeader = new CompatibilityResultHeader(getContext2());
            binding.headerParent.addView(resultHeader);
        }
        resultHeader.bindData(leftSign, rightSign, leftGender, rightGender);
    }

    @Override
    protected void loadData() {
        // The progress bar stays visible until the presenter calls showData or showNetworkError,
        // both of which hide it.
        binding.progressBar.setVisibility(View.VISIBLE);
        ((CompatibilityContract.Presenter) presenter).requestCompatibility(
                AppResources.signNames.get(leftSign).toLowerCase(),
                AppResources.signNames.get(rightSign).toLowerCase());
    }

    @Override
    protected void loadMore() {
    }

    @Override
    protected View createHeaderView() {
        return new HoroRefreshHeader(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new CompatibilityListAdapter(signPair);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return null;
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener createItemClickListener() {
        return (adapter, view, position) -> {
        };
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int position) {
                super.onScrollStateChanged(recyclerView, position);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the last visible row is past index 4, for
                // example with rows 2 to 6 on screen, and hides again nearer the top.
                if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() > 4) {
                    binding.todayBackToTop.setVisibility(View.VISIBLE);
                } else {
                    binding.todayBackToTop.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        ((CompatibilityListAdapter) getAdapter()).clear();
        super.onDestroy();
    }

    @Override
    public void showData(ArrayList list) {
        binding.progressBar.setVisibility(View.GONE);
        super.showData(list);
        // Any exception while reading the score is swallowed so the list still shows, for example
        // when the first item is not a CompatibilityResult.
        try {
            if (resultHeader != null && list != null && list.size() > 0) {
                resultHeader.setScore(((CompatibilityResult) list.get(0)).getPercentage());
            }
        } catch (Exception e) {
            // no ops
        }
    }

    @Override
    public void showNetworkError() {
        binding.progressBar.setVisibility(View.GONE);
        super.showNetworkError();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public RecyclerRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public MultiStateView getMultiStateView() {
        return binding.multiStateView;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected boolean shouldShowRating() {
        return true;
    }

    private void scrollToTop(View v) {
        // Jumps straight to the first row without smooth scrolling.
        getRecyclerView().scrollToPosition(0);
    }
}
