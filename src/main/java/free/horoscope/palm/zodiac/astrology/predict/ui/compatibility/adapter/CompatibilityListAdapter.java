/*
 * Shows compatibility results in a list, one row per CompatibilityResult, all through a single
 * data-binding view holder. onCreateDefViewHolder hands off to createHolder to inflate the row
 * binding. convert casts the holder back and calls bind, which fills the progress circle, partner
 * name, title and expandable text for that row.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.adapter;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemCompatibilityResultBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.compatibility.CompatibilityResult;

public class CompatibilityListAdapter extends BaseQuickAdapter<CompatibilityResult, BaseViewHolder> {
    /**
     * Set once in the constructor and written into the sign-name field of every row.
     */
    private String partnerName;
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public CompatibilityListAdapter(String partnerName) {
        // Layout id 0 is never inflated here, because createHolder builds each row from the
        // binding class instead.
        super(0, null);
        this.partnerName = partnerName;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getType() == 0 ? 0 : 0;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup mParent, int viewType) {
        return createHolder(mParent, viewType);
    }

    protected BaseViewHolder createHolder(ViewGroup mParent, int viewType) {
        // The view is not attached to the parent because the RecyclerView attaches the row view
        // itself.
        return new CompatibilityViewHolder(ItemCompatibilityResultBinding.inflate(mLayoutInflater, mParent, false));
    }

    /**
     * The cast holds because createHolder is the only place holders are made.
     */
    @Override
    protected void convert(BaseViewHolder holder, CompatibilityResult data) {
        ((CompatibilityViewHolder) holder).bind(data);
    }

    public void clear() {
    }

    public class CompatibilityViewHolder extends BaseViewHolder<CompatibilityResult, ItemCompatibilityResultBinding> {

        public CompatibilityViewHolder(ItemCompatibilityResultBinding binding) {
            super(binding);
        }

        @Override
        public void bind(CompatibilityResult data) {
            super.bind(data);
            // getHeaderLayoutCount() is subtracted from the holder position, and the result keys
            // selectedPositions.
            int position = getPosition() - getHeaderLayoutCount();
            // The percentage is a fraction, so 0.75 becomes a progress of 75.
            binding.circleProgress.setProgress((float) (data.getPercentage() * 100.0));
            binding.tvSignName.setText(partnerName);
            binding.tvTitle.setText(data.getTitle());
            // Each bind resets the row's entry to unselected.
            selectedPositions.put(position, false);
            binding.expandableText.setText(data.getContent());
        }
    }
}
