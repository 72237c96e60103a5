package free.horoscope.palm.zodiac.astrology.predict.ui.main.today.floatView;

/**
 * Takes the drag-and-snap behaviour from FloatView unchanged.
 */
public class BookFloatView extends FloatView {

}
