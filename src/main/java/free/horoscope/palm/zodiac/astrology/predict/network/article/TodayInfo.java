/*
 * Today's reading: date, content, matches, ratings, and quiz scores read from quiz_scores. Getters
 * expose content, matches, ratings and the nested QuizScores; date is seen only through toString.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodayInfo implements Serializable{

    private String date;
    private String content;
    private String matches;
    private RatingsBean ratings;
    /**
     * Without this annotation Gson would look for a quizScores key; the input spells it
     * quiz_scores.
     */
    @SerializedName("quiz_scores")
    private QuizScores quizScores;
    public String getContent() {
        return content;
    }

    public String getMatches() {
        return matches;
    }

    public RatingsBean getRatings() {
        return ratings;
    }

    public QuizScores getQuizScores() {
        return quizScores;
    }

    /**
     * The day's quiz scores per area, held as numeric strings.
     */
    public static class QuizScores implements Serializable {
        /**
         * Callers must parse these before doing arithmetic; any area missing from the input stays
         * null.
         */
        private String career;
        private String money;
        private String love;
        private String mood;

        public String getCareer() {
            return career;
        }

        public String getMoney() {
            return money;
        }

        public String getLove() {
            return love;
        }

        public String getMood() {
            return mood;
        }
    }

    @Override
    public String toString() {
        // The label reads TodayInfoBean, and quiz scores are not included in the output.
        return "TodayInfoBean{" +
                "date='" + date + '\'' +
                ", content='" + content + '\'' +
                ", matches='" + matches + '\'' +
                ", ratings=" + ratings +
                '}';
    }

}
