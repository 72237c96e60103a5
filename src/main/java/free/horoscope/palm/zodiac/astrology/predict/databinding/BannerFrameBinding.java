/*
 * Binds a layout whose only mapped view is its root FrameLayout, exposed as frameContainer, with
 * no view IDs or included layouts looked up. The constructor maps the root, clears its marker tag,
 * stores this binding on it and flags a rebind. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under the object lock, and executeBindings only resets it to
 * zero.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class BannerFrameBinding extends NoVariableBinding {

    public final FrameLayout frameContainer;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Every bit is set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public BannerFrameBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Asks for one slot, and with no ID table slot 0 is filled only by the root through its
        // binding tag.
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
