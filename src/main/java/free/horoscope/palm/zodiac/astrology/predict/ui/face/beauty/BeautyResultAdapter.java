/*
 * Turns the beauty result cards into RecyclerView rows on top of BaseMultiItemQuickAdapter, giving
 * item types 1 to 6 each their own binding and view holder. Every bind ends in the project's
 * BaseViewHolder.bind. Full binds pass through the library's convert, while binds with payloads go
 * straight to the holder.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BeautyCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CareerIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoveIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumberCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ShareCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SkinCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.BeautyActionsViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.LoveIndexViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.BeautyHeaderViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.BeautyProgressViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.BeautyResultViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter.LuckyNumbersViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItem;

import java.util.List;

/**
 * Raw-type extension: items are cast to HomeItem and holders to the project BaseViewHolder. Every
 * item must therefore be a HomeItem, and every holder must come from createHolder.
 */
public class BeautyResultAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        bindItem((BaseViewHolder) holder, (HomeItem) item);
    }

    /**
     * Routes every bind, with or without payloads, through bindPayloads.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * Starts without data; BeautyResultActivity supplies the list later through setNewData.
     */
    public BeautyResultAdapter() {
        super(null);
    }


    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Each binding is inflated with the parent's context and without attaching to the parent,
        // because RecyclerView adds the row itself. A type outside 1 to 6 gets the type 1 holder
        // and layout instead of an error.
        switch (viewType) {
            case 1:
                return new BeautyResultViewHolder(BeautyCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
               return new BeautyProgressViewHolder(SkinCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new LuckyNumbersViewHolder(LuckyNumberCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 4:
                return new LoveIndexViewHolder(LoveIndexCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 5:
                return new BeautyHeaderViewHolder(CareerIndexCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 6:
                return new BeautyActionsViewHolder(ShareCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new BeautyResultViewHolder(BeautyCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Reached from convert on full binds; the holder reads what it needs from the item.
     */
    protected void bindItem(BaseViewHolder holder, HomeItem item) {
        holder.bind(item);
    }

    /**
     * Empty payloads mean a full bind through the default path. Otherwise the holder's bind gets
     * mData.get(position) and the payloads.
     */
    public void bindPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.bind(mData.get(position), payloads);
        }
    }
}
