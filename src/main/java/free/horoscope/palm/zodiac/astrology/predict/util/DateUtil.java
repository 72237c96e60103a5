/*
 * Date helpers: shared formatters for fixed patterns, a one-per-second countdown stream, today's
 * date as text, and a calendar-day comparison. The formatters are single shared SimpleDateFormat
 * instances, which are not synchronized, so concurrent use from several threads needs separate
 * instances.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.Context;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Date utilities
 */
public class DateUtil {
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat colonDateTimeFormat =
            new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static String formatDate(long dateTimeMillis, SimpleDateFormat sdf) {
        return sdf.format(new Date(dateTimeMillis));
    }

    /**
     * Emits the remaining seconds, counting down to zero on the main thread. For time 3, count is
     * 4, so interval ticks 0..3 at 0 s, 1 s, 2 s and 3 s, map yields 3, 2, 1, 0, and take(4) then
     * completes. A negative time is clamped to 0, which emits a single 0 at once.
     */
    public static io.reactivex.Observable<Integer> countdown(int time) {
        if (time < 0) time = 0;
        final int start = time;
        final int count = time + 1;
        return io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return start - aLong.intValue();
                    }
                })
                .take(count);
    }

    public static String getTodayString(Context context) {
        context.getString(R.string.screenlock_day_month_day_no_year);
        // Builds the full weekday name, abbreviated month, day of month without padding and
        // four-digit year, all in the default locale.
        Date today = new Date(System.currentTimeMillis());
        return String.format("%tA", today)
                + ", "
                + String.format("%tb", today)
                + " "
                + String.format("%te", today)
                + ", "
                + String.format("%tY", today);

    }

    /**
     * Compares year, month and day in the default time zone, so the order of the arguments does
     * not matter.
     */
    public static boolean isSameDay(long oneTimeMillis, long anotherTimeMillis) {
        Calendar day1 = Calendar.getInstance();
        day1.setTime(new Date(anotherTimeMillis));
        Calendar day2 = Calendar.getInstance();
        day2.setTime(new Date(oneTimeMillis));
        return (day1.get(Calendar.YEAR) == (day2.get(Calendar.YEAR))) &&
                (day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)) &&
                (day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH));
    }
}
