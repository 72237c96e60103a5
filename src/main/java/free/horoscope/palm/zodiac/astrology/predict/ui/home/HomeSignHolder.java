/*
 * Binds a static home-screen feature card from HomeItemData, taking the title, description and
 * background from resource ids. A badge reflects the sign-name sets saved in AppPrefs, by the same
 * rules as the animated card but with no animation.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.FunctionCardBinding;

public class HomeSignHolder extends BaseViewHolder<HomeItemData, FunctionCardBinding> {
    public HomeSignHolder(FunctionCardBinding binding) {
        super(binding);
    }

    @Override
    public void bind(HomeItemData item) {
        super.bind(item);

        binding.tvTitle.setText(item.getTitleRes());
        binding.tvContent.setText(item.getDescriptionRes());
        binding.ivBg.setImageResource(item.getIconRes());
        // The VIP set wins over the free set, so a title in both gets the new badge; a title in
        // neither hides the flag with GONE so it takes no space.
        if (AppPrefs.getInstance().getStringSet("PREF_KEY_VIP_SIGN").contains(item.getTitle())) {
            binding.ivFlag.setVisibility(View.VISIBLE);
            binding.ivFlag.setImageResource(R.mipmap.sign_home_new);
        } else if (AppPrefs.getInstance().getStringSet("PREF_KEY_FREE_SIGN").contains(item.getTitle())) {
            binding.ivFlag.setVisibility(View.VISIBLE);
            binding.ivFlag.setImageResource(R.mipmap.sign_home_free);
        } else {
            binding.ivFlag.setVisibility(View.GONE);
        }
    }
}
