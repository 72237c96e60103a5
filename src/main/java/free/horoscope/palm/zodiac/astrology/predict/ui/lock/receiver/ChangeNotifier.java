/*
 * Keeps one lazily created, lock-guarded Observable for the process, whose notifyObservers marks
 * itself changed first.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.lock.receiver;

import java.util.Observable;

/**
 * &#x901a;&#x77e5;&#x5173;&#x5fc3;&#x8005;
 */
public class ChangeNotifier extends Observable {

    private static ChangeNotifier instance;

    private static Object LOCK = new Object();

    public static ChangeNotifier getInstance(){
        synchronized (LOCK){
            if (null == instance){
                instance = new ChangeNotifier();
            }
            return instance;
        }
    }

    @Override
    public void notifyObservers() {
        // Without setChanged, Observable.notifyObservers would skip every observer.
        setChanged();
        super.notifyObservers();
    }
}
