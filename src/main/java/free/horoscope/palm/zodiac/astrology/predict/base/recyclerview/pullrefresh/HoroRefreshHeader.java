/*
 * A ProgressBar that switches itself to indeterminate mode when built, so it spins without any
 * progress value being set.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Header shown above the list while it is pulled down or refreshing: a spinning indicator.
 */
public class HoroRefreshHeader extends ProgressBar {

    public HoroRefreshHeader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
