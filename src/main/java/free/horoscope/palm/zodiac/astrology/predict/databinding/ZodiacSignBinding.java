/*
 * Holds typed references to the zodiac sign screen: toolbar, a time row with title and value, and
 * a result block with a background image, a sign image and sign text. The constructor maps them
 * once through mapBindings using the static id table, tags the root with this binding and calls
 * invalidateAll. No variables are bound, so the dirty flag is the only state: set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ZodiacSignBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final Toolbar commonToolbar;

    /**
     * Sign image from iv_sign at slot 7.
     */
    public final ImageView ivSign;

    /**
     * Background image from iv_sign_bg at slot 6.
     */
    public final ImageView ivSignBg;

    /**
     * Cast to ConstraintLayout, so layout_result in this screen's layout must be one.
     */
    public final ConstraintLayout layoutResult;

    public final RelativeLayout layoutTime;

    private final ConstraintLayout rootLayout;

    public final TextView tvLuckyNumberResultTime;

    public final TextView tvLuckyNumberResultTimeTitle;

    public final TextView tvSign;
    /**
     * -1 sets every bit, which reads as pending until invalidateAll writes 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8; adding the root at 0 gives the 9 slots passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.layout_time, 2);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time_title, 3);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time, 4);
        sViewsWithIds.put(R.id.layout_result, 5);
        sViewsWithIds.put(R.id.iv_sign_bg, 6);
        sViewsWithIds.put(R.id.iv_sign, 7);
        sViewsWithIds.put(R.id.tv_sign, 8);
    }

    public ZodiacSignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Absent ids leave null slots; a view of an incompatible class makes its cast throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.ivSign = (ImageView) bindings[7];
        this.ivSignBg = (ImageView) bindings[6];
        this.layoutResult = (ConstraintLayout) bindings[5];
        this.layoutTime = (RelativeLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's lookup tag after mapping.
        this.rootLayout.setTag(null);
        this.tvLuckyNumberResultTime = (TextView) bindings[4];
        this.tvLuckyNumberResultTimeTitle = (TextView) bindings[3];
        this.tvSign = (TextView) bindings[8];
        // Links this binding to the root view so later lookups find it.
        setRootTag(root);
        // Leaves the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only value written here; any non-zero flag counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No nested bindings exist, so this flag alone decides.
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
            // Copies and clears under the lock shared with invalidateAll; nothing else is bound
            // afterward.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
