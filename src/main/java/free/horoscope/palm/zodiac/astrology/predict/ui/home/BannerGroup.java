package free.horoscope.palm.zodiac.astrology.predict.ui.home;

import java.util.List;

/**
 * Banner row entry. getItemType() returns 0, which differs from HomeItemData (1) and HomeIconItem (4).
 */
public class BannerGroup implements com.chad.library.adapter.base.entity.MultiItemEntity {

    private List<BannerItem> items;

    public List<BannerItem> getItems() {
        return items;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
