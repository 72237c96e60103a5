/*
 * Carries the six columns of one row as String fields, behind plain getter and setter pairs that
 * store and return values unchanged, without checks.
 */
package free.horoscope.palm.zodiac.astrology.predict.data.bean;

/**
 * Health texts of one sign (table health). Filled by HoroscopeDao.
 */
public class HealthBean {
    /**
     * Every field is null until its setter runs, so readers must allow for null in any unset
     * column.
     */
    private String id;
    /**
     * sign is free text; nothing here restricts it to particular values.
     */
    private String sign;
    private String ailments;
    private String routines;
    private String health;
    private String wellness;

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

    public String getAilments() {
        return ailments;
    }

    public void setAilments(String ailments) {
        this.ailments = ailments;
    }

    public String getRoutines() {
        return routines;
    }

    public void setRoutines(String routines) {
        this.routines = routines;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getWellness() {
        return wellness;
    }

    public void setWellness(String wellness) {
        this.wellness = wellness;
    }
}
