/*
 * Binds a rating-prompt layout made of an icon and two text views to typed fields, with no data
 * variables. Construction resolves four slots, moves the binding onto the root view and flags a
 * rebind. The dirty flag shared by the three overrides only says whether executeBindings is still
 * pending, and it is always accessed under the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class EvaluateSureLikeBinding extends NoVariableBinding {

    public final TextView cancelThanks;
    public final ImageView titleIcon;
    public final TextView sureLike;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id gets a slot from 1 to 3; slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.evaluate_title_iv, 1);
        viewsWithIds.put(R.id.cancel_thanks_tv, 2);
        viewsWithIds.put(R.id.sure_like_tv, 3);
    }



    public EvaluateSureLikeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);


        this.cancelThanks = (TextView) bindings[2];
        this.titleIcon = (ImageView) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Replaces the root's layout tag, which setRootTag then fills with this binding.
        this.root.setTag(null);
        this.sureLike = (TextView) bindings[3];
        // Refers to the constructor argument, which shadows the private root field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for the whole binding, since no variables need their own bits.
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
            // Only zeroes the flag; nothing else is bound.
            this.dirtyFlags = 0;
        }
    }

}
