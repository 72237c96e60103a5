/*
 * Holds one quiz result: a title, a short answer and the full answer text. Only the title and the
 * full text have getters; all three appear in toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article.quiz;

import java.io.Serializable;

public class QuizAnswer implements Serializable{

    private String anstitle;
    private String shortans;
    private String ans;

    public String getAnstitle() {
        return anstitle;
    }

    public String getAns() {
        return ans;
    }

    @Override
    public String toString() {
        return "AnswerBean{" +
                "anstitle='" + anstitle + '\'' +
                ", shortans='" + shortans + '\'' +
                ", ans='" + ans + '\'' +
                '}';
    }
}
