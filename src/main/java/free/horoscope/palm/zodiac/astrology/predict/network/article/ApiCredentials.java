/*
 * Holds a key and secret pair read from api_key and api_secret; it has getters but no setters, so
 * values arrive through Gson's field mapping.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ApiCredentials implements Serializable{
    @SerializedName("api_key")
    private String apiKey;
    @SerializedName("api_secret")
    private String apiSecret;

    public String getApiKey() {
        return apiKey;
    }

    public String getApiSecret() {
        return apiSecret;
    }
}
