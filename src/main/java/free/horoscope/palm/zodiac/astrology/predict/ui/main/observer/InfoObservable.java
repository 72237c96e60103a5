/*
 * An eager singleton: observers register on getInstance() and are called when notifyObservers()
 * runs after a sign change.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.observer;

import java.util.Observable;

/**
 * One app-wide Observable: a sign change notifies the header and the horoscope tabs, which reload.
 */
public class InfoObservable extends Observable {

    private static final InfoObservable INSTANCE = new InfoObservable();

    private InfoObservable() {
    }

    public static InfoObservable getInstance() {
        return INSTANCE;
    }

    /**
     * Marks the state changed first, since Observable notifies no one otherwise.
     */
    @Override
    public void notifyObservers() {
        // Only this no-argument form sets the flag itself; notifyObservers(arg) is inherited
        // unchanged.
        setChanged();
        super.notifyObservers();
    }
}
