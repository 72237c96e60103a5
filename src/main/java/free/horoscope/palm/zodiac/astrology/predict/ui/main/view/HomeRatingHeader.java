/*
 * Draws today's four ratings on a spider chart, and shows or hides a more button depending on the
 * index the caller passes. bindRating parses the rating strings from TodayInfo into integers for
 * SpiderView.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;
import free.horoscope.palm.zodiac.astrology.predict.network.article.RatingsBean;
import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;
import free.horoscope.palm.zodiac.astrology.predict.widget.SpiderView;

/**
 * Rating模块
 */
public class HomeRatingHeader extends FrameLayout {
    private SpiderView spiderView;
    private Context context;
    private LayoutInflater inflater;
    private View moreButton;

    public HomeRatingHeader(Context context) {
        super(context);
        initViews();
        // Stored after initViews, which uses getContext() and does not depend on this field.
        this.context = context;
    }

    private void initViews() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_layout_rating, this, true);
        setElevation(DensityUtils.dpToPx(8));
        spiderView = findViewById(R.id.view_spider);
        moreButton = findViewById(R.id.more_iv);
    }

    public void bindRating(TodayInfo todayInfo, int index) {
        RatingsBean ratingInfo = todayInfo.getRatings();
        // One bad value resets all four: sex "3" with vibe "high" fails in Integer.valueOf, and
        // the chart shows 2, 2, 2, 2. A null ratings bean or a null string also lands in the
        // catch.
        try {
            spiderView.setRatings(Integer.valueOf(ratingInfo.getSex()), Integer.valueOf(ratingInfo.getVibe()),
                    Integer.valueOf(ratingInfo.getSuccess()), Integer.valueOf(ratingInfo.getHustle()));
        } catch (Exception e) {
            spiderView.setRatings(2, 2, 2, 2);
        }
        // An index other than 0 or 1 leaves the button's visibility as it was, which matters when
        // the header is bound again.
        if (index == 0) {
            moreButton.setVisibility(GONE);
        } else if (index == 1) {
            moreButton.setVisibility(VISIBLE);
        }
    }
}
