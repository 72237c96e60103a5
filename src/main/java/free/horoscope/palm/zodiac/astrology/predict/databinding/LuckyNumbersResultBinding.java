/*
 * Holds typed references to the lucky-numbers result screen: toolbar, a time row with title and
 * value, a result block with a title and five number texts, a plain divider view, and a bonus
 * title with one bonus text. The constructor finds each view once through mapBindings with the
 * static id table, casts it, tags the root with this binding and calls invalidateAll. No variables
 * are bound; the dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LuckyNumbersResultBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final Toolbar commonToolbar;

    /**
     * ConstraintLayout from layout_result at slot 5.
     */
    public final ConstraintLayout layoutResult;

    /**
     * RelativeLayout from layout_time at slot 2.
     */
    public final RelativeLayout layoutTime;

    /**
     * Plain View at slot 12, which falls between the fifth result and the bonus title in slot
     * order.
     */
    public final View line;

    private final ConstraintLayout rootLayout;

    public final TextView tvLuckyNumberResultTime;

    public final TextView tvLuckyNumberResultTimeTitle;

    /**
     * tvResult1 to tvResult5 occupy slots 7 to 11 in order, one per text view.
     */
    public final TextView tvResult1;

    public final TextView tvResult2;

    public final TextView tvResult3;

    public final TextView tvResult4;

    public final TextView tvResult5;

    /**
     * Only one bonus text is mapped, at slot 14.
     */
    public final TextView tvResultBonus1;

    public final TextView tvResultBonusNumbersTitle;

    public final TextView tvResultLuckyNumbersTitle;
    /**
     * -1 sets all bits, so the binding is pending until invalidateAll writes 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fourteen ids take slots 1 to 14; with the root at slot 0 the array needs 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.layout_time, 2);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time_title, 3);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time, 4);
        sViewsWithIds.put(R.id.layout_result, 5);
        sViewsWithIds.put(R.id.tv_result_lucky_numbers_title, 6);
        sViewsWithIds.put(R.id.tv_result_1, 7);
        sViewsWithIds.put(R.id.tv_result_2, 8);
        sViewsWithIds.put(R.id.tv_result_3, 9);
        sViewsWithIds.put(R.id.tv_result_4, 10);
        sViewsWithIds.put(R.id.tv_result_5, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.tv_result_bonus_numbers_title, 13);
        sViewsWithIds.put(R.id.tv_result_bonus_1, 14);
    }

    public LuckyNumbersResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Any id absent from the layout leaves its slot, and so its field, null; a mismatched view
        // class makes the cast throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.layoutResult = (ConstraintLayout) bindings[5];
        this.layoutTime = (RelativeLayout) bindings[2];
        this.line = (View) bindings[12];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag after mapping.
        this.rootLayout.setTag(null);
        this.tvLuckyNumberResultTime = (TextView) bindings[4];
        this.tvLuckyNumberResultTimeTitle = (TextView) bindings[3];
        this.tvResult1 = (TextView) bindings[7];
        this.tvResult2 = (TextView) bindings[8];
        this.tvResult3 = (TextView) bindings[9];
        this.tvResult4 = (TextView) bindings[10];
        this.tvResult5 = (TextView) bindings[11];
        this.tvResultBonus1 = (TextView) bindings[14];
        this.tvResultBonusNumbersTitle = (TextView) bindings[13];
        this.tvResultLuckyNumbersTitle = (TextView) bindings[6];
        // Links this binding to the root view so later lookups find it.
        setRootTag(root);
        // Marks the screen dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only value written; any non-zero flag counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings, so the flag alone decides.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock shared with invalidateAll; there is nothing further
            // to bind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
