/*
 * Binds a home-screen feature card with a title, description, background image and an animated
 * asset. It also shows a badge picked from sign-name sets saved in AppPrefs, checked again on
 * every bind.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.AnimFunctionCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.util.SvgLoader;

public class HomeAnimatedSignHolder extends BaseViewHolder<HomeIconItem, AnimFunctionCardBinding> {
    public HomeAnimatedSignHolder(AnimFunctionCardBinding binding) {
        super(binding);
    }

    @Override
    public void bind(HomeIconItem item) {
        super.bind(item);

        binding.tvTitle.setText(item.getTitleRes());
        binding.tvContent.setText(item.getDescriptionRes());
        binding.ivBg.setImageResource(item.getIconRes());
        // The VIP set is checked before the free set, so a title in both gets the new badge; a
        // title in neither hides the flag with GONE so it takes no space.
        if (AppPrefs.getInstance().getStringSet("PREF_KEY_VIP_SIGN").contains(item.getTitle())) {
            binding.ivFlag.setVisibility(View.VISIBLE);
            binding.ivFlag.setImageResource(R.mipmap.sign_home_new);
        } else if (AppPrefs.getInstance().getStringSet("PREF_KEY_FREE_SIGN").contains(item.getTitle())) {
            binding.ivFlag.setVisibility(View.VISIBLE);
            binding.ivFlag.setImageResource(R.mipmap.sign_home_free);
        } else {
            binding.ivFlag.setVisibility(View.GONE);
        }
        // The loop count is set before loading, and the item's extra string is passed to SvgLoader
        // as the asset name.
        binding.svgaAnimView.setLoops(-1);
        SvgLoader.loadSvgAsset(item.getExtra(), binding.svgaAnimView);
    }
}
