/*
 * Fills the shared character card with one item giving the English name of the saved sign.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.fragment.sign;

import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseFragment;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CharacterContentItemBinding;

/**
 * Last character page: shows the name of the sign stored under KEY_SELECTED_SIGN (default 4, as on
 * the other pages) in the common character card.
 */
public class SignFragment extends BaseFragment<CharacterContentItemBinding> {

    @Override
    protected void initView(View view) {
        // The stored value is used directly as an index into signs_name_en, so it must lie within
        // that array's bounds.
        int sign = AppPrefs.getInstance().getInt("KEY_SELECTED_SIGN", 4);
        // Clears earlier items so a repeated initView leaves one card, not several.
        binding.content.removeAllViews();
        // Inflated with attachToRoot false so it takes content's layout params but is added only
        // by the addView below, after its text is set.
        View item = getLayoutInflater().inflate(R.layout.layout_character_item_layout, binding.content, false);
        ((TextView) item.findViewById(R.id.character_content_tv)).setText(getResources().getStringArray(R.array.signs_name_en)[sign]);
        binding.content.addView(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_character_fragment_common_layout;
    }
}
