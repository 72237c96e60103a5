/*
 * Holds typed references to a baby result screen's views, resolved once at construction from a
 * fourteen-slot table built by walking the inflated tree. Slot 0 is the root ConstraintLayout,
 * slot 1 is the binding for the included share layout, and the ids fill slots 2 to 13. The
 * lock-guarded dirty flag and the included binding move together: invalidating marks both, the
 * pending check consults both, and the pass clears this one before running the child's.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BabyResultBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen matches the count passed to mapBindings; the include tagged include_baby_share
        // inside the root becomes an ItemDualCircleBinding at slot 1.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_baby_share"}, new int[]{1}, new int[]{R.layout.include_baby_share});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to one slot; putting the same id twice into this SparseIntArray would
        // overwrite its earlier slot.
        sViewsWithIds.put(R.id.baby_result_content, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.img_result, 4);
        sViewsWithIds.put(R.id.img_first, 5);
        sViewsWithIds.put(R.id.img_second, 6);
        sViewsWithIds.put(R.id.img_cancel, 7);
        sViewsWithIds.put(R.id.img_save, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
        sViewsWithIds.put(R.id.common_toolbar, 10);
        sViewsWithIds.put(R.id.tv_bubble, 11);
        sViewsWithIds.put(R.id.cl_loading, 12);
        sViewsWithIds.put(R.id.avi, 13);
    }

    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final ConstraintLayout babyResultContent;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clLoading;
    @NonNull
    public final Toolbar commonToolbar;
    @NonNull
    public final ImageView imgCancel;
    @NonNull
    public final ImageView imgFirst;
    @NonNull
    public final ImageView imgResult;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final ImageView imgSecond;
    @NonNull
    public final ItemDualCircleBinding includeBabyShare;

    @NonNull
    public final TextView tvBubble;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Set to all ones before the constructor body runs, then narrowed to 0x2 by invalidateAll;
     * both values are nonzero, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1;

    public BabyResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // For example, the view with id avi lands in slot 13 and becomes loadingIndicator; a
        // missing id leaves its slot null, and a wrong view type fails the cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[13];
        this.babyResultContent = (ConstraintLayout) bindings[2];
        this.btnShare = (Button) bindings[9];
        this.cardView = (CardView) bindings[3];
        this.clLoading = (ConstraintLayout) bindings[12];
        this.commonToolbar = (Toolbar) bindings[10];
        this.imgCancel = (ImageView) bindings[7];
        this.imgFirst = (ImageView) bindings[5];
        this.imgResult = (ImageView) bindings[4];
        this.imgSave = (ImageView) bindings[8];
        this.imgSecond = (ImageView) bindings[6];
        this.tvBubble = (TextView) bindings[11];
        this.includeBabyShare = (ItemDualCircleBinding) bindings[1];
        // Registered as a contained binding so its rebinds are driven through this parent's pass.
        setContainedBinding(this.includeBabyShare);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapping read from the root.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child first means the rebind scheduled next will find work in it as
        // well.
        includeBabyShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when only the child is dirty, for instance after this binding's flags were cleared
        // but the child was marked again.
        if (includeBabyShare.hasPendingBindings()) {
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
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(includeBabyShare);
    }
}
