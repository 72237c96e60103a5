/*
 * A frame holding one TextView made in the protected constructor, whose text setupView replaces.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CompatibilityResultFooter extends FrameLayout {

  private TextView textView;

  public void setupView(String message) {
    textView.setText(message);
  }

  protected CompatibilityResultFooter(Context context) {
    super(context);
    textView = new TextView(context);
    addView(textView);
  }
}
