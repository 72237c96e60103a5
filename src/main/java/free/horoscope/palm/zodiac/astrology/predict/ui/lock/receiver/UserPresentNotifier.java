/*
 * Keeps one Observable per process that tells observers when the user unlocks the device after the
 * screen went off. A screen-state receiver is registered on the application context when the first
 * observer arrives and unregistered when the last one leaves. The receiver clears a presence flag
 * on screen off and notifies only on the first user-present broadcast after that.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.Observable;
import java.util.Observer;

public class UserPresentNotifier extends Observable {

    /**
     * Starts false, so the first user-present broadcast after registration also notifies.
     */
    private boolean userPresent;
    private ScreenStateReceiver screenReceiver = new ScreenStateReceiver();

    private Context appContext;

    private static UserPresentNotifier instance;
    private final static Object LOCK = new Object();

    private UserPresentNotifier(Context context) {
        // The application context is kept so registration and unregistration use the same
        // long-lived context, whatever context the first caller passed.
        this.appContext = context.getApplicationContext();
    }

    public static UserPresentNotifier getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new UserPresentNotifier(context);
            }
            return instance;
        }
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
        // Only the first add registers; later adds find the receiver already registered.
        if (countObservers() > 0 && !screenReceiver.isRegistered()) {
            screenReceiver.register(appContext);
        }
    }

    @Override
    public synchronized void deleteObserver(Observer o) {
        super.deleteObserver(o);
        // Pairs with addObserver: the receiver stays registered exactly while the observer count
        // is above zero.
        if (countObservers() == 0 && screenReceiver.isRegistered()) {
            screenReceiver.unregister(appContext);
        }
    }

    class ScreenStateReceiver extends BroadcastReceiver {
        private boolean registered = false;

        public boolean isRegistered() {
            return registered;
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void register(Context context) {
            if (context != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                context.registerReceiver(this, filter);
                registered = true;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(Intent.ACTION_SCREEN_OFF, intent.getAction())) {
                userPresent = false;
            } else if (TextUtils.equals(Intent.ACTION_USER_PRESENT, intent.getAction())) {
                // Only the change from not present notifies. For example, the sequence off,
                // present, present notifies once, and a later off re-arms it.
                if (!userPresent) {
                    setChanged();
                    notifyObservers();
                }
                userPresent = true;
            }
        }
    }
}
