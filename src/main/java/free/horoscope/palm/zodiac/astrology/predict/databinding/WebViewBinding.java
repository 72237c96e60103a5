package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Layout whose root is the WebView itself, with no ids mapped and no variables.
 */
public class WebViewBinding extends NoVariableBinding {

	private static final IncludedLayouts includes=null;
	private static final SparseIntArray viewsWithIds=null;

	public final WebView webView;
	private long mDirtyFlags=-1L;

	public WebViewBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
        // One slot: only the root, found by its tag, which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds);
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

	// Marks all bindings dirty and requests a rebind.
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the all-bits -1 from construction with the single bit 1.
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
