/*
 * Binds the love index card: it fills the expandable content from the item's LoveModel and lets a
 * tap on the text or the more icon expand or collapse it. When the card is gated, it lays a
 * blurred snapshot of itself and a subscription prompt over the content. The gate needs three
 * things together: the item is not premium, the dailyface subscription is not disabled in the
 * stored config, and the user is not subscribed. The blur runs through a posted runnable so the
 * snapshot is taken after layout.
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
import free.horoscope.palm.zodiac.astrology.predict.databinding.LoveIndexCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.LoveModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.util.ViewUtil;

import com.bumptech.glide.Glide;

public class LoveIndexViewHolder extends BaseViewHolder<BeautyCardItem, LoveIndexCardBinding> {
    public LoveIndexViewHolder(LoveIndexCardBinding loveIndexCardBinding) {
        super(loveIndexCardBinding);
    }

    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);

        // Swaps the more icon between its collapse and expand images whenever the content changes
        // state.
        binding.content.setOnExpandStateChangeListener((textView, isExpanded) -> binding.moreIv
                .setImageResource(isExpanded ? R.mipmap.ic_coll_1 : R.mipmap.ic_expand_2));


        // Both the icon and the text route to onButtonClick, so either tap toggles the content.
        binding.moreIv.setOnClickListener(this::onButtonClick);
        binding.content.setOnClickListener(this::onButtonClick);

        // set content
        final LoveModel loveModel = item.getData().getLoveModel();
        // Missing or empty content leaves the text untouched rather than clearing it.
        if (loveModel != null && !TextUtils.isEmpty(loveModel.getContent())) {
            binding.content.setText(loveModel.getContent());
        }

        final SubscriptionData subscription = AppPrefs.getInstance().getSubscriptionConfig();

        if (!item.getData().isPremium() && !subscription.isDisabled(subscription.getDailyfaceSubscription())) {
            // The drawing cache must be on before the posted capture, or ViewUtil.copyDrawingCache
            // has no rendered bitmap of clParent to copy.
            binding.clParent.setDrawingCacheEnabled(true);

            if(! SubscriptionPrefs.isSubscribed()) {
                // The overlay views are shown at once, before the blurred image arrives, and get
                // their background when Glide finishes.
                binding.imgBg.setVisibility(View.VISIBLE);
                binding.subscription.setVisibility(View.VISIBLE);

                // The capture is posted so clParent has real dimensions; a 600 by 900 parent is
                // requested at 200 by 300 and then blurred.
                binding.clParent.post(() -> Glide.with((Context) context)
                        .load(ViewUtil.copyDrawingCache(binding.clParent))
                        .apply(new RequestOptions()
                                .transform(new BlurTransformation(context, 15))
                                .override(binding.clParent.getWidth() / 3, binding.clParent.getHeight() / 3)
                                .priority(Priority.IMMEDIATE))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                binding.imgBg.setBackground(resource);
                            }
                        }));
            }
            // The prompt's click listener is set for every gated card, including when the user is
            // subscribed and no overlay is shown.
            binding.subscription.setOnClickListener(item.getClickListener());
        } else {
            // Ungated cards hide the overlay, which matters when a recycled holder was last bound
            // to a gated card.
            binding.imgBg.setVisibility(View.GONE);
            binding.subscription.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the content, which in turn fires the expand-state listener that updates the icon.
     */
    private void onButtonClick(View view) {
        binding.content.toggle();
    }

}
