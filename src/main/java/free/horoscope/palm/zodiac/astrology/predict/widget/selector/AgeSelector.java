/*
 * Selector laid out as an icon above a centred label, both added in code. The label and icon are
 * set by resource id, and the setSelected override shows the unselected state at half opacity.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A selector showing an icon above a label; drawn dimmed while not selected.
 */
public class AgeSelector extends Selector {
    private final ImageView ivIcon;
    private final TextView tvContent;

    public AgeSelector(Context context) {
        this(context, null);
    }

    public AgeSelector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ivIcon = new ImageView(context);
        tvContent = new TextView(context);
        tvContent.setGravity(Gravity.CENTER);
        addView(ivIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Called in the constructor so a new selector starts dimmed rather than at full opacity.
        setSelected(false);
    }

    public void setIvIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setTvContent(int resId) {
        tvContent.setText(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The alpha applies to the whole selector, icon and label together.
        setAlpha(selected ? 1f : 0.5f);
    }
}
