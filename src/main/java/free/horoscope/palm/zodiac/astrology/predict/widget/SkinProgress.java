/*
 * A horizontal indicator that inflates layout_skin_progress into itself. It slides its icon to a
 * percentage of the view's width by changing the icon's left margin.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * Description: 皮肤指标
 */
public class SkinProgress extends FrameLayout {

    private ImageView icon;

    public SkinProgress(Context context) {
        this(context, null);
    }

    public SkinProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_skin_progress, this);
        icon = (ImageView) findViewById(R.id.img_icon);
    }

    // 设置当前进度
    public void setProgress(float progress) {
        // Posted so that getWidth() is read after layout; read earlier, it can still be 0.
        // Progress is a percentage: width 500 and progress 40 give a 200 pixel margin.
        post(() -> {
            int width = getWidth();
            // The cast requires the icon's parent in the inflated layout to be a ConstraintLayout.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.leftMargin = (int) (width *  progress / 100);
            icon.setLayoutParams(layoutParams);
        });
    }
}
