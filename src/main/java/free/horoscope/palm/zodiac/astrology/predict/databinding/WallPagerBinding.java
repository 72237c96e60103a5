/*
 * Maps a layout with a toolbar, a RecyclerView and an included error layout placed inside a
 * FrameLayout, and runs the include's bindings as part of its own. mapBindings fills 5 slots: the
 * root at 0, the FrameLayout at 1, the include at 2 and the two id views at 3 and 4.
 * invalidateAll() dirties both this binding and the include. executeBindings() clears its own
 * flag, then runs the include.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class WallPagerBinding extends NoVariableBinding {

	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		includes=new IncludedLayouts(5);
		// The first argument is 1, so the include is searched for under the FrameLayout at slot 1
		// rather than under the root; it takes slot 2.
		includes.setIncludes(1,new String[]{"network_error_layout"},new int[]{2},new int[]{R.layout.network_error_layout});
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.common_toolbar,3);
		viewsWithIds.put(R.id.wall_pager_rv,4);
	}

	public final Toolbar toolbar;
	public final ErrorNoticeBinding networkErrorBinding;
	public final RecyclerView wallPagerList;
	private final ConstraintLayout rootLayout;
	private final FrameLayout contentFrame;
	private long mDirtyFlags=-1L;

	public WallPagerBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 5, includes, viewsWithIds);
        this.toolbar = (Toolbar) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        // The views at slots 0 and 1 have their tags cleared; the views at slots 3 and 4, found by
        // id, keep theirs.
        this.contentFrame.setTag(null);
        this.networkErrorBinding = (ErrorNoticeBinding) bindings[2];
        // Routes the include's own rebind requests through this binding.
        setContainedBinding(this.networkErrorBinding);
        this.wallPagerList = (RecyclerView) bindings[4];
        setRootTag(rootView);
        invalidateAll();
    }

	// Marks all bindings dirty, including the included layout, and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// 2 is 1 << 1, one shift for the single include, the same value AgingResultBinding
			// uses.
			mDirtyFlags=2L;
		}
		// The include is dirtied as well, so hasPendingBindings() stays true until it is also done.
		networkErrorBinding.invalidateAll();
		requestRebind();
	}

	// Whether this binding or the included one is still dirty.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		// Reached only when this binding's own flag is 0; the include's state then decides the
		// answer.
		if(networkErrorBinding.hasPendingBindings()){
			return true;
		}
		return false;
	}

	// Clears the dirty flags and executes the included binding.
	@Override
	protected void executeBindings() {
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
		executeBindingsOn(networkErrorBinding);
	}
}
