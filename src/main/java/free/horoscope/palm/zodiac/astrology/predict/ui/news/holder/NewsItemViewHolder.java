/*
 * Binds one news Document into a single list row: thumbnail, promoted label, title, formatted
 * publish date, publisher text and a comma-joined category line. Taps on the row are forwarded to
 * the OnItemClickListener held by the base class.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.news.util.DateFormatter;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content.model.mobitech.Thumbnail;
import io.mobitech.content_ui.interfaces.OnItemClickListener;

import java.util.List;

public class NewsItemViewHolder extends NewsViewHolderBase {

    private ImageView imageView;
    private TextView titleView;
    private TextView dateView;
    private TextView publisherView;
    private TextView promotedView;
    private TextView categoryView;

    public NewsItemViewHolder(final View view, OnItemClickListener<Document> listener) {
        super(view, listener);
        imageView = (ImageView) view.findViewById(R.id.newsImageView);
        titleView = (TextView) view.findViewById(R.id.titleTextView);
        dateView = (TextView) view.findViewById(R.id.dateTextView);
        publisherView = (TextView) view.findViewById(R.id.publisherTextView);
        promotedView = (TextView) view.findViewById(R.id.promotedTextView);
        categoryView = (TextView) view.findViewById(R.id.category_textView);
    }

    /**
     * A null document leaves the row as it was. The click listener is replaced on each bind, so
     * the row reports the Document it currently shows.
     */
    @Override
    public void bind(final Document document) {
        if (document == null) {
            return;
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    document.isPromoted();
                    listener.onItemClick(document);
                }
            }
        });
        // Only the first thumbnail is loaded, through Glide into imageView. With a null or empty
        // list no image request is made.
        final List<Thumbnail> thumbnails = document.getThumbnails();
        if (thumbnails != null && !document.getThumbnails().isEmpty()) {
            Glide
                    .with(itemView.getContext())
                    .load(document.getThumbnails().get(0).getUrl())
                    .into(imageView);
        }
        if (document.isPromoted()) {
            promotedView.setVisibility(View.VISIBLE);
        } else {
            promotedView.setVisibility(View.GONE);
        }
        titleView.setText(document.getTitle());
        dateView.setText(DateFormatter.formatDate(document.getPublishedTime(), itemView.getContext()));
        // The publisher view is filled from getPromotedText, not from a separate publisher field.
        publisherView.setText(document.getPromotedText());

        // getCategories must not be null. The loop puts a comma between names but not after the
        // last, so ["Tech", "Science"] becomes "Tech,Science", and an empty list yields an empty
        // string.
        int categorySize = document.getCategories().size();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < categorySize; i++) {
            stringBuilder.append(document.getCategories().get(i));
            if (i != categorySize - 1) {
                stringBuilder.append(",");
            }
        }
        categoryView.setText(stringBuilder.toString());
    }
}
