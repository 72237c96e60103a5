/*
 * Holds a serializable result with a status code, a picture string and an error message; only the
 * picture has a getter, and toString prints all three fields.
 */
package free.horoscope.palm.zodiac.astrology.predict.network;

import java.io.Serializable;

public class FaceNbtResult implements Serializable {

    private int status;
    private String pic;
    private String errmsg;

    public String getPic() {
        return pic;
    }


    @Override
    public String toString() {
        return "NBTOlderFaceModel{" +
                "status=" + status +
                ", pic='" + pic + '\'' +
                ", errmsg='" + errmsg + '\'' +
                '}';
    }

}
