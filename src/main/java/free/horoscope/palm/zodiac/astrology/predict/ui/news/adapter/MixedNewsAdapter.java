/*
 * Feeds a RecyclerView of news documents whose rows cycle through three layouts by position: a
 * centred-picture row, a horizontal row and a right-picture row. getItemViewType picks the layout
 * from the position modulo 3, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder binds the document at that position. New documents arrive through addItems,
 * which may insert an empty document so that the appended list does not end on a horizontal row.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.news.holder.HorizontalNewsViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.holder.NewsItemViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.news.holder.NewsViewHolderBase;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content_ui.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MixedNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     * appendItems changes it in place, including a list the caller passed in.
     */
    private List<Document> items;
    /**
     * Handed to every holder this adapter creates.
     */
    private OnItemClickListener<Document> itemClickListener;

    public MixedNewsAdapter(final List<Document> items, OnItemClickListener<Document> itemClickListener) {
        this.items = items != null ? items : new ArrayList<>();
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // Types 0 and 1 both use NewsItemViewHolder with different layouts, and type 2 uses
        // HorizontalNewsViewHolder; getItemViewType returns only these three values.
        if (viewType == 0) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_with_center_pic_holder, viewGroup, false);
            return new NewsItemViewHolder(v, itemClickListener);
        } else if (viewType == 2) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_horizontal_holder, viewGroup, false);
            return new HorizontalNewsViewHolder(v, itemClickListener);
        } else if (viewType == 1) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_with_right_pic_holder, viewGroup, false);
            return new NewsItemViewHolder(v, itemClickListener);
        }
        return null;
    }

    /**
     * The cast holds for every holder that onCreateViewHolder returns. getItem gives null when the
     * position is past the end.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ((NewsViewHolderBase) baseViewHolder).bind(getItem(position));
    }


    @Override
    public int getItemCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 1, 2, 3, 4 give types 0, 2, 1, 0, 2, so positions 1, 4, 7 and so
        // on are horizontal rows.
        final int mod = position % 3;
        int type = 0;
        switch (mod) {
            case 0:
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 1;
                break;
        }
        return type;
    }

    /**
     * The whole data set is reported changed, so every visible row rebinds, not only the new ones.
     */
    public void addItems(List<Document> items) {
        appendItems(items);
        notifyDataSetChanged();
    }

    /**
     * Even an empty batch runs the padding check against the current size.
     */
    private void appendItems(List<Document> items) {
        this.items.addAll(items);
        if(this.items.size() == 0) {
            return;
        }
        // When the last item would take the horizontal type, an empty document is inserted before it.
        if(getItemViewType(this.items.size() - 1) == 2) {
            // Example: with 5 documents, index 4 gives 4 % 3 = 1, which is type 2. The empty
            // document goes in at index 4 and the real last document moves to index 5, type 1. At
            // most one document is inserted per call.
            this.items.add(this.items.size() - 1, new Document());
        }
    }

    /**
     * Returns null for an index at or past the size, and for an empty list.
     */
    public Document getItem(int index) {
        return (items != null && !items.isEmpty() && items.size() > index) ? items.get(index) : null;
    }
}
