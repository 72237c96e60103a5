/*
 * Maps the views of a layout, plus one included layout, to typed fields once at construction, and
 * keeps the dirty flag that drives rebinding. The static tables tell mapBindings where each view
 * lands in a 13-slot array: slot 0 is the root, slot 1 the included layout, and slots 2 to 12 the
 * views found by id. The constructor casts each slot into its field and registers the include. It
 * then calls invalidateAll(), so the first rebind also runs the included binding through
 * executeBindings().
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

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AgingResultBinding extends NoVariableBinding {

	private static final IncludedLayouts includes;
	private static final SparseIntArray viewsWithIds;

	static {
		// 13 is one more than the highest slot used below (12), because slot 0 is kept for the
		// root.
		includes=new IncludedLayouts(13);
		// The include is searched for under the view at slot 0 and takes slot 1, the only slot not
		// assigned by id below.
		includes.setIncludes(0,new String[]{"include_custom_share"},new int[]{1},new int[]{R.layout.include_custom_share});
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.aging_result_content,2);
		viewsWithIds.put(R.id.common_toolbar,3);
		viewsWithIds.put(R.id.card_view,4);
		viewsWithIds.put(R.id.img_result,5);
		viewsWithIds.put(R.id.img_result_merge,6);
		viewsWithIds.put(R.id.btn_original_graph,7);
		viewsWithIds.put(R.id.cl_parent,8);
		viewsWithIds.put(R.id.btn_save,9);
		viewsWithIds.put(R.id.btn_share,10);
		viewsWithIds.put(R.id.cl_loading,11);
		viewsWithIds.put(R.id.avi,12);
	}

	public final ConstraintLayout agingResultContent;
	public final ConstraintLayout rootLayout;
	public final AVLoadingIndicatorView loadingIndicator;
	public final View originalGraphButton;
	public final Button saveButton;
	public final Button shareButton;
	public final CardView cardView;
	public final ConstraintLayout loadingLayout;
	public final ConstraintLayout parentLayout;
	public final Toolbar toolbar;
	public final ImageView imgResult;
	public final ImageView imgResultMerge;
	public final ItemMergeCardBinding customShareBinding;
	/**
	 * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
	 */
	private long mDirtyFlags=-1L;

	public AgingResultBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 1);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 13, includes, viewsWithIds);
        this.agingResultContent = (ConstraintLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it to place the root in slot 0.
        this.rootLayout.setTag(null);
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[12];
        // Held as a plain View, so this cast succeeds whatever widget the layout declares at
        // btn_original_graph.
        this.originalGraphButton = (View) bindings[7];
        this.saveButton = (Button) bindings[9];
        this.shareButton = (Button) bindings[10];
        this.cardView = (CardView) bindings[4];
        this.loadingLayout = (ConstraintLayout) bindings[11];
        this.parentLayout = (ConstraintLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[3];
        this.imgResult = (ImageView) bindings[5];
        this.imgResultMerge = (ImageView) bindings[6];
        this.customShareBinding = (ItemMergeCardBinding) bindings[1];
        // Registering the include routes its own rebind requests through this binding.
        setContainedBinding(this.customShareBinding);
        setRootTag(rootView);
        // Must come after every field is assigned, because invalidateAll() calls into
        // customShareBinding and would fail on a still-null field.
        invalidateAll();
    }

	// Marks all bindings dirty, including the included layout, and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// 2 is 1 shifted left by the number of includes (1 << 1); the classes without includes
			// use 1.
			mDirtyFlags=2L;
		}
		// The include is marked dirty too, so hasPendingBindings() stays true until it has been handled as well.
		customShareBinding.invalidateAll();
		// Only asks for a rebind; the flag stays 2 until executeBindings() clears it.
		requestRebind();
	}

	// Whether this binding or the included one is still dirty.
	@Override
	public boolean hasPendingBindings() {
		// Checked under the lock so a concurrent write from invalidateAll() or executeBindings()
		// is seen as a whole.
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		if(customShareBinding.hasPendingBindings()){
			return true;
		}
		return false;
	}

	// Clears the dirty flags and executes the included binding.
	@Override
	protected void executeBindings() {
		// Reset before the include runs, so an invalidateAll() arriving during executeBindingsOn()
		// leaves a new nonzero flag pending.
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
		// Runs the include's pending bindings, if any, within this same pass.
		executeBindingsOn(customShareBinding);
	}
}
