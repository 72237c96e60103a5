package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

/**
 * Home list entry that carries its own click listener.
 */
public interface HomeItem extends com.b.a.a.a.b.a_2 {

	View.OnClickListener getClickListener();

}
