/*
 * Holds an empty home entry in the rating item layout; it adds no binding of its own, so the
 * layout shows as the base holder leaves it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.RatingItemBinding;

public class HomeEmptyItemHolder extends BaseViewHolder<HomeEmptyItem, RatingItemBinding> {
    public HomeEmptyItemHolder(RatingItemBinding binding) {
        super(binding);
    }
}
