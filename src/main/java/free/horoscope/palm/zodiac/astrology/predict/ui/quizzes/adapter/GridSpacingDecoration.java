/*
 * Sets per-item offsets for a grid with spanCount columns. Positions after the first skipCount are
 * counted from zero, and that count picks each item's column. The column decides the left and
 * right gaps, the first row gets a top gap, and the last spanCount adapter positions get a taller
 * bottom gap.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;
    private int skipCount;

    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        if (position < skipCount) {
            return;
        }
        int temp = position - skipCount;
        int npos = temp % spanCount;
        // Each item's share of the horizontal gap. For example, spacing 30 and spanCount 3 give
        // 20, so column 0 gets right 20, column 2 gets left 20 and column 1 gets 10 on each side.
        // A spanCount of zero throws ArithmeticException here.
        int spacingtemp = spacing * (spanCount - 1) / spanCount;

        if (npos == 0) {
            outRect.right = spacingtemp;
        } else if (npos == spanCount - 1) {
            outRect.left = spacingtemp;
        } else {
            outRect.right = outRect.left = spacingtemp / 2;
        }
        if (temp < spanCount) { // top edge
            outRect.top = spacingtemp;
        } else {
            outRect.top = 0;
        }
        try {
            if (parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - spanCount) {
                outRect.bottom = DensityUtils.dp2px(56);
            } else {
                outRect.bottom = spacing; // item bottom
            }
        } catch (Throwable throwable) {
            outRect.bottom = spacing;
        }
    }
}
