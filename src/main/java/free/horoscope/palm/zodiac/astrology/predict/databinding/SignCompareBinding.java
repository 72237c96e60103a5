/*
 * Holds typed references to a sign comparison screen with mirrored left and right sides, each with
 * an image button, an icon, a gender image, a ripple background and a Lottie animation, plus a
 * notice label, a compatibility recycler and a compare button. One walk of the tree fills
 * seventeen slots, the root at 0 and sixteen id-mapped views in 1 to 16, and the constructor casts
 * each into a final field. No layout is included, so the lock-guarded dirty flag alone tracks
 * whether a pass is due, and the pass only resets it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.widget.RippleBackground;

public class SignCompareBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots are assigned in this table's order, not by side; for example
        // lottie_right_anim_view is slot 9 while the other right-side views sit at 10 to 13.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.rl_sign_compare_left, 2);
        sViewsWithIds.put(R.id.image_sign_left, 3);
        sViewsWithIds.put(R.id.image_icon_sign_left, 4);
        sViewsWithIds.put(R.id.sign_left_ripple_background, 5);
        sViewsWithIds.put(R.id.image_gender_left, 6);
        sViewsWithIds.put(R.id.view_center_add, 7);
        sViewsWithIds.put(R.id.lottie_left_anim_view, 8);
        sViewsWithIds.put(R.id.lottie_right_anim_view, 9);
        sViewsWithIds.put(R.id.image_sign_right, 10);
        sViewsWithIds.put(R.id.sign_right_ripple_background, 11);
        sViewsWithIds.put(R.id.image_gender_right, 12);
        sViewsWithIds.put(R.id.image_icon_sign_right, 13);
        sViewsWithIds.put(R.id.notice_tv, 14);
        sViewsWithIds.put(R.id.compatibility_recycler, 15);
        sViewsWithIds.put(R.id.compare_sign_btn, 16);
    }

    @NonNull
    public final Toolbar commonToolbar;
    /**
     * The compare button is typed as a TextView, so the cast below expects compare_sign_btn to be
     * one.
     */
    @NonNull
    public final TextView compareSignBtn;
    @NonNull
    public final RecyclerView compatibilityRecycler;
    @NonNull
    public final ImageView imageGenderLeft;
    @NonNull
    public final ImageView imageGenderRight;
    @NonNull
    public final ImageView imageIconSignLeft;
    @NonNull
    public final ImageView imageIconSignRight;
    /**
     * The left and right sign images are ImageButtons; the casts fail if the layout uses a plain
     * ImageView for either.
     */
    @NonNull

    public final ImageButton imageSignLeft;
    @NonNull
    public final ImageButton imageSignRight;
    @NonNull
    public final LottieAnimationView lottieLeftAnimView;
    @NonNull
    public final LottieAnimationView lottieRightAnimView;
    @NonNull

    public final TextView noticeTv;
    @NonNull
    public final ConstraintLayout rlSignCompareLeft;
    @NonNull

    public final RippleBackground signLeftRippleBackground;
    @NonNull
    public final RippleBackground signRightRippleBackground;
    @NonNull
    public final ConstraintLayout viewCenterAdd;

    /**
     * Private, and used in this class only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1;

    public SignCompareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen is one more than the highest slot, 16; adding a slot above 16 would need this
        // count raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.compareSignBtn = (TextView) bindings[16];
        this.compatibilityRecycler = (RecyclerView) bindings[15];
        this.imageGenderLeft = (ImageView) bindings[6];
        this.imageGenderRight = (ImageView) bindings[12];
        this.imageIconSignLeft = (ImageView) bindings[4];
        this.imageIconSignRight = (ImageView) bindings[13];
        this.imageSignLeft = (ImageButton) bindings[3];
        this.imageSignRight = (ImageButton) bindings[10];
        this.lottieLeftAnimView = (LottieAnimationView) bindings[8];
        this.lottieRightAnimView = (LottieAnimationView) bindings[9];
        this.noticeTv = (TextView) bindings[14];
        this.rlSignCompareLeft = (ConstraintLayout) bindings[2];
        this.signLeftRippleBackground = (RippleBackground) bindings[5];
        this.signRightRippleBackground = (RippleBackground) bindings[11];
        this.viewCenterAdd = (ConstraintLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Cleared after mapping so the tag is not read again.
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the same lock that invalidateAll uses, so a concurrent mark is
            // not lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
