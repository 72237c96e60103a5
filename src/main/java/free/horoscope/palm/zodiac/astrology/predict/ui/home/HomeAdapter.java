/*
 * Multi-type home list adapter built on the BaseQuickAdapter library. The view type picks which
 * holder and binding to inflate, and every bind ends in the app holder's own bind method, with or
 * without payloads. It replaces the library's holder creation, convert and payload binding with
 * versions that cast to the app's BaseViewHolder and HomeItem types.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AnimFunctionCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.FunctionCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeTitleBinding2;
import free.horoscope.palm.zodiac.astrology.predict.databinding.OnlineBannerBinding;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RatingItemBinding;

import java.util.List;

public class HomeAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

	public HomeAdapter() {
        super(null);
    }

    @Override
    protected com.chad.library.adapter.base.BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
        convert((BaseViewHolder) holder, (HomeItem) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * Type 1 matches HomeItemData and type 4 matches HomeIconItem; types 2 and 3 give title and
     * rating rows, and any other value, such as 0, falls through to the banner holder.
     */
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HomeSignHolder(FunctionCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new HomeTitleHolder(HomeTitleBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new HomeEmptyItemHolder(RatingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 4:
                return new HomeAnimatedSignHolder(AnimFunctionCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        return new HomeBannerHolder(OnlineBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    protected void convert(BaseViewHolder holder, HomeItem item) {
        holder.bind(item);
    }

    public void bindWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        // Without payloads the library's normal bind runs, which reaches convert and a full bind.
        // With payloads the holder gets a partial update from the item at that position in the
        // library's data list.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        holder.bind(mData.get(position), payloads);
    }

}
