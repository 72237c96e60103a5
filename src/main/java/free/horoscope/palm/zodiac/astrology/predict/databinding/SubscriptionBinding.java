/*
 * Maps a subscription layout's views to typed fields. A ScrollView root sits at slot 0, and 28
 * views found by id fill slots 1 to 28, among them a VideoView, two SubscriptionItem widgets, and
 * several text and wrapper views. The ScrollView stays private, while the ConstraintLayout at slot
 * 1 is public as rootLayout. There are no includes or variables. After the constructor maps the
 * views and calls invalidateAll(), the only state is a dirty flag that invalidateAll() sets to 1
 * and executeBindings() clears.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.subscription.widget.SubscriptionItem;

public class SubscriptionBinding extends NoVariableBinding {

	/**
	 * Null, as this layout has no included layouts for mapBindings to inflate.
	 */
	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds;

	static {
		// Slots run from 1 to 28 without gaps, so the constructor's count of 29 covers every id
		// plus the root.
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.subscription_root,1);
		viewsWithIds.put(R.id.subscription_video_view,2);
		viewsWithIds.put(R.id.subscription_img,3);
		viewsWithIds.put(R.id.subscription_txt_future,4);
		viewsWithIds.put(R.id.subscription_txt_child,5);
		viewsWithIds.put(R.id.subscription_txt_palm,6);
		viewsWithIds.put(R.id.subscription_txt_gender,7);
		viewsWithIds.put(R.id.subscription_item_wrapper,8);
		viewsWithIds.put(R.id.subscription_month_wrapper,9);
		viewsWithIds.put(R.id.subscription_month,10);
		viewsWithIds.put(R.id.subscription_year_wrapper,11);
		viewsWithIds.put(R.id.subscription_year,12);
		viewsWithIds.put(R.id.subscription_feature_title,13);
		viewsWithIds.put(R.id.subscription_feature_title_left,14);
		viewsWithIds.put(R.id.subscription_feature_desc_wrapper,15);
		viewsWithIds.put(R.id.subscription_feature_desc,16);
		viewsWithIds.put(R.id.subscription_feature_desc2,17);
		viewsWithIds.put(R.id.subscription_btn_wrapper,18);
		viewsWithIds.put(R.id.subscription_title,19);
		viewsWithIds.put(R.id.subscription_desc,20);
		viewsWithIds.put(R.id.subscription_btn,21);
		viewsWithIds.put(R.id.subscription_arrow,22);
		viewsWithIds.put(R.id.function_year_desc,23);
		viewsWithIds.put(R.id.subscription_bottom_view,24);
		viewsWithIds.put(R.id.subscription_privacy_txt,25);
		viewsWithIds.put(R.id.subscription_and_txt,26);
		viewsWithIds.put(R.id.subscription_terms_txt,27);
		// The highest slot is 28; a new id would take slot 29 and raise the constructor's count to
		// 30.
		viewsWithIds.put(R.id.subscription_close,28);
	}

	public final TextView functionYearDesc;
	public final TextView andText;
	public final ImageView slideView;
	public final View bottomView;
	public final TextView button;
	public final LinearLayout buttonWrapper;
	public final ImageView closeIcon;
	public final TextView descText;
	public final TextView featureDesc;
	public final TextView featureDesc2;
	public final LinearLayout featureDescWrapper;
	public final TextView featureTitle;
	public final TextView featureTitleLeft;
	public final ImageView img;
	public final ConstraintLayout itemWrapper;
	public final SubscriptionItem monthItem;
	public final FrameLayout monthWrapper;
	public final TextView privacyText;
	public final ConstraintLayout rootLayout;
	public final TextView termsText;
	public final TextView titleText;
	public final TextView childText;
	public final TextView futureText;
	public final TextView genderText;
	public final TextView palmText;
	public final VideoView videoView;
	public final SubscriptionItem yearItem;
	public final FrameLayout yearWrapper;
	private final ScrollView rootScroll;
	private long mDirtyFlags=-1L;

	public SubscriptionBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // 29 slots: slot 0 for the ScrollView root and one for each id entry above.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 29, includes, viewsWithIds);
        this.functionYearDesc = (TextView) bindings[23];
        this.rootScroll = (ScrollView) bindings[0];
        // The tag is cleared only on the ScrollView root; rootLayout at slot 1 is found by id and
        // keeps its tag.
        this.rootScroll.setTag(null);
        this.andText = (TextView) bindings[26];
        // slideView is read from subscription_arrow at slot 22.
        this.slideView = (ImageView) bindings[22];
        this.bottomView = (View) bindings[24];
        this.button = (TextView) bindings[21];
        this.buttonWrapper = (LinearLayout) bindings[18];
        this.closeIcon = (ImageView) bindings[28];
        this.descText = (TextView) bindings[20];
        this.featureDesc = (TextView) bindings[16];
        this.featureDesc2 = (TextView) bindings[17];
        this.featureDescWrapper = (LinearLayout) bindings[15];
        this.featureTitle = (TextView) bindings[13];
        this.featureTitleLeft = (TextView) bindings[14];
        this.img = (ImageView) bindings[3];
        this.itemWrapper = (ConstraintLayout) bindings[8];
        // Cast to SubscriptionItem; the layout must declare that class at subscription_month for
        // construction to succeed.
        this.monthItem = (SubscriptionItem) bindings[10];
        this.monthWrapper = (FrameLayout) bindings[9];
        this.privacyText = (TextView) bindings[25];
        // rootLayout is the view at slot 1 (subscription_root), not the slot 0 root, which is held
        // in rootScroll.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.termsText = (TextView) bindings[27];
        this.titleText = (TextView) bindings[19];
        this.childText = (TextView) bindings[5];
        this.futureText = (TextView) bindings[4];
        this.genderText = (TextView) bindings[7];
        this.palmText = (TextView) bindings[6];
        this.videoView = (VideoView) bindings[2];
        this.yearItem = (SubscriptionItem) bindings[12];
        this.yearWrapper = (FrameLayout) bindings[11];
        setRootTag(rootView);
        // Runs last, so the first rebind is requested only after all 29 slots have been cast into
        // fields.
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// With no includes, bit 0 is the only flag.
			mDirtyFlags=1L;
		}
		// Only requests a rebind; the flag stays 1 until executeBindings() resets it.
		requestRebind();
	}

	// Whether any binding is still dirty.
	@Override
	public boolean hasPendingBindings() {
		// Reads under the same lock that invalidateAll() and executeBindings() use to write.
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		return false;
	}

	// Clears the dirty flags; this layout has no variables to bind.
	@Override
	protected void executeBindings() {
		// Read and reset in one locked step, so a concurrent invalidateAll() is either cleared here or left
		// pending.
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
	}
}
