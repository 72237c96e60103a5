package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

/**
 * Only content is exposed; months, matches and ratings have no getters.
 */
public class MonthlyInfo implements Serializable{
    private int months;
    private String content;
    private String matches;
    private RatingsBean ratings;

    public String getContent() {
        return content;
    }

}
