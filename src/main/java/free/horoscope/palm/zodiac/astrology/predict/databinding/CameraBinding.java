/*
 * Holds typed references to the camera screen's views, among them the camera preview, capture
 * button, photo preview images, toolbar, tip text and permission prompt. The constructor finds
 * each view once through mapBindings using the static id table, casts it to its field, tags the
 * root with this binding and calls invalidateAll. There are no included layouts and no bound
 * variables, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.google.android.cameraview.CameraView;

import free.horoscope.palm.zodiac.astrology.predict.ui.PermissionConfirmView;
import free.horoscope.palm.zodiac.astrology.predict.widget.CaptureButton;
import free.horoscope.palm.zodiac.astrology.predict.widget.MoveImageView;

public class CameraBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final CameraView cameraView;

    public final CaptureButton captureButton;

    public final ConstraintLayout clPicture;

    public final Toolbar commonToolbar;

    public final ConstraintLayout cutLayout;

    public final ImageView imgCancel;

    public final ImageView imgConfirm;

    public final ImageView imgRotate;

    public final ImageView imgShowPic;

    public final MoveImageView imgShowPicMove;

    public final ImageView ivPhoto;

    public final ImageView ivSwitchCamera;

    /**
     * Private root, used only in the constructor to clear its lookup tag.
     */
    private final ConstraintLayout rootLayout;

    public final PermissionConfirmView permissionConfirmView;

    public final TextView tvTips;

    public final TextView tvTop;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        // Assigns slots 1 to 15 by id; slot 0 is the root, hence the 16 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.img_show_pic, 2);
        sViewsWithIds.put(R.id.img_show_pic_move, 3);
        sViewsWithIds.put(R.id.cl_picture, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
        sViewsWithIds.put(R.id.capture_button, 6);
        sViewsWithIds.put(R.id.iv_switch_camera, 7);
        sViewsWithIds.put(R.id.cut_layout, 8);
        sViewsWithIds.put(R.id.img_cancel, 9);
        sViewsWithIds.put(R.id.img_confirm, 10);
        sViewsWithIds.put(R.id.img_rotate, 11);
        sViewsWithIds.put(R.id.common_toolbar, 12);
        sViewsWithIds.put(R.id.tv_top, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.permission_confirm_view, 15);
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot is null if its id is missing from the layout; the casts that follow throw
        // ClassCastException when, for example, camera_view is not a CameraView.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cameraView = (CameraView) bindings[1];
        this.captureButton = (CaptureButton) bindings[6];
        this.clPicture = (ConstraintLayout) bindings[4];
        this.commonToolbar = (Toolbar) bindings[12];
        this.cutLayout = (ConstraintLayout) bindings[8];
        this.imgCancel = (ImageView) bindings[9];
        this.imgConfirm = (ImageView) bindings[10];
        this.imgRotate = (ImageView) bindings[11];
        this.imgShowPic = (ImageView) bindings[2];
        this.imgShowPicMove = (MoveImageView) bindings[3];
        this.ivPhoto = (ImageView) bindings[5];
        this.ivSwitchCamera = (ImageView) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        this.permissionConfirmView = (PermissionConfirmView) bindings[15];
        this.tvTips = (TextView) bindings[14];
        this.tvTop = (TextView) bindings[13];
        // Attaches this binding to the root view so lookups by view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero flag means pending; 0x1 is the only value set here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so this flag alone decides the answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        // Reads and clears under the lock shared with invalidateAll so the two cannot interleave;
        // nothing else is bound afterward.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
