/*
 * Holds the common envelope fields code, msg and count, which the response classes that extend it
 * inherit.
 */
package free.horoscope.palm.zodiac.astrology.predict.network.article;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String message;
    @SerializedName("count")
    private int count;

    /**
     * No getters exist for these fields, so this string is where they show; subclass toString
     * methods do not call super and leave them out.
     */
    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", count=" + count +
                '}';
    }

}
