/*
 * Holds typed references to a palm scanning screen: a camera view, a view pager, a handle image, a
 * tips label, a capture button, a toolbar and a permission confirm view, plus the binding of the
 * included palm_scan_layout. The constructor fills nine slots in one walk of the tree, with the
 * root at 0, the included binding at 1 and the ids at 2 to 8. The included binding follows this
 * one through invalidation, the pending check and every binding pass.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.cameraview.CameraView;

import free.horoscope.palm.zodiac.astrology.predict.ui.PermissionConfirmView;
import free.horoscope.palm.zodiac.astrology.predict.widget.CaptureButton;

public class PalmScanBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine equals the slot count passed to mapBindings; the include tagged palm_scan_layout
        // under the root is built into a ScanningBinding at slot 1.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"palm_scan_layout"}, new int[]{1}, new int[]{R.layout.palm_scan_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_handle, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
        sViewsWithIds.put(R.id.capture_button, 6);
        sViewsWithIds.put(R.id.common_toolbar, 7);
        sViewsWithIds.put(R.id.permission_confirm_view, 8);
    }

    @NonNull

    public final CameraView cameraView;
    @NonNull
    public final CaptureButton captureButton;
    @NonNull
    public final Toolbar commonToolbar;

    @NonNull
    public final ImageView ivHandle;

    @NonNull

    public final ScanningBinding includePalmScanLayout;
    @NonNull

    public final PermissionConfirmView permissionConfirmView;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1;

    public PalmScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The casts below assume each listed id is present with the matching view type; a wrong
        // type throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cameraView = (CameraView) bindings[2];
        this.captureButton = (CaptureButton) bindings[6];
        this.commonToolbar = (Toolbar) bindings[7];
        this.ivHandle = (ImageView) bindings[4];
        this.tvTips = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[3];
        this.includePalmScanLayout = (ScanningBinding) bindings[1];
        // Ties the included binding to this one, so running this binding's pass also runs the
        // child's.
        setContainedBinding(this.includePalmScanLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root now that the walk is done.
        this.rootLayout.setTag(null);
        this.permissionConfirmView = (PermissionConfirmView) bindings[8];
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; the -1 from the field initializer is replaced here on the first
                // call.
                mDirtyFlags = 0x2L;
        }
        // Invalidated before requestRebind so the child is pending when the scheduled pass reaches
        // it.
        includePalmScanLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work keeps this binding pending even when its own flags are zero.
        if (includePalmScanLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The binding work here is the included binding's pending pass.
        executeBindingsOn(includePalmScanLayout);
    }
}
