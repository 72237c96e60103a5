/*
 * Gives the first adapter item a top gap and every item a bottom gap of the same pixel spacing, so
 * rows sit one gap apart with a gap at each end.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SimpleSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) { // first one
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
