/*
 * Binds one list row that holds its own horizontal strip of news, filled by a request for 4
 * documents in the public category field. bind rebuilds the layout manager and NewsAdapter on
 * every call and then loads. When the application's advertising id is still empty, loading is
 * deferred by handing this holder to initNewsManager, and onLoadComplete repeats loadItems.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter.NewsAdapter;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content.services.api.callbacks.ContentCallback;
import io.mobitech.content_ui.interfaces.EndlessScrollListener;
import io.mobitech.content_ui.interfaces.OnItemClickListener;
import io.mobitech.content_ui.interfaces.OnLoadCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class HorizontalNewsViewHolder extends NewsViewHolderBase implements OnLoadCompleteListener {

    /**
     * Comma-separated category ids sent with the fetch. The owner must set it before bind, because
     * it is read when loading starts.
     */
    public String category = null;

    private TextView titleView;
    private RecyclerView recyclerView;
    private NewsAdapter adapter;

    public HorizontalNewsViewHolder(View view, OnItemClickListener<Document> listener) {
        super(view, listener);
        titleView = (TextView) view.findViewById(R.id.item_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }

    /**
     * The Document only gates binding: a null one leaves the row untouched, while any other value
     * triggers a fresh adapter and fetch regardless of its contents.
     */
    @Override
    public void bind(Document document) {
        if (document == null) {
            return;
        }

        // Uses the application instance as context rather than the item view's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(HoroscopeApplication.getInstance());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new NewsAdapter(null, listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        loadItems();
        // onLoadMore is empty, so this strip never asks for more than the first batch.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int position, int totalItemsCount, RecyclerView view) {
            }

            @Override
            public void onScroll(RecyclerView view, int dx, int dy) {
            }
        });
    }

    private void loadItems() {
        titleView.setText("horizontal item");
        // to be sure that contentManager is initialized
        if (!TextUtils.isEmpty(HoroscopeApplication.getAppInstance().getAdvertisingId())) {
            HoroscopeApplication.getAppInstance().getNewsManager().fetchContent(category, 4, new ContentCallback() {
                @Override
                public void processResult(Object result, Context context) {
                    onResult((List) result, context);
                }

                public void onResult(List<Document> result, Context context) {
                    List<Document> documents = result;
                    if (documents == null) {
                        documents = new ArrayList<Document>();
                    }
                    adapter.addItems(documents);
                }
            });
        } else {
            HoroscopeApplication.getAppInstance().initNewsManager(this);
        }
    }

    @Override
    public void onLoadComplete() {
        loadItems();
    }
}
