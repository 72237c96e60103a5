package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

/**
 * Has the same fields as DailyInfo, but only this class exposes matches and ratings; date is seen
 * only in toString.
 */
public class TodayInfo implements Serializable{

    private String date;
    private String content;
    private String matches;
    private RatingsBean ratings;
    public String getContent() {
        return content;
    }

    public String getMatches() {
        return matches;
    }

    public RatingsBean getRatings() {
        return ratings;
    }

    @Override
    public String toString() {
        return "TodayInfoBean{" +
                "date='" + date + '\'' +
                ", content='" + content + '\'' +
                ", matches='" + matches + '\'' +
                ", ratings=" + ratings +
                '}';
    }

}
