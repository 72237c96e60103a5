/*
 * Binds the career card: it fills the expandable text from the item's CareerModel and toggles it
 * from either the text or the more icon. When the card is gated, it covers the content with a
 * blurred snapshot and a subscription prompt. The gate needs three things at once: the item is not
 * premium, the dailyface subscription is not disabled in the stored config, and the user is not
 * subscribed. The snapshot is taken after layout through a posted runnable, then shrunk and
 * blurred by Glide before being set as the overlay background.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.databinding.CareerIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.CareerModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.ViewUtil;

import com.bumptech.glide.Glide;

public class BeautyHeaderViewHolder extends BaseViewHolder<BeautyCardItem, CareerIndexCardBinding> {

    public BeautyHeaderViewHolder(CareerIndexCardBinding binding) {
        super(binding);
    }


    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);

        // Keeps the more icon in step with the text, showing the collapse image while expanded and
        // the expand image while collapsed.
        binding.expandableText.setOnExpandStateChangeListener(
                (textView, isExpanded) -> binding.moreIcon
                        .setImageResource(isExpanded ? R.mipmap.ic_coll_1 : R.mipmap.ic_expand_2));
        // The icon and the text share one handler, so a tap on either toggles the same expandable
        // text.
        binding.moreIcon.setOnClickListener(this::onButtonClick);
        binding.expandableText.setOnClickListener(this::onButtonClick);

        // set content
        final CareerModel careerModel = item.getData().getCareerModel();
        // Without a model or with empty content, the text keeps whatever it held before, which on
        // a recycled holder is the previous card's text.
        if (careerModel != null && !TextUtils.isEmpty(careerModel.getContent())) {
            binding.expandableText.setText(careerModel.getContent());
        }

        final SubscriptionData subscription = AppPrefs.getInstance().getSubscriptionConfig();

        if (!item.getData().isPremium() && !subscription.isDisabled(subscription.getDailyfaceSubscription())) {
            // Drawing cache is enabled here so that ViewUtil.copyDrawingCache has a rendered
            // bitmap of clParent to copy when the posted snapshot runs.
            binding.clParent.setDrawingCacheEnabled(true);

            if(! SubscriptionPrefs.isSubscribed()) {
                binding.bgImage.setVisibility(View.VISIBLE);
                binding.subscriptionText.setVisibility(View.VISIBLE);

                // Posting defers the capture until clParent has been laid out, so getWidth and
                // getHeight are real; a 900 by 600 parent is requested at 300 by 200, which makes
                // the blur cheaper and then stretches when used as a background.
                binding.clParent.post(() -> Glide.with((Context) context)
                        .load(ViewUtil.copyDrawingCache(binding.clParent))
                        .apply(new RequestOptions()
                                .transform(new BlurTransformation(context, 15))
                                .override(binding.clParent.getWidth() / 3, binding.clParent.getHeight() / 3)
                                .priority(Priority.IMMEDIATE))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding.bgImage.setBackground(resource);
                            }
                        }));
            }
            // The subscription prompt gets the item's click listener whenever the card is gated,
            // even when the user is already subscribed and the overlay was not shown.
            binding.subscriptionText.setOnClickListener(item.getClickListener());
        } else {
            // Ungated cards hide both overlay views, clearing any overlay left visible from a
            // previous bind of this holder.
            binding.bgImage.setVisibility(View.GONE);
            binding.subscriptionText.setVisibility(View.GONE);
        }
    }

    /**
     * Shared click target for the text and the more icon; flips the expanded state, which fires
     * the listener that swaps the icon.
     */
    private void onButtonClick(View view) {
        binding.expandableText.toggle();
    }
}
