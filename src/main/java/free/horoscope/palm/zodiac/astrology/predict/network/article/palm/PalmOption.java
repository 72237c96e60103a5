/*
 * Holds one answer choice of a palm question: an image reference, a label text and the answer
 * text. It is read through getters only and nested inside PalmQuestion's options list.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.palm;

import java.io.Serializable;

public class PalmOption implements Serializable{

    private String img;
    private String text;
    private String answer;

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public String toString() {
        // The label says PalmOptionBean rather than the class name, so log searches should use
        // that label.
        return "PalmOptionBean{" +
                "img='" + img + '\'' +
                ", text='" + text + '\'' +
                ", answer='" + answer + '\'' +
                '}';
    }
}
