/*
 * LinearLayout that forwards taps to an OnSelectListener together with the group it joined.
 * joinGroup must run first for the group to be non-null. Selection is never changed on tap here;
 * the listener or toggle() changes it.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A selectable option of a SelectorGroup. A tap reports (group, this) to the OnSelectListener,
 * which decides what happens; toggle() flips the selected state. Its tag holds the option's value.
 */
public class Selector extends LinearLayout {
    private SelectorGroup group;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(SelectorGroup group, Selector selector);
    }

    public Selector(Context context) {
        this(context, null);
    }

    public Selector(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Selector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> {
            if (onSelectListener != null) {
                // group is null when joinGroup was never called.
                onSelectListener.onSelect(group, this);
            }
        });
    }

    public void joinGroup(SelectorGroup group) {
        this.group = group;
        // Stores the group before adding itself, so the group can read it back during add.
        group.add(this);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /**
     * Flips the selected state.
     */
    public void toggle() {
        setSelected(!isSelected());
    }

    @Override
    public String getTag() {
        Object tag = super.getTag();
        // Any tag object is returned as its string form, e.g. an Integer 3 comes back as "3".
        return tag == null ? null : tag.toString();
    }
}
