/*
 * Holds direct references to the views of the about screen layout, so callers reach the toolbar,
 * icon and text views without lookups. The static table maps each view id to a slot in the array
 * that mapBindings fills. The constructor reads each slot by index, clears the root tag, links
 * itself to the root and marks itself dirty. invalidateAll sets the dirty flag and requests a
 * rebind, hasPendingBindings reports whether the flag is set, and executeBindings clears it; that
 * pass assigns no view values.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class AboutBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot above 0, because slot 0 holds the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.version_tv, 4);
        sViewsWithIds.put(R.id.about_privacy_policy_tv, 5);
    }

    private final ConstraintLayout rootLayout;
    public final TextView privacyPolicyText;
    public final Toolbar toolbar;
    public final android.widget.ImageView icon;
    public final android.widget.TextView appNameText;
    public final android.widget.TextView versionText;

    private long mDirtyFlags = -1;

    public AboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 covers the root slot plus indices 1 to 5; adding an id at index 6 means raising
        // this count to 7.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.privacyPolicyText = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appNameText = (android.widget.TextView) bindings[3];
        this.versionText = (android.widget.TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. The single bit is enough because only one
            // flag is used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
