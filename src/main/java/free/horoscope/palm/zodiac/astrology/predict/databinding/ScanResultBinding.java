/*
 * Maps a layout's 15 views to typed fields: the root at slot 0 and fourteen views found by id in
 * slots 1 to 14. The layout has no includes and no variables. After construction the only state is
 * a dirty flag, set by invalidateAll() and cleared by executeBindings(). hasPendingBindings()
 * reads it under the same lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ScanResultBinding extends NoVariableBinding {

	/**
	 * Null tells mapBindings there are no included layouts to inflate.
	 */
	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds;

	static {
		// Ids start at slot 1 because mapBindings keeps slot 0 for the root.
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.img_result,1);
		viewsWithIds.put(R.id.fl_points,2);
		viewsWithIds.put(R.id.img_bg,3);
		viewsWithIds.put(R.id.lottie_anim_view,4);
		viewsWithIds.put(R.id.tv_scanning,5);
		viewsWithIds.put(R.id.cl_result_top,6);
		viewsWithIds.put(R.id.guide_line1,7);
		viewsWithIds.put(R.id.tv_gender,8);
		viewsWithIds.put(R.id.tv_gender_value,9);
		viewsWithIds.put(R.id.cl_result_bottom,10);
		viewsWithIds.put(R.id.guide_line2,11);
		viewsWithIds.put(R.id.tv_age,12);
		viewsWithIds.put(R.id.tv_age_value,13);
		viewsWithIds.put(R.id.common_toolbar,14);
	}

	public final ConstraintLayout resultBottomLayout;
	public final ConstraintLayout resultTopLayout;
	public final Toolbar toolbar;
	public final FrameLayout pointsLayout;
	public final ConstraintLayout rootLayout;
	public final Guideline guideLine1;
	public final Guideline guideLine2;
	public final ImageView imgBg;
	public final ImageView imgResult;
	public final LottieAnimationView lottieAnimView;
	public final TextView tvAge;
	public final TextView tvAgeValue;
	public final TextView tvGender;
	public final TextView tvGenderValue;
	public final TextView tvScanning;
	/**
	 * All bits stay set until invalidateAll() at the end of the constructor narrows this to the single bit 1.
	 */
	private long mDirtyFlags=-1L;

	public ScanResultBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // 15 slots are the root plus the 14 ids above; a smaller count would leave no room for
        // slot 14.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 15, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; views found by id are not changed.
        this.rootLayout.setTag(null);
        this.resultBottomLayout = (ConstraintLayout) bindings[10];
        this.resultTopLayout = (ConstraintLayout) bindings[6];
        this.toolbar = (Toolbar) bindings[14];
        this.pointsLayout = (FrameLayout) bindings[2];
        // Each cast must match the widget the layout declares at that id, or construction fails
        // with a ClassCastException.
        this.guideLine1 = (Guideline) bindings[7];
        this.guideLine2 = (Guideline) bindings[11];
        this.imgBg = (ImageView) bindings[3];
        this.imgResult = (ImageView) bindings[1];
        this.lottieAnimView = (LottieAnimationView) bindings[4];
        this.tvAge = (TextView) bindings[12];
        this.tvAgeValue = (TextView) bindings[13];
        this.tvGender = (TextView) bindings[8];
        this.tvGenderValue = (TextView) bindings[9];
        this.tvScanning = (TextView) bindings[5];
        setRootTag(rootView);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0 is used, since there are no includes to take higher bits.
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
