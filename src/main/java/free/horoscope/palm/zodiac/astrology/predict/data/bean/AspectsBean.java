/*
 * Carries the eleven columns of one row as String fields. Each getter and setter pair stores or
 * returns its value unchanged, with no validation.
 */
package free.horoscope.palm.zodiac.astrology.predict.data.bean;

/**
 * Aspect texts of one sign (table aspects). Filled by HoroscopeDao.
 */
public class AspectsBean {
    /**
     * Every field starts null, so a getter returns null for any column that was never set.
     */
    private String id;
    /**
     * sign is held as text like every other column; nothing here limits it to a fixed set of
     * values.
     */
    private String sign;
    private String gift;
    private String challenges;
    private String secret;
    private String strength;
    private String weaknesses;
    private String likes;
    /**
     * The singular dislike sits beside the plural likes, and the accessors follow the field names
     * exactly.
     */
    private String dislike;
    private String charismatic;
    private String best;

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

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getChallenges() {
        return challenges;
    }

    public void setChallenges(String challenges) {
        this.challenges = challenges;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getWeaknesses() {
        return weaknesses;
    }

    public void setWeaknesses(String weaknesses) {
        this.weaknesses = weaknesses;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getDislike() {
        return dislike;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public String getCharismatic() {
        return charismatic;
    }

    public void setCharismatic(String charismatic) {
        this.charismatic = charismatic;
    }

    public String getBest() {
        return best;
    }

    public void setBest(String best) {
        this.best = best;
    }
}
