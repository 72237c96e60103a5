/*
 * Holds one quiz question and its choices as a concrete ArrayList of QuizOption.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.quiz;

import java.io.Serializable;
import java.util.ArrayList;

public class QuizQuestion implements Serializable{

    private String question;
    private ArrayList<QuizOption> options;

    public String getQuestion() {
        return question;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this
     * question.
     */
    public ArrayList<QuizOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "QuestionBean{" +
                "question='" + question + '\'' +
                ", options=" + options +
                '}';
    }
}
