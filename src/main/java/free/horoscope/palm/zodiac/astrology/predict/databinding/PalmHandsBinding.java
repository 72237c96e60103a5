/*
 * Exposes the views of a ConstraintLayout screen holding a banner FrameLayout, a title image, two
 * TextViews and a RecyclerView. mapBindings fills six slots, five from the ID table and the root
 * from its binding tag, and the constructor casts them into fields before tagging the root with
 * this binding. Rebind state is a single dirtyFlags value behind the object lock: invalidateAll
 * sets it and executeBindings, which binds no data, clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class PalmHandsBinding extends NoVariableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout bannerContainer;
    public final ImageView palmTitle;
    public final RecyclerView recycler;
    private final ConstraintLayout rootLayout;
    public final TextView handsTest;

    public final TextView titleRy;

    static {
        // Slot numbers here are the indexes the constructor reads; for example, tv_title_ry at 4
        // ends up in titleRy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_banner_container, 1);
        sViewsWithIds.put(R.id.iv_palm_title, 2);
        sViewsWithIds.put(R.id.tv_hands_test, 3);
        sViewsWithIds.put(R.id.tv_title_ry, 4);
        sViewsWithIds.put(R.id.recycler, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports a pending rebind before the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public PalmHandsBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Six slots: the root plus IDs 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bannerContainer = (FrameLayout) bindings[1];
        this.palmTitle = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[5];
        this.handsTest = (TextView) bindings[3];
        this.titleRy = (TextView) bindings[4];
        // Attaches this binding to the root view so it can be recovered from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true. 1 is enough because there are no variables.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
