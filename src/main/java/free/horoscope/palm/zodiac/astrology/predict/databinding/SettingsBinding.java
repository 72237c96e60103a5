/*
 * Maps a settings screen's 18 views to typed fields: the root ConstraintLayout at slot 0 and
 * seventeen views found by id in slots 1 to 17. There are no includes or variables. The binding's
 * only runtime state is mDirtyFlags, which invalidateAll() sets to 1 and executeBindings() resets
 * to 0, both under the object's lock. Other code reaches the views only through the public fields.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.basic.widget.RoundImageView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class SettingsBinding extends NoVariableBinding {

	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds;

	static {
		// Each id maps to the slot the constructor reads; for example, poster_switch goes to slot
		// 8 and is cast to SwitchCompat as posterSwitch.
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.common_toolbar,1);
		viewsWithIds.put(R.id.user_news_card_view,2);
		viewsWithIds.put(R.id.iv_subscription,3);
		viewsWithIds.put(R.id.tv_subscription,4);
		viewsWithIds.put(R.id.setting_subscription_txt,5);
		viewsWithIds.put(R.id.general_poster,6);
		viewsWithIds.put(R.id.settings_daily_txt,7);
		viewsWithIds.put(R.id.poster_switch,8);
		viewsWithIds.put(R.id.general_privacy,9);
		viewsWithIds.put(R.id.settings_privacy_txt,10);
		viewsWithIds.put(R.id.general_userprivacy,11);
		viewsWithIds.put(R.id.settings_terms_txt,12);
		viewsWithIds.put(R.id.general_feedback_ll,13);
		viewsWithIds.put(R.id.settings_feedback_txt,14);
		viewsWithIds.put(R.id.general_update_ll,15);
		viewsWithIds.put(R.id.settings_update_txt,16);
		// The last id takes slot 17, so the constructor asks mapBindings for 18 slots.
		viewsWithIds.put(R.id.tv_version,17);
	}

	public final LinearLayout feedbackLayout;
	public final LinearLayout posterLayout;
	public final LinearLayout privacyLayout;
	public final LinearLayout updateLayout;
	public final LinearLayout userPrivacyLayout;
	public final RoundImageView subscriptionIcon;
	public final SwitchCompat posterSwitch;
	public final ConstraintLayout rootLayout;
	public final Toolbar toolbar;
	public final TextView subscriptionSettingText;
	public final TextView dailyText;
	public final TextView feedbackText;
	public final TextView privacyText;
	public final TextView termsText;
	public final TextView updateText;
	public final TextView subscriptionText;
	public final TextView versionText;
	public final ConstraintLayout newsCardLayout;
	/**
	 * -1 keeps every bit set until invalidateAll() sets the single bit 1 at the end of the constructor.
	 */
	private long mDirtyFlags=-1L;

	public SettingsBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // 18 is slot 0 for the root plus slots 1 to 17 above.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 18, includes, viewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.feedbackLayout = (LinearLayout) bindings[13];
        this.posterLayout = (LinearLayout) bindings[6];
        this.privacyLayout = (LinearLayout) bindings[9];
        this.updateLayout = (LinearLayout) bindings[15];
        this.userPrivacyLayout = (LinearLayout) bindings[11];
        // The cast succeeds only if iv_subscription is declared as a RoundImageView in the layout.
        this.subscriptionIcon = (RoundImageView) bindings[3];
        this.posterSwitch = (SwitchCompat) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; views found by id are left as they are.
        this.rootLayout.setTag(null);
        this.subscriptionSettingText = (TextView) bindings[5];
        this.dailyText = (TextView) bindings[7];
        this.feedbackText = (TextView) bindings[14];
        this.privacyText = (TextView) bindings[10];
        this.termsText = (TextView) bindings[12];
        this.updateText = (TextView) bindings[16];
        this.subscriptionText = (TextView) bindings[4];
        this.versionText = (TextView) bindings[17];
        // newsCardLayout comes from user_news_card_view in slot 2; the order of these assignments
        // does not matter, since each one reads a different slot.
        this.newsCardLayout = (ConstraintLayout) bindings[2];
        setRootTag(rootView);
        // Runs after all the casts, so a layout mismatch fails before any rebind is requested.
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		// Written under the same lock that executeBindings() takes, so a set and a clear from different threads
		// cannot interleave.
		synchronized (this) {
			mDirtyFlags=1L;
		}
		// Only requests a rebind; the flag stays 1 until executeBindings() runs.
		requestRebind();
	}

	// Whether any binding is still dirty.
	@Override
	public boolean hasPendingBindings() {
		// Any nonzero value counts as pending.
		synchronized (this) {if(mDirtyFlags!=0L){
			return true;
		}
		}
		return false;
	}

	// Clears the dirty flags; this layout has no variables to bind.
	@Override
	protected void executeBindings() {
		// Read and reset in one locked step. An invalidateAll() from another thread is either cleared here or
		// left pending.
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
	}
}
