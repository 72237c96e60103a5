/*
 * Uses the relative form when the time is less than one day before now, and also for any future
 * time, since the difference is then negative. Older times get the calendar date, with minutes as
 * the smallest relative unit.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.news.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.util.Date;

/**
 * Formats a news publishing time (milliseconds since the epoch): "5 minutes ago" style within a
 * day, otherwise the locale's medium date.
 */
public class DateFormatter {

    public static String formatDate(long publishedTime, Context context) {
        long now = System.currentTimeMillis();
        if (now - publishedTime < DateUtils.DAY_IN_MILLIS) {
            return DateUtils.getRelativeTimeSpanString(publishedTime, now, DateUtils.MINUTE_IN_MILLIS).toString();
        }
        return DateFormat.getMediumDateFormat(context).format(new Date(publishedTime));
    }
}
