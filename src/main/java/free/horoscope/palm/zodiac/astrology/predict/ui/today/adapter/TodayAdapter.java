/*
 * Adapter for the today detail list, built on BaseMultiItemQuickAdapter. Holder creation goes to
 * createItemHolder, which inflates TodayDetailItemBinding and wraps it in a TodayViewHolder for
 * every viewType. Binding goes to bindItemView, which hands the TodayItem to the holder's bind.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayDetailItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.holder.TodayViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.model.TodayItem;

import java.util.List;

public class TodayAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {
    public TodayAdapter(List<TodayItem> itemList) {
        super(itemList);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindItemView((BaseViewHolder) holder, (TodayItem) item);
    }

    protected BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        TodayDetailItemBinding binding = TodayDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TodayViewHolder(binding);
    }

    protected void bindItemView(BaseViewHolder holder, TodayItem item) {
        holder.bind(item);
    }
}
