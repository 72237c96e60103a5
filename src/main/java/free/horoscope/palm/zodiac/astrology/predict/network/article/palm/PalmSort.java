/*
 * Sits at the top of the palm data tree. It holds the list of PalmQuestion entries, each carrying
 * its PalmOption choices, plus a closing outro text.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.palm;

import java.io.Serializable;
import java.util.List;

public class PalmSort implements Serializable{

    private String outro;
    private List<PalmQuestion> questions;

    public String getOutro() {
        return outro;
    }

    public List<PalmQuestion> getQuestions() {
        return questions;
    }

    @Override
    public String toString() {
        return "PalmSortBean{" +
                "outro='" + outro + '\'' +
                ", questions=" + questions +
                '}';
    }
}
