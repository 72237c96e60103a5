/*
 * Serializable holder for a single text content string with a plain getter and setter.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model;

import java.io.Serializable;

public class CareerModel implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
