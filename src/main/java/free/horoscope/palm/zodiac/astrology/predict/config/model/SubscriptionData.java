/*
 * Serializable model of thirteen int settings that Gson fills from the JSON keys named in each
 * @SerializedName. Its helper predicates interpret a state code. They do not read the fields
 * themselves: callers pass a value, for example isEnabledOrPremium(getPalm()).
 */
package free.horoscope.palm.zodiac.astrology.predict.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionData implements Serializable {
    /**
     * A key missing from the JSON leaves its field at 0, which isDisabled reports as disabled.
     */
    @SerializedName("startapp_subscription")
    private int startapp;
    @SerializedName("aging_subscription")
    private int aging;
    @SerializedName("palm_subscription")
    private int palm;
    @SerializedName("horoscope_subscription")
    private int horoscope;
    @SerializedName("baby_subscription")
    private int baby;
    @SerializedName("beauty_subscription")
    private int beauty;
    @SerializedName("gender_subscription")
    private int gender;
    @SerializedName("exotic_subscription")
    private int exotic;
    @SerializedName("startapp_subscription_count")
    private int startappCount;
    @SerializedName("startapp_subscription_ui")
    private int startappSubscriptionUi;
    @SerializedName("feature_subscription_ui")
    private int featureSubscriptionUi;
    @SerializedName("young_subscription")
    private int youngSubscription;
    @SerializedName("dailyface_subscription")
    private int dailyfaceSubscription;

    public int getStartapp() {
        return startapp;
    }

    public void setStartapp(int startapp) {
        this.startapp = startapp;
    }

    public int getAging() {
        return aging;
    }

    public void setAging(int aging) {
        this.aging = aging;
    }

    public int getPalm() {
        return palm;
    }

    public void setPalm(int palm) {
        this.palm = palm;
    }

    public int getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(int horoscope) {
        this.horoscope = horoscope;
    }

    public int getBaby() {
        return baby;
    }

    public void setBaby(int baby) {
        this.baby = baby;
    }

    public int getBeauty() {
        return beauty;
    }

    public void setBeauty(int beauty) {
        this.beauty = beauty;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getExotic() {
        return exotic;
    }

    public void setExotic(int exotic) {
        this.exotic = exotic;
    }

    public int getStartappCount() {
        return startappCount;
    }

    public void setStartappCount(int startappCount) {
        this.startappCount = startappCount;
    }

    public int getStartappSubscriptionUi() {
        return startappSubscriptionUi;
    }

    public void setStartappSubscriptionUi(int startappSubscriptionUi) {
        this.startappSubscriptionUi = startappSubscriptionUi;
    }

    public int getFeatureSubscriptionUi() {
        return featureSubscriptionUi;
    }

    public void setFeatureSubscriptionUi(int featureSubscriptionUi) {
        this.featureSubscriptionUi = featureSubscriptionUi;
    }

    public int getYoungSubscription() {
        return youngSubscription;
    }

    public void setYoungSubscription(int youngSubscription) {
        this.youngSubscription = youngSubscription;
    }

    public int getDailyfaceSubscription() {
        return dailyfaceSubscription;
    }

    public void setDailyfaceSubscription(int dailyfaceSubscription) {
        this.dailyfaceSubscription = dailyfaceSubscription;
    }

    @Override
    public String toString() {
        // Prints only the first five fields; the remaining eight are left out.
        return "SubscriptionData{" +
            "startapp=" + startapp +
            ", aging=" + aging +
            ", palm=" + palm +
            ", horoscope=" + horoscope +
            ", baby=" + baby +
            '}';
    }

    /**
     * State codes are 0 disabled, 1 enabled and 2 premium-only, and 3 is accepted only by
     * isPremiumOrCustom. Any other value, such as 4, makes every predicate false.
     */
    public boolean isDisabled(int state) {
        return state == 0;
    }

    public boolean isEnabled(int state) {
        return state == 1;
    }

    public boolean isPremiumOnly(int state) {
        return state == 2;
    }

    /**
     * True for 2 and 3: state 3 passes here but fails both isPremiumOnly and isEnabledOrPremium.
     */
    public boolean isPremiumOrCustom(int state) {
        return state == 3 || state == 2;
    }

    /**
     * True for 1 and 2, so state 2 passes here as well as in isPremiumOnly and isPremiumOrCustom.
     */
    public boolean isEnabledOrPremium(int state) {
        return state == 1 || state == 2;
    }
}
