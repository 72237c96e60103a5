/*
 * Adapts a list of news documents to a RecyclerView with a single view type. Each row is inflated
 * from the horizontal sub-item layout into a NewsItemViewHolder that is wired to the click
 * listener. The RecyclerView callbacks delegate to createHolder and bindHolder, which are public
 * so they can also be called directly. addItems appends documents and refreshes the whole list.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.news.holder.NewsItemViewHolder;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content_ui.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter {

    private List<Document> items;
    private OnItemClickListener<Document> itemClickListener;

    public NewsAdapter(final List<Document> items, OnItemClickListener<Document> itemClickListener) {
        // A null list is replaced by an empty one so addItems can append to it; a non-null list is
        // appended to in place.
        this.items = items != null ? items : new ArrayList<>();
        this.itemClickListener = itemClickListener;
    }

    /**
     * The id argument is ignored, because every row uses the same layout.
     */
    public NewsItemViewHolder createHolder(ViewGroup viewGroup, int id) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_item_horizontal_sub_item_holder, viewGroup, false);
        return new NewsItemViewHolder(v, itemClickListener);
    }

    /**
     * Binds null when the position is past the end of the list.
     */
    public void bindHolder(NewsItemViewHolder baseViewHolder, int position) {
        baseViewHolder.bind(getItem(position));
    }


    @Override
    public int getItemCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void addItems(List<Document> items) {
        // Documents are appended as given, with no padding, and the whole data set is reported
        // changed.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Document getItem(int index) {
        return (items != null && !items.isEmpty() && items.size() > index) ? items.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NewsItemViewHolder instances.
        bindHolder((NewsItemViewHolder) holder, position);
    }
}
