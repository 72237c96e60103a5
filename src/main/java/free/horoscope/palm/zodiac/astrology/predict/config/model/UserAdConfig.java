/*
 * Serializable model of three int ad settings that Gson fills from splash_ad_show, quitapp_ad_show
 * and quitfeature_ad_show; toString prints all three.
 */
package free.horoscope.palm.zodiac.astrology.predict.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserAdConfig implements Serializable {
    @SerializedName("splash_ad_show")
    private int splashAdShow;
    @SerializedName("quitapp_ad_show")
    private int quitappAdShow;
    /**
     * Has a getter but no setter; Gson writes fields directly, so JSON still fills it, and a
     * missing key leaves 0.
     */
    @SerializedName("quitfeature_ad_show")
    private int quitFeatureAdShow;

    public int getSplashAdShow() {
        return splashAdShow;
    }

    public void setSplashAdShow(int splashAdShow) {
        this.splashAdShow = splashAdShow;
    }

    public int getQuitappAdShow() {
        return quitappAdShow;
    }

    public void setQuitappAdShow(int quitappAdShow) {
        this.quitappAdShow = quitappAdShow;
    }

    public int getQuitFeatureAdShow() {
        return quitFeatureAdShow;
    }

    @Override
    public String toString() {
        return "UserAdConfig{" +
            "splashAdShow=" + splashAdShow +
            ", quitappAdShow=" + quitappAdShow +
            ", quitFeatureAdShow=" + quitFeatureAdShow +
            '}';
    }
}
