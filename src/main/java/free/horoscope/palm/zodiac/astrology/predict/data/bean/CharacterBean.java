/*
 * Carries the seven columns of one row as String fields, behind plain getter and setter pairs that
 * store and return values unchanged, without checks.
 */
package free.horoscope.palm.zodiac.astrology.predict.data.bean;

/**
 * Character texts of one sign (table character). Filled by HoroscopeDao.
 */
public class CharacterBean {
    /**
     * Every field is null until its setter runs, so readers must allow for null in any unset
     * column.
     */
    private String id;
    /**
     * sign is free text; nothing here restricts it to particular values.
     */
    private String sign;
    private String personality;
    private String love;
    private String friends;
    private String career;
    private String facts;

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

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getFriends() {
        return friends;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getFacts() {
        return facts;
    }

    public void setFacts(String facts) {
        this.facts = facts;
    }
}
