/*
 * Binds a section title row from a HomeItem2.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.HomeTitleBinding2;

public class HomeTitleHolder extends BaseViewHolder<HomeItem2, HomeTitleBinding2> {
    public HomeTitleHolder(HomeTitleBinding2 binding) {
        super(binding);
    }

    @Override
    public void bind(HomeItem2 item) {
        super.bind(item);
        // setText(int) reads the value as a string resource id, so type must name a string
        // resource.
        binding.titleView.setText(item.getType());
    }
}
