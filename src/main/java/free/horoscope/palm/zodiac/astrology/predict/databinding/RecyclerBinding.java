/*
 * Wraps a layout whose root is a RecyclerView and exposes it as a field. There are no variables or
 * includes, so rebinding only sets and clears a dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerBinding extends NoVariableBinding {

	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds=null;

	public final RecyclerView recyclerView;
	private long mDirtyFlags=-1L;

	public RecyclerBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds);
        // The root is the only view, in slot 0 of a 1-slot array; its tag is cleared once it has
        // been mapped.
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// 1 is bit 0; with no includes there is no higher bit to set.
			mDirtyFlags=1L;
		}
		requestRebind();
	}

	// Whether any binding is still dirty.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		return false;
	}

	// Clears the dirty flags; this layout has no variables to bind.
	@Override
	protected void executeBindings() {
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
	}
}
