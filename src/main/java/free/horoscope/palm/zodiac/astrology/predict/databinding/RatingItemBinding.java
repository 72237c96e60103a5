/*
 * Wraps a layout whose root is itself a RatingView, with no other views to reference. With no id
 * table, mapBindings fills a one-slot array holding only that root, which is kept in a private
 * field. Callers create the binding through the static inflate methods, which inflate
 * R.layout.rating_item via DataBindingUtil and cast the result. The dirty flag then runs the same
 * set, report and clear cycle as the other bindings, with no view changes.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.RatingView;

public class RatingItemBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // A null table maps no child views, so slot 0, the root, is the only entry.
        sViewsWithIds = null;
    }

    private final RatingView ratingView;

    private long mDirtyFlags = -1;

    public RatingItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ratingView = (RatingView) bindings[0];
        this.ratingView.setTag(null);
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

    public static RatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component returned by DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only if rating_item's binding class is RatingItemBinding; otherwise a
        // ClassCastException is raised.
        return (RatingItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.rating_item, root, attachToRoot, bindingComponent);
    }
}
