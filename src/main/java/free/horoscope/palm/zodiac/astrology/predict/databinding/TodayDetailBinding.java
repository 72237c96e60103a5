/*
 * Maps a root ConstraintLayout, a toolbar and a RecyclerView into a 3-slot array, with the root at
 * 0 and the id views at 1 and 2. It exposes the toolbar and the list as fields. With no includes
 * or variables, rebinding only sets and clears a dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class TodayDetailBinding extends NoVariableBinding {

	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.common_toolbar,1);
		// Slot 2 is the highest, so mapBindings is asked for 3 slots below.
		viewsWithIds.put(R.id.today_detail_rv,2);
	}

	public final Toolbar toolbar;
	public final RecyclerView detailList;
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags=-1L;

	public TodayDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 3, includes, viewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The private root's tag is cleared; only the toolbar and the list are public.
        this.rootLayout.setTag(null);
        this.detailList = (RecyclerView) bindings[2];
        setRootTag(rootView);
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0 alone, since there are no includes.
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
		// Resetting to 0 is what makes hasPendingBindings() return false afterwards.
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
	}
}
