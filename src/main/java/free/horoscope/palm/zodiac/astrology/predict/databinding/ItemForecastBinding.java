/*
 * Holds typed references to a forecast card: a parent ConstraintLayout, a background image, a
 * title, a RecyclerView and a text view exposed as button. The constructor maps views from an
 * already-inflated root and flags the binding dirty. No data is bound, so executeBindings later
 * only clears that flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ItemForecastBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot numbers by id: cl_parent 1, iv_bg 2, tv_title 3, recycler_view 4, tv_forecast 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * A nested layout at slot 1, separate from rootLayout at slot 0.
     */
    public final ConstraintLayout clParent;
    public final ImageView ivBg;
    public final RecyclerView recyclerView;
    public final AppCompatTextView button;
    public final AppCompatTextView tvTitle;
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at start, so the binding stays pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.cl_parent, 1);
        viewIds.put(R.id.iv_bg, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.recycler_view, 4);
        viewIds.put(R.id.tv_forecast, 5);
    }

    public ItemForecastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots; the root takes slot 0, which viewIds never uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.clParent = (ConstraintLayout) bindings[1];
        this.ivBg = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        // The field named button holds the view found under id tv_forecast.
        this.button = (AppCompatTextView) bindings[5];
        this.tvTitle = (AppCompatTextView) bindings[3];
        // Ties this binding to the root view as its tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues a rebind; hasPendingBindings stays true until it runs.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under one lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
