/*
 * Holds typed references to a discovery list item's icon, title and "new" marker under a
 * RelativeLayout root. The constructor maps the views once from an already-inflated root and marks
 * the binding dirty. Nothing is bound, so the later rebind pass only resets the flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ItemDiscoveryBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array: icon 1, title 2, new marker 3.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivDiscoveryNew;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.iv_discovery_new, 3);
    }

    public ItemDiscoveryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.ivDiscoveryNew = (ImageView) bindings[3];
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        // Attaches this binding to the root view as its tag.
        setRootTag(root);
        // Called last, so the binding is marked dirty only once every field is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass through the library; executeBindings then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, since dirtyFlags starts at -1 and
            // invalidateAll sets 0x1.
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
            // Read and clear together, so a concurrent invalidateAll survives.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
