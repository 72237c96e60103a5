/*
 * A vertical pair of text lines built in code, with the title above the description. setTitle and
 * setDesc each touch only their own line. Selection lives in the view's own selected flag, so
 * there is no separate field to keep in sync.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One plan row of the subscription page: a title line and a description line. The chosen row is
 * the selected one; SubscriptionActivity reads it back through isSelected().
 */
public class SubscriptionItem extends LinearLayout {
    private final TextView titleText;
    private final TextView descText;

    public SubscriptionItem(Context context) {
        this(context, null);
    }

    public SubscriptionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        descText = new TextView(context);
        // The order of the addView calls fixes title first and description second.
        addView(titleText);
        addView(descText);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setDesc(String desc) {
        descText.setText(desc);
    }

    /**
     * Marks this row (and so its children) selected or not.
     */
    public void setSelect(boolean select) {
        setSelected(select);
    }
}
