/*
 * Holds one quiz choice, with its display text and a number, and is listed inside QuizQuestion.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.quiz;

import java.io.Serializable;

public class QuizOption implements Serializable{

    private String opttext;
    private int optno;

    public String getOpttext() {
        return opttext;
    }


    @Override
    public String toString() {
        return "OptionBean{" +
                "opttext='" + opttext + '\'' +
                ", optno=" + optno +
                '}';
    }
}
