/*
 * Holds typed references to the lucky result screen: toolbar, a time row with title and value, and
 * a result block with a color image and color text. The constructor maps them once through
 * mapBindings using the static id table, tags the root with this binding and calls invalidateAll.
 * The dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LuckyResultBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final Toolbar commonToolbar;

    public final ImageView ivLuckyColor;

    /**
     * Cast to LinearLayout, so layout_result in this screen's layout must be a LinearLayout.
     */
    public final LinearLayout layoutResult;

    public final RelativeLayout layoutTime;

    /**
     * Private root, used only to clear its lookup tag.
     */
    private final ConstraintLayout rootLayout;

    public final TextView tvLuckyColor;

    public final TextView tvLuckyNumberResultTime;

    public final TextView tvLuckyNumberResultTimeTitle;
    /**
     * Every bit set until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Seven ids fill slots 1 to 7; adding the root at slot 0 gives the 8 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.layout_time, 2);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time_title, 3);
        sViewsWithIds.put(R.id.tv_lucky_number_result_time, 4);
        sViewsWithIds.put(R.id.layout_result, 5);
        sViewsWithIds.put(R.id.iv_lucky_color, 6);
        sViewsWithIds.put(R.id.tv_lucky_color, 7);
    }

    public LuckyResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots for ids the layout lacks stay null, leaving those fields null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.ivLuckyColor = (ImageView) bindings[6];
        this.layoutResult = (LinearLayout) bindings[5];
        this.layoutTime = (RelativeLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.tvLuckyColor = (TextView) bindings[7];
        this.tvLuckyNumberResultTime = (TextView) bindings[4];
        this.tvLuckyNumberResultTimeTitle = (TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Leaves the binding dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings clears the flag.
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
            // Read and clear happen under one lock so a concurrent invalidateAll is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
