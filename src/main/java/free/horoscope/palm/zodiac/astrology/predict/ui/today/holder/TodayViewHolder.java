/*
 * Fills one today detail card with the sign icon, sign name, date range and horoscope text, plus a
 * link that opens the sign's daily page in WebViewActivity. The sign comes from AppPrefs rather
 * than from the item. It uses the same key and default of 4 as TodayPresenter.getSelectedSign, so
 * the card and the request refer to the same sign. Only the text comes from the TodayItem.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.base.common.web.WebViewActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.BaseViewHolder;
import free.horoscope.palm.zodiac.astrology.predict.databinding.TodayDetailItemBinding;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.network.config.HoroscopeUrls;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.today.widget.TodayTextHeader;
import free.horoscope.palm.zodiac.astrology.predict.ui.today.model.TodayItem;

public class TodayViewHolder
        extends BaseViewHolder<TodayItem, TodayDetailItemBinding> {
    public TodayViewHolder(TodayDetailItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(TodayItem todayItem) {
        super.bind(todayItem);
        TodayInfo horoscope = todayItem.getHoroscope();
        // The index must lie inside signIcons and both string arrays, because it indexes all three
        // below.
        int selected_sign = AppPrefs.getInstance()
                .getInt("KEY_SELECTED_SIGN", 4);
        ImageView ivIcon = (ImageView) $(R.id.text_type_icon_iv);
        TextView tvType = (TextView) $(R.id.text_type_icon_tv);
        TextView tvDate = (TextView) $(R.id.text_date_tv);
        TextView tvContent = (TextView) $(R.id.text_content_tv);
        ConstraintLayout clContainer = (ConstraintLayout) $(R.id.text_item_icon_rl);
        clContainer.setBackgroundResource(R.mipmap.main_card_today);

        Glide.with(ivIcon)
                .load(TodayTextHeader.signIcons[selected_sign])
                .into(ivIcon);
        tvType.setText(context.getResources().getStringArray(R.array.signs_name_en)[selected_sign]);
        tvDate.setText(context.getResources().getStringArray(R.array.signs_time_range)[selected_sign]);
        // Needs the item's TodayInfo to be set; TodayDetailActivity sets it before creating the
        // adapter.
        tvContent.setText(horoscope.getContent());

        $(R.id.text_item_web_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is one above the stored index, the same offset used for the
                // network request, so index 4 opens page 5.
                int url_index = selected_sign+1;
                WebViewActivity.start(context, HoroscopeUrls.getDailyUrl(url_index));
            }
        });
    }
}
