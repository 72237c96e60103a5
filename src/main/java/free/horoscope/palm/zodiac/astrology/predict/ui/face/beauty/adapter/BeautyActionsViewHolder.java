/*
 * Binds the action row of a result card, wiring the save, share and retest icons to the click
 * listeners carried by the BeautyCardItem.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.ShareCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;

public class BeautyActionsViewHolder extends BaseViewHolder<BeautyCardItem, ShareCardBinding> {
    public BeautyActionsViewHolder(ShareCardBinding binding) {
        super(binding);
    }

    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);
        // Each listener is attached only when the item supplies one, so a null listener leaves the
        // icon with whatever listener it had from an earlier bind.
        if (item.getSaveListener() != null) {
            binding.saveIcon.setOnClickListener(item.getSaveListener());
        }
        if (item.getShareListener() != null) {
            binding.shareIcon.setOnClickListener(item.getShareListener());
        }
        if (item.getRetestListener() != null) {
            binding.retryIcon.setOnClickListener(item.getRetestListener());
        }
    }
}
