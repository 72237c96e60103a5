/*
 * Binds the skin card: it sets the overall health arc and the stain, acne and dark circle bars
 * from the item's SkinModel. When the card is gated, it blurs a snapshot of the card behind a
 * subscription prompt. The gate needs a non-premium item, a dailyface subscription that is not
 * disabled in config, and a user who is not subscribed. Unlike the other cards, the overlay views
 * become visible only once Glide delivers the blurred image.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.databinding.SkinCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.SkinModel;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.util.ViewUtil;

public class BeautyProgressViewHolder extends BaseViewHolder<BeautyCardItem, SkinCardBinding> {

    public BeautyProgressViewHolder(SkinCardBinding skinCardBinding) {
        super(skinCardBinding);
    }

    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);
        final SkinModel skinModel = item.getData().getSkinModel();
        // With no skin data, nothing is bound at all, and the gate and overlay are left as they
        // were.
        if (skinModel == null) {
            return;
        }
        // Health is cut to an int for the arc, while the three detail bars take float progress.
        binding.progressArc.setProgress((int) skinModel.getHealth());
        binding.skinProgressStain.setProgress((float) skinModel.getStain());
        binding.skinProgressAcne.setProgress((float) skinModel.getAcne());
        binding.skinProgressCircle.setProgress((float) skinModel.getDarkCircle());


        final SubscriptionData subscription = AppPrefs.getInstance().getSubscriptionConfig();
        if (!item.getData().isPremium() && !subscription.isDisabled(subscription.getDailyfaceSubscription())) {
            // Enables the drawing cache so the posted runnable can copy a rendered bitmap of
            // clParent.
            binding.clParent.setDrawingCacheEnabled(true);

            if(! SubscriptionPrefs.isSubscribed()) {
                // Glide is tied to the application object rather than the holder's context, and
                // the snapshot is requested at a third of the laid-out width and height before
                // blurring.
                binding.clParent.post(() -> Glide.with(HoroscopeApplication.getInstance())
                        .load(ViewUtil.copyDrawingCache(binding.clParent))
                        .apply(new RequestOptions()
                                .transform(new BlurTransformation(HoroscopeApplication.getInstance(), 15))
                                .override(binding.clParent.getWidth() / 3, binding.clParent.getHeight() / 3)
                                .priority(Priority.IMMEDIATE))
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The overlay container and background appear together only here,
                                // so a failed or pending load leaves the card unblurred.
                                binding.clSubscription.setVisibility(View.VISIBLE);
                                binding.imgBg.setVisibility(View.VISIBLE);
                                binding.imgBg.setBackground(resource);
                            }
                        }));
            }


            // The subscribe button gets the item's listener whenever the card is gated, whether or
            // not the overlay is shown.
            binding.subscription.setOnClickListener(item.getClickListener());
        } else {
            // Ungated cards hide the overlay, undoing a previous gated bind on a recycled holder.
            binding.imgBg.setVisibility(View.GONE);
            binding.clSubscription.setVisibility(View.GONE);
        }

    }


}
