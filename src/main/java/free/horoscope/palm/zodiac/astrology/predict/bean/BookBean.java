/*
 * Carries one row as three String fields behind plain getters and setters, with no checks. num is
 * held as text, so any numeric use needs parsing first, and every field is null until it is set.
 */
package free.horoscope.palm.zodiac.astrology.predict.bean;

/**
 * One answer-book row (table book): id, number 1..120 and its answer. Filled by HoroscopeDao.
 */
public class BookBean {
    private String id;
    private String num;
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
