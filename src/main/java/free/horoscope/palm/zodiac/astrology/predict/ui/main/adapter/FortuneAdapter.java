/*
 * Shows quiz tags as rows in a list, one tag per row. Each row shows the tag's name and loads its
 * image through Glide. Holders are made in createItemHolder and filled in bindItem. Both are
 * protected hooks reached from the base adapter's onCreateDefViewHolder and convert, so a subclass
 * can change either step.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.QuizzesTagsHeaderBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.quiz.QuizzesTag;

public class FortuneAdapter extends BaseQuickAdapter {

    /**
     * The constructor is protected, so only subclasses or code in this package can create the
     * adapter. It starts with no data.
     */
    protected FortuneAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item in its data must be a QuizzesTag or this cast throws.
        bindItem((FortuneItemHolder) helper, (QuizzesTag) item);
    }

    protected FortuneItemHolder createItemHolder(ViewGroup parent, int viewType){
        // viewType is ignored; every row uses the same tag header layout, inflated with the base
        // adapter's inflater.
        return new FortuneItemHolder(QuizzesTagsHeaderBinding.inflate(mLayoutInflater, parent, false));
    }

    protected void bindItem(FortuneItemHolder helper, QuizzesTag item){
        helper.bind(item);
    }

    public class FortuneItemHolder extends BaseViewHolder<QuizzesTag, QuizzesTagsHeaderBinding> {

        public FortuneItemHolder(QuizzesTagsHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bind(QuizzesTag item) {
            super.bind(item);
            binding.title.setText(item.getTagName());
            Glide.with(binding.image).load(item.getImgSrc()).into(binding.image);
        }
    }

}
