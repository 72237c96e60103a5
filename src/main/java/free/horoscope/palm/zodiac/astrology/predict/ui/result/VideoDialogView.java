/*
 * A full-size overlay that inflates its own dialog layout over a translucent black background and
 * hides itself when either button is pressed. Only the main button forwards to the registered
 * VideoClickListener; the close button just hides the view. The content box is sized to three
 * quarters of the screen width after layout has run.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.result;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

public class VideoDialogView extends FrameLayout {
    private VideoClickListener clickListener;

    public VideoDialogView(Context context) {
        this(context, null);
    }

    public VideoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.result_video_dialog, this);
        findViewById(R.id.dialog_btn).setOnClickListener(v -> {
            // Hidden before the callback runs, so a listener that shows the view again is not
            // undone by this click.
            setVisibility(GONE);
            if (clickListener != null) clickListener.onClick();
        });
        findViewById(R.id.dialog_close).setOnClickListener(v -> {
            setVisibility(GONE);
        });
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_70));
        View contentWrapper = findViewById(R.id.dialog_content_wrapper);
        // Posted so it runs after the view is laid out; the cast needs the wrapper's parent to be
        // a ConstraintLayout. On a 1080px-wide screen the width becomes 810px.
        contentWrapper.post(() -> {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentWrapper.getLayoutParams();
            lp.width = (int) (DensityUtils.getScreenWidth(context) * 0.75f);
            contentWrapper.setLayoutParams(lp);
        });
    }

    public void setVideoClickListener(VideoClickListener listener) {
        clickListener = listener;
    }

    public interface VideoClickListener {
        void onClick();
    }
}
