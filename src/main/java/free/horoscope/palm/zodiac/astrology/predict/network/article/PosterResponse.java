/*
 * Response whose data key holds a single PosterModel, with code, msg and count inherited from
 * BaseResponse; getPosterModel returns null when data is absent.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;

public class PosterResponse extends BaseResponse {

    @SerializedName("data")
    private PosterModel posterModel;

    public PosterModel getPosterModel() {
        return posterModel;
    }

    @Override
    public String toString() {
        return "PosterResponse{" +
                "posterModel=" + posterModel +
                '}';
    }

}
