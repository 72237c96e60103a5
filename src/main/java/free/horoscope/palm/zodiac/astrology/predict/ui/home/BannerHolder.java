/*
 * Binds one banner page to its views: it loads the cover image center-cropped, sets the title and
 * content text and the click listener, and adjusts the content text's percent width. The pager
 * adapter reuses holders across pages, so bind resets every view property it changes.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BannerItemBinding;

import io.mobitech.content_ui.utils.GlideApp;

public class BannerHolder extends BaseViewHolder<BannerItem, BannerItemBinding> {
    /**
     * The percent width is read from the freshly inflated layout before any bind changes it, so
     * bind can restore it later.
     */
    private final float defaultContentPercentWidth;

    public BannerHolder(BannerItemBinding binding) {
        super(binding);
        defaultContentPercentWidth = ((ConstraintLayout.LayoutParams) binding.content.getLayoutParams()).matchConstraintPercentWidth;
    }

    @Override
    public void bind(BannerItem data) {
        super.bind(data);
        GlideApp.with(context).load(data.getImage())
            .apply(new RequestOptions().transform(new CenterCrop())).into(binding.cover);
        binding.title.setText(data.getTitleRes());
        binding.content.setText(data.getContentRes());
        itemView.setOnClickListener(item.getClickListener());
        // The gender-switch banner sets this layout parameter to 0.45; others keep the layout's default.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)binding.content.getLayoutParams();
        if (data.getTitleRes() == R.string.function_gender_switch_title) {
            params.matchConstraintPercentWidth = 0.45f;
        } else {
            // A reused holder that last showed the gender-switch banner would keep 0.45 without
            // this restore.
            params.matchConstraintPercentWidth = defaultContentPercentWidth;
        }
        binding.content.setLayoutParams(params);
    }

    void setLabelVisible(boolean visible) {
        binding.hot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void recycle() {

    }
}
