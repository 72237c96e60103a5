/*
 * Binds a list item layout made of an image, a title, a description and a button-like text view to
 * typed fields, with no data variables. The constructor resolves five slots, records this binding
 * on the root view and calls invalidateAll. The remaining overrides agree on one dirty flag, taken
 * under the instance lock, which marks whether a rebind is owed.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class KeyItemBinding extends NoVariableBinding {

    public final TextView button;
    public final TextView desc;
    public final ImageView image;
    public final TextView title;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Id to slot table; slot 0 is left for the root view.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.key_img, 1);
        viewsWithIds.put(R.id.key_title, 2);
        viewsWithIds.put(R.id.key_desc, 3);
        viewsWithIds.put(R.id.key_btn, 4);
    }

    public KeyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids mapped to 1 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);

        // The button view is a TextView here, and the cast must match the view type in the layout.
        this.button = (TextView) bindings[4];
        this.desc = (TextView) bindings[3];
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root so setRootTag can store this binding.
        this.root.setTag(null);
        // The argument shadows the private root field; both refer to the slot 0 view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero means pending; this binding uses only bit 0x1.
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
            // Clearing to zero is all that executeBindings does, since nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
