/*
 * Serializable holder for a text content string plus an int number; only content has accessors, so
 * number stays 0 and appears only in toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model;

import java.io.Serializable;

public class LoveModel implements Serializable {
    private String content;
    private int number;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public String toString() {
        return "LoveIndeModel{" +
                "number=" + number +
                ", content='" + content + '\'' +
                '}';
    }
}
