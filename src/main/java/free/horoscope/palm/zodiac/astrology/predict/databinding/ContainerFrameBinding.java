/*
 * Binds a layout whose single mapped view is its root FrameLayout, held privately with no accessor
 * in this class. Construction maps the root, clears its marker tag, stores this binding on it and
 * flags a rebind. dirtyFlags is guarded by the object lock and stays nonzero until executeBindings
 * resets it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ContainerFrameBinding extends NoVariableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout frameContainer;

    static {
        sViewsWithIds = null;
    }

    /**
     * Every bit is set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public ContainerFrameBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // One slot and no ID table, so only the tagged root is collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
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
