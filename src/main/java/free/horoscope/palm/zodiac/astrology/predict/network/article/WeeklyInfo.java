/*
 * One week's reading with weeks, content, matches and ratings; only content has a getter.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class WeeklyInfo implements Serializable{
    private int weeks;
    private String content;
    private String matches;
    private RatingsBean ratings;
    public String getContent() {
        return content;
    }

}
