/*
 * Binds a confirm card layout to typed view fields and carries no data variables. The constructor
 * looks up five views by slot, stores this binding on the root view and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share one dirtyFlags word, read and
 * written under the instance lock, which records only whether a rebind is still owed.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class CardConfirmBinding extends NoVariableBinding {

    public final Button confirmButton;
    public final CardView card;
    public final ImageView topImage;
    private final ConstraintLayout root;
    public final TextView title;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.card, 1);
        viewsWithIds.put(R.id.iv_top, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.btn_confirm, 4);
    }

    public CardConfirmBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the highest slot, 4, plus one, which covers the root and the four ids
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);


        this.confirmButton = (Button) bindings[4];
        this.card = (CardView) bindings[1];
        this.topImage = (ImageView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that the layout root carried, so the view is free to hold the binding
        // that setRootTag stores next.
        this.root.setTag(null);
        this.title = (TextView) bindings[3];
        // This is the constructor's View parameter, which hides the private root field of the same
        // name; both point at the view in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 makes dirtyFlags non-zero, so hasPendingBindings reports true until
            // executeBindings runs.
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
            // Resetting to zero is the only effect, since there are no variables to push into the
            // views.
            this.dirtyFlags = 0;
        }
    }

}
