/*
 * A single no-argument action that a dialog button runs when tapped.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.dialog;

public interface DetectCallback {
    void onAction();
}
