/*
 * Binds a thank-you layout holding an icon, a title, content text and two action texts to typed
 * fields, with no data variables. The constructor maps six slots, assigns each to its field by
 * index, puts this binding on the root and requests a rebind. invalidateAll sets and
 * executeBindings clears the same dirtyFlags word under the instance lock, and hasPendingBindings
 * reads it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class EvaluateThanksBinding extends NoVariableBinding {

    public final TextView cancelThanks;
    public final ImageView titleIcon;
    public final TextView sureLike;
    public final TextView content;
    public final TextView title;
    private final ConstraintLayout root;
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 5 per view id; the order here, not the field order, decides each field's index.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.evaluate_title_iv, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.tv_content, 3);
        viewsWithIds.put(R.id.cancel_thanks_tv, 4);
        viewsWithIds.put(R.id.sure_like_tv, 5);
    }



    public EvaluateThanksBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, covering the root at 0 and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);


        this.cancelThanks = (TextView) bindings[4];
        this.titleIcon = (ImageView) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it can carry this binding instead.
        this.root.setTag(null);
        this.sureLike = (TextView) bindings[5];
        this.content = (TextView) bindings[3];
        this.title = (TextView) bindings[2];
        // Passes the View argument, which hides the root field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending rebind; 0x1 is the single bit in use.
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
        // Only dirtyFlags is consulted, because this binding contains no child bindings.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroes the flag so the binding counts as up to date.
            this.dirtyFlags = 0;
        }
    }

}
