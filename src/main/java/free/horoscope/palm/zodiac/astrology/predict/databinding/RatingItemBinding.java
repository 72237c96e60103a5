package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.RatingView;

/**
 * The layout's root is itself the RatingView, so the root is the only view captured.
 */
public class RatingItemBinding extends ViewDataBinding {
    private static final b_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No child ids are looked up. A null table means only slot 0 is read.
        sViewsWithIds = null;
    }

    private final RatingView ratingView;

    private long mDirtyFlags = -1;

    public RatingItemBinding(android.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, which holds the RatingView root.
        final java.lang.Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ratingView = (RatingView) bindings[0];
        this.ratingView.setTag(null);
        a(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component returned by g.a().
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }

    public static RatingItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.f_2 bindingComponent) {
        // The cast holds only while rating_item yields this binding class. Otherwise it throws
        // ClassCastException.
        return (RatingItemBinding) android.databinding.g.a(inflater, R.layout.rating_item, root, attachToRoot, bindingComponent);
    }
}
