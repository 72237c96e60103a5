/*
 * Binds sign indexes to list rows: each Integer item picks an icon, an English name and a
 * date-range string by the same index, and each row is sized to a quarter of the RecyclerView's
 * height. Text colours are set once per holder at creation from darkText, giving translucent dark
 * text when it is true and translucent white text otherwise.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select.signpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ItemPlanetBinding;

import java.util.List;

public class SignAdapter extends BaseQuickAdapter<Integer, SignAdapter.SignViewHolder> {

    private String[] signNames;
    /**
     * Ordered by sign index, not by icon file number, so entry i must match entry i of the two
     * string arrays loaded from resources; reordering one list without the others mismatches rows.
     */
    private int[] signIcons = new int[]{
            R.mipmap.icons_match_icon5,
            R.mipmap.icons_match_icon6,
            R.mipmap.icons_match_icon3,
            R.mipmap.icons_match_icon2,
            R.mipmap.icons_match_icon7,
            R.mipmap.icons_match_icon1,
            R.mipmap.icons_match_icon9,
            R.mipmap.icons_match_icon8,
            R.mipmap.icons_match_icon10,
            R.mipmap.icons_match_icon11,
            R.mipmap.icons_match_icon12,
            R.mipmap.icons_match_icon4
    };
    private String[] signDateRanges;
    private boolean darkText = false;


    public SignAdapter(Context context, List<Integer> items, boolean darkText) {
        super(items);
        this.darkText = darkText;
        signNames = context.getResources().getStringArray(R.array.signs_name_en);
        signDateRanges = context.getResources().getStringArray(R.array.signs_time_range_en);
    }

    public SignAdapter(Context context, List<Integer> items) {
        this(context, items, false);
    }

    @Override
    protected SignViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        SignViewHolder viewHolder = new SignViewHolder(ItemPlanetBinding.inflate(mLayoutInflater, parent, false));
        // Height comes from the parent's current height, so four rows fill the visible area. If
        // the parent has not been laid out yet its height is 0 and the rows come out zero-height.
        viewHolder.itemView.getLayoutParams().height = parent.getHeight() / 4;
        return viewHolder;
    }

    @Override
    protected void convert(SignViewHolder holder, Integer item) {
        holder.bind(item);
    }

    /**
     * An inner, non-static class, so the constructor can read the adapter's darkText. darkText has
     * no setter, so its value is fixed before any holder is created.
     */
    class SignViewHolder extends BaseViewHolder<Integer, ItemPlanetBinding> {

        public SignViewHolder(ItemPlanetBinding itemBinding) {
            super(itemBinding);
            if (darkText) {
                // Colours are ARGB with alpha first, so #b2111111 is near-black at about 70%
                // opacity.
                binding.tvTitle.setTextColor(Color.parseColor("#b2111111"));
                binding.tvContent.setTextColor(Color.parseColor("#80111111"));
            } else {
                binding.tvTitle.setTextColor(Color.parseColor("#88ffffff"));
                binding.tvContent.setTextColor(Color.parseColor("#80ffffff"));
            }
        }

        @Override
        public void bind(final Integer item) {
            super.bind(item);
            // item must be 0 to 11, or the icon lookup throws ArrayIndexOutOfBoundsException.
            binding.image.setImageResource(signIcons[item]);
            binding.tvTitle.setText(signNames[item]);
            binding.tvContent.setText(signDateRanges[item]);
        }
    }
}
