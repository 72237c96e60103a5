/*
 * A subclass that only adds toggle(); the three constructors pass straight to the library view.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served ms-square ExpandableTextView with toggle(), which expands or collapses the text as a
 * tap on its button would.
 */
public class ExpandableTextView extends com.ms.square.android.expandabletextview.ExpandableTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void toggle() {
        // Calls the library's own click handler with this view, so the expand or collapse follows
        // the same path as a tap.
        onClick(this);
    }
}
