/*
 * Shows a vertical, endlessly scrolling list of news documents for one category and sends item
 * clicks to the hosting activity. newInstance packs the category's comma-joined inner ids into the
 * arguments, and initView reads them back, wires the list and the retry views, then calls
 * loadNews. loadNews fetches from the application's news manager. While no advertising id is
 * known, it instead asks the application to initialize the manager with this fragment as listener,
 * and onLoadComplete restarts loading. A MultiStateView switches between loading, content, empty
 * and error states as results arrive.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.EmptyView;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.NoNetworkView;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RecyclerPageBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter.MixedNewsAdapter;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.model.NewsCategory;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content_ui.fragments.OrganicContentFragment;
import io.mobitech.content_ui.interfaces.EndlessScrollListener;
import io.mobitech.content_ui.interfaces.OnItemClickListener;
import io.mobitech.content_ui.interfaces.OnLoadCompleteListener;
import io.mobitech.content_ui.interfaces.OnNewsClickListener;

public class CategoryNewsFragment extends BaseFragment<RecyclerPageBinding> implements OnLoadCompleteListener {

    public static final String TAG = OrganicContentFragment.class.getName();
    private MixedNewsAdapter adapter;
    private String category;
    private OnNewsClickListener newsClickListener;

    /**
     * Stores the ids as one string such as "9,14" for TECH. category must be non-null, since its
     * method is called directly.
     */
    public static final CategoryNewsFragment newInstance(NewsCategory category) {
        CategoryNewsFragment fragment = new CategoryNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_CATEGORY", category.getInnerCategoryIds());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity becomes the click target only if it implements OnNewsClickListener; otherwise
     * newsClickListener stays null and item clicks do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof OnNewsClickListener) {
            newsClickListener = (OnNewsClickListener) activity;
        }
    }

    /**
     * Passed to the adapter so each tapped Document is forwarded by its click URL; null documents
     * are dropped.
     */
    private OnItemClickListener<Document> itemClickListener = new OnItemClickListener<Document>() {
        @Override
        public void onItemClick(Document document) {
            handleItemClick(document);
        }

        public void handleItemClick(Document document) {
            if (document == null) {
                return;
            }
            if (newsClickListener != null) {
                newsClickListener.onNewsClick(document.getClickUrl());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_user_news;
    }

    /**
     * Expects the arguments set by newInstance, because the category is read from them without a
     * null check. The adapter must exist before loadNews runs, because the fetch callback appends
     * to it.
     */
    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        category = args.getString("EXTRA_CATEGORY");
        setupRecyclerView();
        setupEmptyViews();
        loadNews(true);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        adapter = new MixedNewsAdapter(null, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Reaching the end of the list fetches another batch with isReset false, so the current
        // view state is kept instead of switching to the loading view.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int position, int totalItemsCount, RecyclerView view) {
                loadNews(false);
            }

            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {
            }
        });
    }

    /**
     * Both retry views re-check connectivity. When it is back they reload with the loading state;
     * otherwise they show a short error toast.
     */
    private void setupEmptyViews() {
        // state 2: empty
        EmptyView emptyView = (EmptyView) binding.multiStateView.getViewAt(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setOnEmptyListener(() -> {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                loadNews(true);
            } else {
                Toast.makeText(getActivity(), R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });
        // state 1: no network
        NoNetworkView noNetworkView = (NoNetworkView) binding.multiStateView.getViewAt(MultiStateView.VIEW_STATE_ERROR);
        noNetworkView.setOnRetryListener(() -> {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                loadNews(true);
            } else {
                Toast.makeText(getActivity(), R.string.network_error_title, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * isReset only decides whether the loading view is shown. It does not clear the adapter, so
     * each successful fetch adds to the items already present.
     */
    private void loadNews(boolean isReset) {
        // Without a connection the error view is shown and nothing is requested.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            // no network
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            return;
        }

        // to be sure that contentManager is initialized
        if (!TextUtils.isEmpty(HoroscopeApplication.getAppInstance().getAdvertisingId())) {
            if (isReset) {
                // loading
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            }
            // Requests 5 documents for the stored category ids. An empty or missing batch adds
            // nothing, and the state is chosen from the total item count. An empty batch after
            // earlier batches therefore still shows content, and only a list with zero items shows
            // the empty view.
            HoroscopeApplication.getAppInstance().getNewsManager().fetchDocuments(category, 5, (documents, context) -> {
                if (ObjectUtils.isNotEmptyCollection(documents)) {
                    adapter.addItems(documents);
                }
                if (adapter.getItemCount() > 0) {
                    // content
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    // empty
                    binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            });
        } else {
            // Registers this fragment as OnLoadCompleteListener so that onLoadComplete can call
            // loadNews(true) again.
            HoroscopeApplication.getAppInstance().initNewsManager(this);
        }
    }

    /**
     * Restarts a full load with the loading view when the news manager signals completion.
     */
    @Override
    public void onLoadComplete() {
        loadNews(true);
    }
}
