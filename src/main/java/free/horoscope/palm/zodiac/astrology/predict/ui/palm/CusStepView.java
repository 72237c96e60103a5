/*
 * The horizontal bar style is supplied as the default style attribute of the only constructor, the
 * one used when inflating from XML.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.palm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The step progress of the palm questions (QuestionBinding.progress): a horizontal progress bar.
 */
public class CusStepView extends ProgressBar {

    public CusStepView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
