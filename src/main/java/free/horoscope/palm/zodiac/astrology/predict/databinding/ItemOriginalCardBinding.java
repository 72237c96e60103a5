/*
 * Holds typed references to a card with one circular image, an icon, and top and body text views
 * in a ConstraintLayout. The beauty share screen binding also uses it as its nested card. That
 * binding invalidates the card, checks it for pending work and runs the card's pass within its
 * own.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemOriginalCardBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots by id: img_original 1, tv_top_content 2, iv_icon 3, tv_content 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final CircleImageView imgOriginal;
    public final AppCompatImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTopContent;
    /**
     * Stays -1 until the constructor's invalidateAll sets the single bit.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.img_original, 1);
        viewIds.put(R.id.tv_top_content, 2);
        viewIds.put(R.id.iv_icon, 3);
        viewIds.put(R.id.tv_content, 4);
    }

    public ItemOriginalCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used for the root.
        this.rootLayout.setTag(null);
        this.imgOriginal = (CircleImageView) bindings[1];
        this.ivIcon = (AppCompatImageView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.tvTopContent = (TextView) bindings[2];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A containing binding also calls this, so it can run long after construction.
            dirtyFlags = 0x1L;
        }
        // When the card is contained, this request is routed through the containing binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset together, so a later invalidateAll still shows as pending.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
