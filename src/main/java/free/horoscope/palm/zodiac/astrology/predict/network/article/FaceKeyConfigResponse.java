/*
 * Response holding two credential pairs, one under subscribe and one under unsubscribe, alongside
 * the inherited code, msg and count.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;

public class FaceKeyConfigResponse extends BaseResponse {

    @SerializedName("subscribe")
    private ApiCredentials subscribe;

    @SerializedName("unsubscribe")
    private ApiCredentials unsubscribe;

    public ApiCredentials getSubscribe() {
        return subscribe;
    }

    public ApiCredentials getUnsubscribe() {
        return unsubscribe;
    }

    @Override
    public String toString() {
        // ApiCredentials has no toString of its own, so each pair prints as Object's default class
        // name and hash, not its key or secret.
        return "FaceKeyConfigResponse{" +
                "subscribe=" + subscribe +
                ", unsubscribe=" + unsubscribe +
                '}';
    }
}
