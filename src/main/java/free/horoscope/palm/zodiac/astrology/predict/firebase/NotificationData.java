/*
 * Gson target for the JSON content of a push message, holding only the notification type.
 */
package free.horoscope.palm.zodiac.astrology.predict.firebase;

import com.google.gson.annotations.SerializedName;

public class NotificationData {
    // 0, daily horoscope; 1, daily face; 2, quiz
    @SerializedName("notify_type")
    private int type;

    public int getType() {
        return type;
    }
}
