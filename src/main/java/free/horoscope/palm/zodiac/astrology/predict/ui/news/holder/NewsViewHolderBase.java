/*
 * Common view holder for news rows. It keeps the item click listener for subclasses, and bind does
 * nothing unless a subclass overrides it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content_ui.interfaces.OnItemClickListener;

public class NewsViewHolderBase extends RecyclerView.ViewHolder {

    protected OnItemClickListener<Document> listener;

    public NewsViewHolderBase(View view, OnItemClickListener<Document> listener) {
        super(view);
        this.listener = listener;
    }

    public void bind(Document document) {
    }
}
