/*
 * Shows QuizzesTag items in a list built on BaseQuickAdapter, starting with no data. Holder
 * creation goes to createHolder, which inflates a QuizzesTagsItemBinding. convert casts the holder
 * and item, then bindItem calls the holder's bind, which sets the tag's name and image.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesTagsItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;

public class TagListAdapter extends BaseQuickAdapter {
    public TagListAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup v, int itemType) {
        return createHolder(v, itemType);
    }

    /**
     * The casts require holders made by createHolder and items of type QuizzesTag. Any other
     * type throws ClassCastException.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindItem((TagViewHolder) holder, (QuizzesTag) item);
    }

    protected TagViewHolder createHolder(ViewGroup v, int itemType) {
        // attachToParent is false because the RecyclerView adds the row to itself.
        return new TagViewHolder(QuizzesTagsItemBinding.inflate(mLayoutInflater, v, false));
    }

    protected void bindItem(TagViewHolder holder, QuizzesTag tag) {
        holder.bind(tag);
    }

    public class TagViewHolder extends BaseViewHolder<QuizzesTag, QuizzesTagsItemBinding> {
        public TagViewHolder(QuizzesTagsItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(QuizzesTag quizzesTag) {
            super.bind(quizzesTag);
            binding.title.setText(quizzesTag.getTagName());

            // Glide loads the tag's image resource with no placeholder or error drawable, so
            // nothing is drawn while it loads or if the load fails.
            Glide.with(binding.image)
                    .load(quizzesTag.getImageRes())
                    .into(binding.image);
        }
    }
}
