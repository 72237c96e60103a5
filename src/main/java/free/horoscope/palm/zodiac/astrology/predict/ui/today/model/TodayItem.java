/*
 * Row model for the today detail list. It holds a fixed item type for the multi-item adapter and a
 * TodayInfo payload, which is set after construction and stays null until then.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.today.model;

import free.horoscope.palm.zodiac.astrology.predict.network.article.TodayInfo;

public class TodayItem implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private int itemType;
    private TodayInfo horoscope;

    public TodayItem(int itemType) {
        this.itemType = itemType;
    }

    public TodayInfo getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(TodayInfo horoscope) {
        this.horoscope = horoscope;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
