/*
 * One day's reading with date, content, matches and ratings; only content has a getter.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class DailyInfo implements Serializable{

    private String date;
    private String content;
    private String matches;
    private RatingsBean ratings;
    public String getContent() {
        return content;
    }

}
