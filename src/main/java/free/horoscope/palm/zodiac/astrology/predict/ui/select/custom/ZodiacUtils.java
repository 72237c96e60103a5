/*
 * Maps a birth month and day to a zodiac index from 0 to 11, in the order the inline comment
 * lists, either directly or from an MM/dd/yyyy string.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.select.custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ZodiacUtils {

    /**
     * A day before the month's threshold falls in the previous sign; the shift of 2 and the wrap
     * then align the result with index 0. Example: month 1, day 5 gives 0, then -1, then -3, then
     * 9; month 4, day 25 gives 3, then 1. A month outside 1 to 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getSignIndex(int month, int day) {
        int[] lastDay = new int[]{20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
        int sign = month - 1;
        if (day < lastDay[month - 1]) {//上一个星座
            sign--;
        }
        sign -= 2;
        /**
         * 为方便与界面中的顺序保持一致，我们把星座index调为：
         * 0 --牡羊座
         * 1 --金牛座
         * .... 以此类推
         * 11--双鱼座
         * 要处理sign = -1 sign = -2情况
         */
        if (sign < 0) {
            sign += 12;
        }
        return sign;
    }

    public static int getSignIndexFromDate(String date) {//mm/dd/yyyy
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as 13/40/2000
            // roll over into a later date rather than fail.
            Date d = formatter.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int month = c.get(Calendar.MONTH) + 1;//注意，月份是从0开始
            int day = c.get(Calendar.DATE);
            return getSignIndex(month, day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing throws ParseException.
        return 4;//默认是狮子座
    }
}
