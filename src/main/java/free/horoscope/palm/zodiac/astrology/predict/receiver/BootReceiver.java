/*
 * Broadcast receiver whose onReceive handler does nothing with the context or intent it receives,
 * so any broadcast routed to it has no effect.
 */
package free.horoscope.palm.zodiac.astrology.predict.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    private final String bootAction = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
