/*
 * Binds a dialog layout whose root is a DialogRatingView, with no child ids and no data variables.
 * The constructor reads one slot, moves the tag on that view to this binding and requests a
 * rebind. The overrides share a dirty flag under the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import free.horoscope.palm.zodiac.astrology.predict.widget.DialogRatingView;

public class RatingDialogBinding extends NoVariableBinding {
    
    public final DialogRatingView ratingView;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Null because no child views are looked up by id, only the root.
     */
    private static final SparseIntArray viewsWithIds = null;

    public RatingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, for the root rating view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);

        this.ratingView = (DialogRatingView) bindings[0];
        // The root is the rating view itself, so its layout tag is the one cleared.
        this.ratingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending through bit 0x1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resets the flag; there is nothing else to bind.
            this.dirtyFlags = 0;
        }
    }

}
