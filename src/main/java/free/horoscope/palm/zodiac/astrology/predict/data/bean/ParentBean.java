/*
 * Carries the six columns of one row as String fields, behind plain getter and setter pairs that
 * store and return values unchanged, without checks.
 */
package free.horoscope.palm.zodiac.astrology.predict.data.bean;

/**
 * Family texts of one sign (table parent). Filled by HoroscopeDao.
 */
public class ParentBean {
    /**
     * Every field is null until its setter runs, so readers must allow for null in any unset
     * column.
     */
    private String id;
    private String sign;
    private String parent;
    private String best;
    private String marriage;
    /**
     * segittarius is a text column like the others, and its accessors keep the same spelling.
     */
    private String segittarius;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getBest() {
        return best;
    }

    public void setBest(String best) {
        this.best = best;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getSegittarius() {
        return segittarius;
    }

    public void setSegittarius(String segittarius) {
        this.segittarius = segittarius;
    }
}
