/*
 * A home list entry with a multi-item type and a click listener.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import android.view.View;

public interface HomeItem extends com.chad.library.adapter.base.entity.MultiItemEntity {

	View.OnClickListener getClickListener();

}
