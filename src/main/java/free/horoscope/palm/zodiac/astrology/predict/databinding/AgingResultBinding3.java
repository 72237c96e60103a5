/*
 * Holds typed references to the views of an aging result screen, found once in the constructor by
 * walking the inflated view tree. The static tables map each view id to a slot in a fourteen-entry
 * array, with slot 0 for the root and slot 1 for the binding of the included share layout. The
 * constructor casts each slot into a final field. Invalidation, the pending check and the binding
 * pass all go through a dirty-flag word guarded by this object's lock, then forward to the
 * included binding so its state moves with this one.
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

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.wang.avi.AVLoadingIndicatorView;

import free.horoscope.palm.zodiac.astrology.predict.widget.CustomSelectorsLayout;

public class AgingResultBinding3 extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 14 to match the slot count given to mapBindings; setIncludes says the include
        // tagged include_custom_share inside the root (slot 0) becomes a binding at slot 1, built
        // from that layout.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_custom_share"}, new int[]{1}, new int[]{R.layout.include_custom_share});
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot map read during the tree walk; slots run from 2 to 13 without gaps, so
        // together with the root and the include all 14 slots are filled.
        sViewsWithIds.put(R.id.aging_result_content, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.img_result, 5);
        sViewsWithIds.put(R.id.img_result_merge, 6);
        sViewsWithIds.put(R.id.btn_original_graph, 7);
        sViewsWithIds.put(R.id.selector, 8);
        sViewsWithIds.put(R.id.cl_parent, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.cl_loading, 12);
        sViewsWithIds.put(R.id.avi, 13);
    }

    @NonNull
    public final ConstraintLayout resultContent;
    @NonNull
    public final AVLoadingIndicatorView loadingIndicator;
    @NonNull
    public final View btnCompare;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView ivOriginal;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final ItemMergeCardBinding shareLayout;

    @NonNull
    public final CustomSelectorsLayout selectorView;
    @NonNull
    public final ConstraintLayout resultRoot;


    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, and any
     * nonzero value means a binding pass is due.
     */
    private long mDirtyFlags = -1;

    public AgingResultBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks root once; a slot whose id is not found in the layout stays null, so the casts
        // below need every listed id present with the expected view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.resultContent = (ConstraintLayout) bindings[2];
        this.loadingIndicator = (AVLoadingIndicatorView) bindings[13];
        // Slot 7 is the btn_original_graph view, typed only as View.
        this.btnCompare = (View) bindings[7];
        this.btnSave = (Button) bindings[10];
        this.btnShare = (Button) bindings[11];
        this.cardView = (CardView) bindings[4];
        this.loadingLayout = (ConstraintLayout) bindings[12];
        this.clParent = (ConstraintLayout) bindings[9];
        this.toolbar = (Toolbar) bindings[3];
        // ivOriginal takes img_result (slot 5) and ivResult takes img_result_merge (slot 6), so
        // the field names do not follow the ids.
        this.ivOriginal = (ImageView) bindings[5];
        this.ivResult = (ImageView) bindings[6];
        this.shareLayout = (ItemMergeCardBinding) bindings[1];
        // Links the included binding to this one, so executeBindingsOn below runs it within this
        // binding's pass.
        setContainedBinding(this.shareLayout);
        this.resultRoot = (ConstraintLayout) bindings[0];
        // Clears the tag used to find this view during mapping, once the walk has read it.
        this.resultRoot.setTag(null);
        this.selectorView = (CustomSelectorsLayout) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; the child is invalidated before requestRebind so the
                // scheduled pass finds it pending.
                mDirtyFlags = 0x2L;
        }
        shareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the included binding still has work, even after this binding's own
        // flags are cleared.
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen under one lock, so an invalidateAll racing with the pass sets
            // the flag again afterwards and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the included binding's pending bindings.
        executeBindingsOn(shareLayout);
    }
}
