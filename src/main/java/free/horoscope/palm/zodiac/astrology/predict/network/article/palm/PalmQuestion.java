/*
 * Holds one palm-reading question: its prompt, a title and its list of PalmOption choices.
 * PalmSort groups these questions, and each question owns its choices.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.palm;

import java.io.Serializable;
import java.util.List;

public class PalmQuestion implements Serializable{

    private String question;
    private String title;
    private List<PalmOption> options;

    public String getQuestion() {
        return question;
    }

    /**
     * Returns the stored list itself rather than a copy, and returns null if no list was ever set.
     */
    public List<PalmOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "PalmQuestionBean{" +
                "question='" + question + '\'' +
                ", title='" + title + '\'' +
                ", options=" + options +
                '}';
    }
}
