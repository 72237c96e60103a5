/*
 * Adds 8dp of space on the left and right of every row. The row the adapter reports last also gets
 * 56dp below it, so the list ends with extra room.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.DensityUtils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
  @Override public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
    try {
      // Any Throwable, such as a non-BaseQuickAdapter adapter, is swallowed, leaving outRect with
      // whatever was set before the failure.
      BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
      int count = adapter.getItemCount();
      int pos = parent.getChildAdapterPosition(v);
      // The last row is found by comparing its adapter position with getItemCount() - 1; for
      // example, with 10 items only position 9 gets the bottom space.
      if (pos == count - 1) {
        outRect.bottom = DensityUtils.dpToPx(56);
      }
      //增加两边间距
      outRect.left = DensityUtils.dpToPx(8);
      outRect.right = DensityUtils.dpToPx(8);
    } catch (Throwable t) {
    }
  }
}
