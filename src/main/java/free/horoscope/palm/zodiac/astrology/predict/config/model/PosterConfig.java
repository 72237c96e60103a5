/*
 * Serializable model whose two long values Gson fills from the JSON keys mantra_show and
 * mantra_default; toString prints both for logs.
 */
package free.horoscope.palm.zodiac.astrology.predict.config.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PosterConfig implements Serializable {
    @SerializedName("mantra_show")
    private long mantraShow;
    @SerializedName("mantra_default")
    private long mantraDefault;

    public long getMantraShow() {
        return mantraShow;
    }

    public void setMantraShow(long mantraShow) {
        this.mantraShow = mantraShow;
    }

    public long getMantraDefault() {
        return mantraDefault;
    }

    public void setMantraDefault(long mantraDefault) {
        this.mantraDefault = mantraDefault;
    }

    @Override
    public String toString() {
        return "PosterConfig{" +
            "mantraShow=" + mantraShow +
            ", mantraDefault=" + mantraDefault +
            '}';
    }
}
