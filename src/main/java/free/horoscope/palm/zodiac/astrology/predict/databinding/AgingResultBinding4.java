/*
 * Holds typed references to the views of the aging-result screen and nests a child binding for the
 * included share card. The constructor walks the inflated tree once through mapBindings, using the
 * static include table and the id table, and casts each slot to its field. It then tags the root
 * with this binding and calls invalidateAll. Dirty-state calls are forwarded to the included
 * binding, so the screen counts as pending while either side has work. No variables are bound, so
 * executeBindings only clears the flag and runs the include's bindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.wang.avi.AVLoadingIndicatorView;

import free.horoscope.palm.zodiac.astrology.predict.widget.CustomSelectorsLayout;

public class AgingResultBinding4 extends NoVariableBinding {
    /**
     * Describes the single included layout; it is sized 16 to match the slot count passed to
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes;

    public final ConstraintLayout agingResultContent;

    public final ConstraintLayout rootLayout;

    public final AVLoadingIndicatorView loadingIndicator;

    public final View btnOriginalGraph;

    public final Button btnSave;

    public final Button btnShare;

    public final CardView cardView;

    public final ConstraintLayout clLoading;

    public final ConstraintLayout clParent;

    public final Toolbar commonToolbar;

    public final ImageView imgResult;

    public final ImageView imgResultMerge;

    /**
     * Child binding for include_custom_share, taken from slot 1; invalidation and rebinding of
     * this screen are passed on to it.
     */
    public final ItemMergeCardBinding includeCustomShare;

    public final CustomSelectorsLayout selector;

    public final TextView tvAge;

    public final TextView tvTop;
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll first narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(16);
        // Records that the root at slot 0 contains an include tagged include_custom_share, whose
        // binding goes to slot 1 and which is inflated from R.layout.include_custom_share.
        sIncludes.setIncludes(0,
            new String[]{"include_custom_share"},
            new int[]{1},
            new int[]{R.layout.include_custom_share});
        // Maps each view id to its slot; ids take slots 2 to 15 after the root (0) and the include
        // (1), giving the 16 slots used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aging_result_content, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.img_result, 7);
        sViewsWithIds.put(R.id.img_result_merge, 8);
        sViewsWithIds.put(R.id.btn_original_graph, 9);
        sViewsWithIds.put(R.id.selector, 10);
        sViewsWithIds.put(R.id.cl_parent, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
        sViewsWithIds.put(R.id.btn_share, 13);
        sViewsWithIds.put(R.id.cl_loading, 14);
        sViewsWithIds.put(R.id.avi, 15);
    }

    public AgingResultBinding4(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // A slot stays null when the layout lacks that id, and each cast below throws
        // ClassCastException if the layout declares an incompatible view class.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.agingResultContent = (ConstraintLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find the root, so it does not stay on the
        // view.
        this.rootLayout.setTag(null);
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[15];
        this.btnOriginalGraph = (View) bindings[9];
        this.btnSave = (Button) bindings[12];
        this.btnShare = (Button) bindings[13];
        this.cardView = (CardView) bindings[6];
        this.clLoading = (ConstraintLayout) bindings[14];
        this.clParent = (ConstraintLayout) bindings[11];
        this.commonToolbar = (Toolbar) bindings[3];
        this.imgResult = (ImageView) bindings[7];
        this.imgResultMerge = (ImageView) bindings[8];
        this.includeCustomShare = (ItemMergeCardBinding) bindings[1];
        // Registers the include as contained by this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.includeCustomShare);
        this.selector = (CustomSelectorsLayout) bindings[10];
        this.tvAge = (TextView) bindings[5];
        this.tvTop = (TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Leaves the screen dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only value this class stores; any non-zero value counts as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one call refreshes both.
        includeCustomShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the include even when this binding's own flag is clear.
        if (includeCustomShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the same lock as invalidateAll, so a concurrent invalidate
            // lands either before the clear or after it, never lost in between.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With no variables of its own, the only work left is running the include's pending
        // bindings.
        executeBindingsOn(this.includeCustomShare);
    }
}
