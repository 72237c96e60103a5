/*
 * Holds one card of the beauty result list: an item type, the shared report and optional click
 * listeners, read by the adapter and its view holders. Each constructor fills a different subset
 * of these. Listeners it does not take stay null, and highlighted stays false unless the boolean
 * constructor sets it.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty;

import android.view.View;

import free.horoscope.palm.zodiac.astrology.predict.ui.face.beauty.model.BeautyReport;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeItem;

public class BeautyCardItem implements HomeItem {

    /**
     * Item type from 1 to 6, which BeautyResultAdapter maps to a view holder and card layout; any
     * other value falls back to the type 1 card.
     */
    private int type;
    private View.OnClickListener clickListener;
    private BeautyReport data;
    private boolean highlighted;
    private View.OnClickListener shareListener;
    private View.OnClickListener saveListener;
    private View.OnClickListener retestListener;


    public BeautyCardItem(int type, BeautyReport data) {
        this.type = type;
        this.data = data;
    }

    public BeautyCardItem(int type, BeautyReport data, boolean highlighted) {
        this.type = type;
        this.data = data;
        this.highlighted = highlighted;
    }

    public BeautyCardItem(int type, BeautyReport data, View.OnClickListener clickListener) {
        this.type = type;
        this.data = data;
        this.clickListener = clickListener;
    }

    /**
     * Used for the type 6 card, whose share, save and retest actions each get their own listener;
     * the general click listener stays null.
     */
    public BeautyCardItem(int type, BeautyReport data, View.OnClickListener shareListener, View.OnClickListener saveListener, View.OnClickListener retestListener) {
        this.type = type;
        this.data = data;
        this.shareListener = shareListener;
        this.saveListener = saveListener;
        this.retestListener = retestListener;
    }

    public View.OnClickListener getShareListener() {
        return shareListener;
    }

    public View.OnClickListener getSaveListener() {
        return saveListener;
    }

    public View.OnClickListener getRetestListener() {
        return retestListener;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public BeautyReport getData() {
        return data;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
