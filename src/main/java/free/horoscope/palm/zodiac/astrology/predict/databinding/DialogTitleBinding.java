/*
 * Exposes the views of a dialog layout that has both a title and a content text, alongside the
 * image, action button and close icon inside a card. Slots 1 to 6 come from sViewsWithIds and slot
 * 0 is the root, giving the seven-slot array that mapBindings fills. The dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class DialogTitleBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // dialog_btn and dialog_close sit at 5 and 6 here, one above their indices in
        // DialogBinding, because dialog_title and dialog_content take 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_content_wrapper, 1);
        sViewsWithIds.put(R.id.dialog_img, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_content, 4);
        sViewsWithIds.put(R.id.dialog_btn, 5);
        sViewsWithIds.put(R.id.dialog_close, 6);
    }

    public final android.widget.TextView button;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView contentText;
    public final android.support.v7.widget.CardView contentCard;
    public final android.widget.ImageView image;
    public final android.widget.TextView titleText;
    private final android.support.constraint.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public DialogTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.button = (android.widget.TextView) bindings[5];
        this.closeButton = (android.widget.ImageView) bindings[6];
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentCard = (android.support.v7.widget.CardView) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[3];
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
        // Synchronizing on this lets the check see writes that invalidateAll and executeBindings
        // make on other threads.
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
