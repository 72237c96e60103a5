/*
 * Inflates the love colour block and wires its two tappable areas. The compatibility view opens
 * CompatibilityActivity, and the color view opens LuckyResultActivity, both started from this
 * view's context.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.CompatibilityActivity;
import free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.LuckyResultActivity;

/**
 * love color
 */
public class LoveColorHeader extends FrameLayout {
    private LayoutInflater inflater;
    private Context context;

    public LoveColorHeader(Context context) {
        super(context);
        initViews();
        // Assigned after initViews; the click handlers call getContext() instead.
        this.context = context;
    }

    private void initViews() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_love_color, this, true);

        findViewById(R.id.compatibility).setOnClickListener(v -> {
            CompatibilityActivity.start(getContext());
        });
        findViewById(R.id.color).setOnClickListener(v -> {
            LuckyResultActivity.start(getContext());
        });
    }
}
