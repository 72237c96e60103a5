/*
 * Binds a dialog layout with a parent container, two text views and a confirm button to typed
 * fields, without any data variables. The constructor fills the fields from a five-slot array,
 * puts this binding on the root view and calls invalidateAll. The three overrides then share a
 * single dirty flag that is guarded by the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ConfirmDialogBinding extends NoVariableBinding {


    public final Button confirmButton;
    public final ConstraintLayout clParent;
    public final TextView remind;
    public final TextView top;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * View id to slot index; slot 0 is the root, so the listed ids take slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_parent, 1);
        viewsWithIds.put(R.id.tv_remind, 2);
        viewsWithIds.put(R.id.tv_top, 3);
        viewsWithIds.put(R.id.btn_confirm, 4);
    }


    public ConfirmDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one more than the largest index 4 in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);


        this.confirmButton = (Button) bindings[4];
        this.clParent = (ConstraintLayout) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Drops the root's layout tag before setRootTag puts this binding in its place.
        this.root.setTag(null);
        this.remind = (TextView) bindings[2];
        this.top = (TextView) bindings[3];
        // Uses the View parameter, not the field with the same name; both hold the slot 0 view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A non-zero value is all that matters; hasPendingBindings tests only for zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag so that hasPendingBindings returns false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
