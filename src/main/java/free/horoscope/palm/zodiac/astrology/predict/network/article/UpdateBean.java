/*
 * Response whose data key holds an UpdateModel, with code, msg and count inherited; toString
 * prints only the model.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;

public class UpdateBean extends BaseResponse {

    @SerializedName("data")
    private UpdateModel model;
    public UpdateModel getModel() {
        return model;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "model=" + model +
                '}';
    }
}
