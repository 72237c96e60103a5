/*
 * Binds the main beauty result card: it loads the captured face photo as a circle and shows the
 * beauty score with two decimals. It also fills the smile and mood numbers and progress bars, and
 * the mood label, from the item's BeautyModel. A highlighted item also shows a retry icon that
 * logs an event and opens the camera screen.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.EventTracker;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.BeautyCardBinding;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.MultiCameraActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.BeautyCardItem;
import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyModel;

import java.io.File;
import java.text.DecimalFormat;

public class BeautyResultViewHolder extends BaseViewHolder<BeautyCardItem, BeautyCardBinding> {


    public BeautyResultViewHolder(BeautyCardBinding beautyCardBinding) {
        super(beautyCardBinding);
    }

    @Override
    public void bind(BeautyCardItem item) {
        super.bind(item);
        final BeautyModel beautyModel = item.getData().getBeautyModel();
        // Without a model, the card is left exactly as previously bound.
        if (beautyModel == null) {
            return;
        }
        // Memory and disk caching are both turned off, so a photo rewritten at the same path is
        // read from the file again instead of coming from a cache.
        Glide.with(context)
                .load(new File(beautyModel.getPath()))
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(binding.resultImage);
        // Formats the score with two fixed decimals, so 87.5 shows as 87.50 and 90 as 90.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        binding.beautyTitle.setText(decimalFormat.format(beautyModel.getBeauty()));
        // A positive smile is cut to its integer part, so 72.9 shows as 72; zero or a negative
        // value shows as 0.
        binding.smileContent.setText(beautyModel.getSmile() > 0 ? String.valueOf((int) beautyModel.getSmile()) : "0");
        binding.moodContent.setText(String.valueOf((int) beautyModel.getMood()));
        // A mood string resource id above zero is used as the label; otherwise the anger string is
        // the fallback.
        binding.moodTitle.setText(beautyModel.getMoodRes() > 0 ? beautyModel.getMoodRes() : R.string.mood_anger);
        binding.smileProgress.setProgress((int) beautyModel.getSmile());
        binding.moodProgress.setProgress((int) beautyModel.getMood());
        // The retry icon is only made visible here; nothing in this method hides it for items that
        // are not highlighted.
        if (item.isHighlighted()) {
            binding.retryIcon.setVisibility(View.VISIBLE);
            binding.retryIcon.setOnClickListener(view -> {
                EventTracker.logEvent("dailyface_tabpage_sretest_click");
                MultiCameraActivity.start(context, 5);
            });
        }
    }

}
