/*
 * One year's reading holding a years number and content; only content has a getter.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class YearlyInfo implements Serializable{
    private int years;
    private String content;
    public String getContent() {
        return content;
    }

}
