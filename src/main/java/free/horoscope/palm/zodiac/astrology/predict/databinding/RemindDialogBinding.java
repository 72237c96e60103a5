/*
 * Binds a reminder dialog layout with a parent container, two text views and cancel and confirm
 * buttons to typed fields, without data variables. The constructor reads six slots into fields,
 * removes the root's layout tag, stores this binding on the root and calls invalidateAll. The
 * overrides share one dirtyFlags word under the instance lock, set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class RemindDialogBinding extends NoVariableBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout clParent;
    public final TextView remind;
    public final TextView top;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Id to slot table; the cancel button takes 4 and the confirm button 5.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_parent, 1);
        viewsWithIds.put(R.id.tv_remind, 2);
        viewsWithIds.put(R.id.tv_top, 3);
        viewsWithIds.put(R.id.btn_cancel, 4);
        viewsWithIds.put(R.id.btn_confirm, 5);
    }

    public RemindDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, from the root at 0 to the confirm button at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);


        this.cancelButton = (Button) bindings[4];
        this.confirmButton = (Button) bindings[5];
        this.clParent = (ConstraintLayout) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can attach this binding.
        this.root.setTag(null);
        this.remind = (TextView) bindings[2];
        this.top = (TextView) bindings[3];
        // The View argument, not the private root field it shadows.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero marks the binding dirty; only bit 0x1 is used.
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
        // No child bindings here, so only the local flag decides.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroing the flag is all the rebind does.
            this.dirtyFlags = 0;
        }
    }

}
