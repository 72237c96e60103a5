/*
 * Shows palm options as a list in which one option per question can be checked. The choice is kept
 * in the shared PalmManager selections map, not in the adapter. The owner sets the map key with
 * setSelectedIndex and sets a SelectListener. Each bind reads the stored choice for that key and
 * ticks the matching row. A tap on the row, its button or its checkbox writes that row's data
 * position into the map, rebinds every row and then calls the listener.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.palm.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPalmOptionBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.palm.PalmOption;
import free.horoscope.palm.zodiac.astrology.predict.ui.palm.manager.PalmManager;

public class CheckablePalmAdapter extends BaseQuickAdapter {

    /**
     * Key into PalmManager's selections map. It is -1 until set, so set it before rows bind or
     * they read the wrong entry.
     */
    private int selectedIndex = -1;
    private SelectListener listener;

    public CheckablePalmAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindHolder((CheckableViewHolder) holder, (PalmOption) item);
    }


    protected CheckableViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CheckableViewHolder(ItemPalmOptionBinding.inflate(mLayoutInflater, parent, false));
    }

    protected void bindHolder(CheckableViewHolder holder, PalmOption palmOption) {
        holder.bind(palmOption);
    }

    public class CheckableViewHolder extends BaseViewHolder<PalmOption, ItemPalmOptionBinding> {
        public CheckableViewHolder(ItemPalmOptionBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PalmOption palmOption) {
            super.bind(palmOption);
            // Subtracts the header count to turn the adapter position into a data index, e.g.
            // adapter position 3 with one header gives 2. This value is compared with the stored
            // choice and captured by all three click handlers.
            final int position = getPosition() - CheckablePalmAdapter.this.getHeaderLayoutCount();

            // Stays -1 when nothing is stored for the key, which matches no row because data
            // positions start at 0.
            int selected = -1;
            if (PalmManager.getInstance().getSelections().containsKey(selectedIndex)) {
                selected = PalmManager.getInstance().getSelections().get(selectedIndex);
            }

            if (selected == position) {
                binding.checkPalm.setChecked(true);
            } else {
                binding.checkPalm.setChecked(false);
            }

            binding.checkPalm.setText(palmOption.getText());
            binding.btnPalm.setText(palmOption.getText());
            Glide.with(binding.ivPalm).load(palmOption.getImg()).into(binding.ivPalm);

            binding.btnPalm.setOnClickListener(view -> {
                selectItem(position);
            });

            binding.checkPalm.setOnClickListener(v -> {
                selectItem(position);
            });

            itemView.setOnClickListener(v -> {
                selectItem(position);
            });

        }
    }

    private void selectItem(int position) {
        // Repeated rapid taps are dropped before anything is stored.
        if (ObjectUtils.isFastClick()) {
            return;
        }

        // With no listener set, the tap is ignored and the selections map is left unchanged.
        if (ObjectUtils.isNotNull(listener)) {
            PalmManager.getInstance().putSelection(selectedIndex, position);
            // Rebinds every row so the previous choice is unticked and the new one ticked, since
            // each row reads the map in bind.
            notifyDataSetChanged();
            listener.onSelect();
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelect();
    }
}
