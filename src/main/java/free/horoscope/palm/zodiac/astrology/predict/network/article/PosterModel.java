/*
 * One poster entry: an image URL from image_url, a long id, and a long order number from
 * order_num.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PosterModel implements Serializable{
    @SerializedName("image_url")
    private String ImageUrl;

    @SerializedName("id")
    private long id;

    @SerializedName("order_num")
    private long orderNum;

    public String getImageUrl() {
        return ImageUrl;
    }

    @Override
    public String toString() {
        return "PosterModel{" +
                "ImageUrl='" + ImageUrl + '\'' +
                ", id=" + id +
                ", orderNum=" + orderNum +
                '}';
    }
}
