/*
 * Holds references to an error notice layout: the RelativeLayout root, an error icon, an inner
 * LinearLayout and a refresh text. Unlike most of the bindings here, the root field is public, so
 * callers can reach the whole notice view directly. The constructor reads four slots from
 * mapBindings. The dirty flag follows the same one-bit cycle: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ErrorNoticeBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_icon_iv, 1);
        sViewsWithIds.put(R.id.error_notice_ll, 2);
        sViewsWithIds.put(R.id.refresh_info, 3);
    }

    public final android.widget.ImageView errorIcon;
    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.LinearLayout errorNoticeLayout;
    public final android.widget.TextView refreshInfo;

    private long mDirtyFlags = -1;

    public ErrorNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three mapped ids at 1 to 3.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.errorIcon = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorNoticeLayout = (android.widget.LinearLayout) bindings[2];
        this.refreshInfo = (android.widget.TextView) bindings[3];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() stays true from here until executeBindings resets the flag.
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
            // The snapshot and the reset happen under one lock, so hasPendingBindings() never sees a half-cleared
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
