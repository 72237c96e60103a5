/*
 * Maps a layout into a 6-slot array: a LinearLayout root at slot 0 and five views found by id,
 * among them a WebView and a progress area, each exposed as a field. There are no includes or
 * variables. The rebind cycle only sets the dirty flag in invalidateAll() and clears it in
 * executeBindings().
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class WebContentBinding extends NoVariableBinding {

	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds=new SparseIntArray();
		viewsWithIds.put(R.id.load_progress_layout,1);
		viewsWithIds.put(R.id.load_progressbar,2);
		viewsWithIds.put(R.id.webView_content,3);
		viewsWithIds.put(R.id.load_webview,4);
		// The highest slot is 5, so mapBindings is asked for 6 slots.
		viewsWithIds.put(R.id.full_screen_content,5);
	}

	public final FrameLayout fullScreenContent;
	public final RelativeLayout loadProgressLayout;
	/**
	 * Declared as a plain View, so this cast succeeds whatever widget load_progressbar is in the
	 * layout.
	 */
	public final View loadProgressBar;
	public final WebView webView;
	public final FrameLayout webViewContent;
	private final LinearLayout rootLayout;
	private long mDirtyFlags=-1L;

	public WebContentBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        final Object[] bindings = mapBindings(bindingComponent, rootView, 6, includes, viewsWithIds);
        this.fullScreenContent = (FrameLayout) bindings[5];
        this.loadProgressLayout = (RelativeLayout) bindings[1];
        this.loadProgressBar = (View) bindings[2];
        // webView comes from load_webview at slot 4, and webViewContent from webView_content at
        // slot 3.
        this.webView = (WebView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webViewContent = (FrameLayout) bindings[3];
        setRootTag(rootView);
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0, since there are no includes.
			mDirtyFlags=1L;
		}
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
		synchronized (this) {long dirtyFlags=mDirtyFlags;mDirtyFlags=0L;}
	}
}
