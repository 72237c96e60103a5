/*
 * Spaces a vertical list: the first adapter item gets a top gap of the given pixel spacing, and
 * each item gets a 45 dp bottom gap, which DensityUtils converts to pixels.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

public class FooterSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public FooterSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) { // first one
            outRect.top = spacing;
        }
        // If reading the adapter throws, for example when no adapter is set, the bottom gap falls
        // back to spacing pixels instead.
        try {
            if (parent.getChildAdapterPosition(view)
                    >= parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = DensityUtils.dp2px(45);
            } else {
                outRect.bottom = DensityUtils.dp2px(45);
            }
        } catch (Throwable throwable) {
            outRect.bottom = spacing;
        }
    }
}
