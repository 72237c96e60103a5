/*
 * Binds a layout made of a root ConstraintLayout and two included layouts, exposes each include's
 * binding as a field, and drives both from this binding's dirty-flag cycle. mapBindings fills a
 * 3-slot array with the root at slot 0 and the includes at 1 and 2. The constructor must assign
 * both include fields before invalidateAll(), which dirties them. hasPendingBindings() is true
 * while this binding or either include is dirty.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class DailySwitchBinding extends NoVariableBinding {

	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		includes=new IncludedLayouts(3);
		// Names, slots and resources pair up by position: the first name takes slot 1 with the
		// first resource, the second takes slot 2.
		includes.setIncludes(0,new String[]{"include_daily_unselected_layout","include_daily_selected_layout"},new int[]{1,2},new int[]{R.layout.include_daily_unselected_layout,R.layout.include_daily_selected_layout});
		// Null is passed on to mapBindings because no view in this layout is found by id.
		viewsWithIds=null;
	}

	public final FragmentBeautyShareBinding dailySelectedBinding;
	public final ItemForecastBinding dailyUnselectedBinding;
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags=-1L;

	public DailySwitchBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 2);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 3, includes, viewsWithIds);
        // Slot 2 holds the second listed include, so this field gets the second resource and the
        // field below gets slot 1.
        this.dailySelectedBinding = (FragmentBeautyShareBinding) bindings[2];
        setContainedBinding(this.dailySelectedBinding);
        this.dailyUnselectedBinding = (ItemForecastBinding) bindings[1];
        setContainedBinding(this.dailyUnselectedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Runs last, because invalidateAll() calls into both include fields, which must already be
        // set.
        invalidateAll();
    }

	// Marks all bindings dirty, including the included layouts, and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// 4 is 1 << 2, one shift per include, matching 2 in the one-include classes.
			mDirtyFlags=4L;
		}
		dailyUnselectedBinding.invalidateAll();
		dailySelectedBinding.invalidateAll();
		requestRebind();
	}

	// Whether this binding or one of the included ones is still dirty.
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		// Either include being dirty is enough; the second is checked only if the first is clean.
		if(dailyUnselectedBinding.hasPendingBindings()){
			return true;
		}
		if(dailySelectedBinding.hasPendingBindings()){
			return true;
		}
		return false;
	}

	// Clears the dirty flags and executes the included bindings.
	@Override
	protected void executeBindings() {
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
		// Handled in the same order invalidateAll() dirties them: unselected, then selected.
		executeBindingsOn(dailyUnselectedBinding);
		executeBindingsOn(dailySelectedBinding);
	}
}
