/*
 * Lists palm answers as cards whose text is folded to four lines or shown in full when the switch
 * icon is tapped. Fold state lives in the adapter's SparseBooleanArray keyed by data position, not
 * in the holders. Because of that, a recycled holder gets the right state back each time bind
 * runs. A tap flips the stored flag and updates that card's views in place, without rebinding the
 * list.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.palm.adapter;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPalmAnswerBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.palm.PalmOption;

public class ExpandablePalmAdapter extends BaseQuickAdapter {
    // Items are collapsed by default; a false entry marks an expanded item
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    public ExpandablePalmAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindHolder((ExpandableViewHolder) holder, (PalmOption) item);
    }

    protected ExpandableViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ExpandableViewHolder(ItemPalmAnswerBinding.inflate(mLayoutInflater, parent, false));
    }

    protected void bindHolder(ExpandableViewHolder holder, PalmOption palmOption) {
        holder.bind(palmOption);
    }

    public class ExpandableViewHolder extends BaseViewHolder<PalmOption, ItemPalmAnswerBinding> {

        public ExpandableViewHolder(ItemPalmAnswerBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PalmOption palmOption) {
            super.bind(palmOption);
            // Subtracts the header count so the map key is the data index, not the adapter
            // position.
            final int position = getPosition() - ExpandablePalmAdapter.this.getHeaderLayoutCount();

            binding.tvOptionTitle.setText(palmOption.getText());
            binding.tvOptionContent.setText(palmOption.getAnswer());
            // The default of true makes a position that was never toggled render folded, with the
            // expand icon and four lines.
            binding.ivSwitch.setImageResource(expandedStates.get(position, true) ? R.mipmap.ic_expand : R.mipmap.ic_coll);
            binding.tvOptionContent.setMaxLines(expandedStates.get(position, true) ? 4 : Integer.MAX_VALUE);

            // The views are changed directly, and the map is updated so later rebinds of this
            // position match what is on screen.
            binding.ivSwitch.setOnClickListener(v -> {
                // Example: the first tap on row 0 reads the default true, stores false and shows
                // every line; a second tap stores true and folds back to four lines.
                if (expandedStates.get(position, true)) {
                    expandedStates.put(position, false);
                    binding.tvOptionContent.setMaxLines(Integer.MAX_VALUE);
                    binding.ivSwitch.setImageResource(R.mipmap.ic_coll);
                } else {
                    expandedStates.put(position, true);
                    binding.tvOptionContent.setMaxLines(4);
                    binding.ivSwitch.setImageResource(R.mipmap.ic_expand);
                }
            });

        }
    }

}
