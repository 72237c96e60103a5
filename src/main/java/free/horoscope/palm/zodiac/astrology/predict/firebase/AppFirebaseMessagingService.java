/*
 * Receives each incoming push message from Firebase and passes it, with the application context,
 * to NotificationHelper, which reads its data and decides what to show.
 */
package free.horoscope.palm.zodiac.astrology.predict.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

public class AppFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        NotificationHelper.getInstance().handleRemoteMessage(HoroscopeApplication.getInstance(), remoteMessage);
    }
}
