/*
 * Binds the lucky numbers card: after a short delay it fills a grid with one styled text view per
 * number. The numbers come from LuckyNumberGenerator for the sign index saved in AppPrefs. Margins
 * are derived from the grid's laid-out width, which is why the fill waits until after layout.
 * Independently, a gated card, meaning a non-premium item, an enabled dailyface subscription and a
 * user who is not subscribed, shows a subscription prompt over a blurred snapshot of itself.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.LuckyNumberCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.imageeffect.BlurTransformation;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyNumberGenerator;
import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.SubscriptionPrefs;
import free.horoscope.palm.zodiac.astrology.predict.config.model.SubscriptionData;
import free.horoscope.palm.zodiac.astrology.predict.util.ViewUtil;

import com.bumptech.glide.Glide;

public class LuckyNumbersViewHolder extends BaseViewHolder<BeautyCardItem, LuckyNumberCardBinding> {
    public LuckyNumbersViewHolder(LuckyNumberCardBinding luckyNumberCardBinding) {
        super(luckyNumberCardBinding);
    }

    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);
        // Clears numbers from any earlier bind so a recycled holder does not show two sets.
        binding.gridLayout.removeAllViewsInLayout();
        // The 300 ms delay lets the grid be measured first, since the margins below are computed
        // from its width.
        binding.gridLayout.postDelayed(() -> {
            int selectedIndex = AppPrefs.getInstance().getInt(AppPrefs.todayLuckySignIndexKey, 4);
            // The number of cells equals the length of the array returned for the saved index,
            // which defaults to 4.
            final int[] numbers = LuckyNumberGenerator.getInstance().getNumbers(selectedIndex);
            for (int number : numbers) {
                AppCompatTextView tv = new AppCompatTextView(context);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = GridLayout.LayoutParams.WRAP_CONTENT;
                params.height = GridLayout.LayoutParams.WRAP_CONTENT;
                tv.setText(String.valueOf(number));
                tv.setBackgroundResource(R.mipmap.img_daily_number);
                tv.setTextSize(14f);

                // Left and right margins are a tenth of the grid width and top and bottom a third
                // of that; a 1000 px grid gives 100 px sides and 33 px top and bottom, in pixels
                // despite the names.
                int leftDp = (int) (binding.gridLayout.getWidth() * 0.1f);
                int bottomDp = leftDp / 3;
                params.setMargins(leftDp, bottomDp, leftDp, bottomDp);

                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);

                tv.setLayoutParams(params);
                binding.gridLayout.addView(tv);

            }
        }, 300);

        final SubscriptionData subscription = AppPrefs.getInstance().getSubscriptionConfig();

        // The gate reads the stored subscription config on every bind, so a config change takes
        // effect the next time the card is bound.
        if (!item.getData().isPremium() && !subscription.isDisabled(subscription.getDailyfaceSubscription())) {
            // Turns on the drawing cache so the posted snapshot can copy a rendered bitmap of
            // clParent.
            binding.clParent.setDrawingCacheEnabled(true);

            if(! SubscriptionPrefs.isSubscribed()) {

                // Unlike the other cards, the overlay views are made visible inside the posted
                // runnable, just before the capture. The snapshot is taken after layout, at a
                // third of the parent's size, and may run before the delayed numbers have been
                // added.
                binding.clParent.post(() -> {
                    binding.imgBg.setVisibility(View.VISIBLE);
                    binding.subscription.setVisibility(View.VISIBLE);

                    Glide.with((Context) context)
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
                            });
                });
            }
            // The prompt's click listener is attached for every gated card, whether or not the
            // overlay was shown.
            binding.subscription.setOnClickListener(item.getClickListener());

        } else {
            // Ungated cards hide the overlay left over from an earlier gated bind.
            binding.imgBg.setVisibility(View.GONE);
            binding.subscription.setVisibility(View.GONE);
        }

    }
}
