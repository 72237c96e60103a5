/*
 * Wraps an already-inflated share screen view in a binding with typed references to its root
 * ConstraintLayout, a RecyclerView and a nested card binding. The constructor maps views into
 * slots, links the nested binding, and then marks both bindings dirty. A later pass clears this
 * binding's flag and runs the card's pending pass in the same batch, so pending work is tracked
 * for both.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class FragmentBeautyShareBinding extends NoVariableBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    public final ItemOriginalCardBinding shareCard;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;
    static {
        // Sized to the three binding slots: only slot 0, the root, holds an include, and that
        // include's binding lands in slot 1.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"include_beauty_share"}, new int[] {1}, new int[] {R.layout.include_beauty_share});
        viewIds = new SparseIntArray();
        // The RecyclerView is found by id rather than as an include, and fills slot 2.
        viewIds.put(R.id.recycler, 2);
    }

    public FragmentBeautyShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareCard = (ItemOriginalCardBinding) bindings[1];
        // Registers the card as contained by this binding, so the card's rebind requests are
        // routed through this one.
        setContainedBinding(this.shareCard);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Must run after shareCard is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass.
            dirtyFlags = 0x2L;
        }
        this.shareCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card also counts as pending here, even when this binding's own flag
        // is zero.
        if (shareCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the card's pending bindings inside this pass instead of leaving them to the card's
        // own schedule.
        executeBindingsOn(shareCard);
        // batch finished
    }
}
