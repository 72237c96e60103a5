/*
 * Exposes the views of a dialog layout: a card wrapping an image, a message text, an action button
 * and a close icon. The constructor takes them from the six-slot array built by mapBindings,
 * clears the root tag and links the binding to the root. It calls invalidateAll last, so a rebind
 * is requested from the start. The binding holds no data of its own, so the rebind pass only
 * clears the dirty flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class DialogBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content_wrapper, 1);
        sViewsWithIds.put(R.id.dialog_img, 2);
        sViewsWithIds.put(R.id.dialog_txt, 3);
        sViewsWithIds.put(R.id.dialog_btn, 4);
        sViewsWithIds.put(R.id.dialog_close, 5);
    }

    public final android.widget.TextView button;
    public final android.widget.ImageView closeButton;
    public final android.support.v7.widget.CardView contentCard;
    public final android.widget.ImageView image;
    public final android.widget.TextView text;
    private final android.support.constraint.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public DialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids at 1 to 5.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot 4 is cast to TextView, so the dialog_btn view in the layout must be a TextView or a
        // subclass of it.
        this.button = (android.widget.TextView) bindings[4];
        this.closeButton = (android.widget.ImageView) bindings[5];
        this.contentCard = (android.support.v7.widget.CardView) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.text = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
