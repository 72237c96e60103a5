/*
 * Binds R.layout.app_fragment_select_sign, a ConstraintLayout root with a Toolbar and a
 * RecyclerView, all exposed as public fields. The ID table puts the toolbar in slot 1 and the list
 * in slot 2, the root takes slot 0, and the constructor casts each one. inflate creates the layout
 * and its binding together. After that, the binding only tracks a pending-rebind flag that
 * executeBindings clears.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class SelectSignBinding extends NoVariableBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView planetRecycler;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.recycler_planet, 2);
    }

    /**
     * Every bit is set, so a rebind counts as pending until executeBindings() runs.
     */
    private long dirtyFlags = -1L;

    public SelectSignBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Three slots: the root plus the two IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.planetRecycler = (RecyclerView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SelectSignBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot
    ) {

        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return SelectSignBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SelectSignBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot,
            DataBindingComponent bindingComponent
    ) {

        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding built for it; the cast requires that binding to be this
        // class.
        return (SelectSignBinding) DataBindingUtil.inflate(inflater, R.layout.app_fragment_select_sign, root, attachToRoot, bindingComponent);
    }
}
