/*
 * Binds a ConstraintLayout dialog layout with a top image, a cancel ImageView, a content TextView
 * and a done TextView, exposing all but the root as public fields. Slots 1 to 4 come from the ID
 * table and slot 0 from the root's binding tag. The constructor casts each slot, clears the root's
 * marker tag, attaches the binding to the root and requests a rebind. executeBindings binds
 * nothing and only resets dirtyFlags.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class UpdateDialogBinding extends NoVariableBinding {

    public final ImageView cancelButton;
    public final TextView doneButton;
    private final ConstraintLayout rootLayout;
    public final ImageView topBackground;
    public final TextView updateContent;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 1);
        sViewsWithIds.put(R.id.update_cancel, 2);
        sViewsWithIds.put(R.id.update_content, 3);
        sViewsWithIds.put(R.id.update_done, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() first
     * clears it; the constructor's invalidateAll then lowers it to 1, which is still nonzero.
     */
    private long dirtyFlags = -1L;

    public UpdateDialogBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Five slots: the root and four IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.topBackground = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton = (ImageView) bindings[2];
        this.updateContent = (TextView) bindings[3];
        this.doneButton = (TextView) bindings[4];
        // Stores this binding on the root so it can be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
