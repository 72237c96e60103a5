/*
 * Extra text for today with content and a ct string; isShow has no accessor and appears only in
 * toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import java.io.Serializable;

public class TodayMoreResult implements Serializable {

    private String content;
    private String ct;
    /**
     * Defaults to false when absent.
     */
    private boolean isShow;

    public String getContent() {
        return content;
    }

    public String getCt() {
        return ct;
    }

    @Override
    public String toString() {
        return "TodayMoreResult{" +
                "content='" + content + '\'' +
                ", ct='" + ct + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
