/*
 * Holds the data for one cell of a multi-type result list: a view type constant plus, depending on
 * the constructor, a drawable resource id, text or an image URL. An optional tag is attached
 * afterwards through the chained setter, and getItemType hands the type back to the adapter
 * library so it can pick the matching layout.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ResultItem implements MultiItemEntity {
    public static final int VIEW_TYPE_SMALL = 0x1001;
    public static final int VIEW_TYPE_SMALL_ROUND = 0x1002;
    public static final int VIEW_TYPE_LARGE = 0x1003;
    public static final int VIEW_TYPE_TXT = 0x1004;

    private int type;
    /**
     * Stays 0 when a constructor without resId is used; the adapter reads 0 as "no drawable
     * given".
     */
    private int resId;
    private String text;
    private String imageUrl;
    private String tag;

    public ResultItem(int type, String imageUrl) {
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public ResultItem(int type, int resId, String text) {
        this.resId = resId;
        this.text = text;
        this.type = type;
    }

    public ResultItem(int type, int resId) {
        this.resId = resId;
        this.type = type;
    }

    public ResultItem(int type) {
        this.type = type;
    }

    public int getResId() {
        return resId;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns this so a tag can be attached inline, for example new
     * ResultItem(VIEW_TYPE_TXT).setTag(label).
     */
    public ResultItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    @Override
    public int getItemType() {
        return type;
    }
}
