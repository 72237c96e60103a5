/*
 * Binds a home screen whose container holds two included layouts, each with its own child binding,
 * plus a background image and a title. The constructor takes the views and both child bindings
 * from one six-slot array and registers the children as contained. invalidateAll,
 * hasPendingBindings and executeBindings each pass on to both children, so the parent counts as
 * dirty while any of the three is dirty. These three methods also rely on this binding's own
 * dirtyFlags word, guarded by the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class HomeBinding extends NoVariableBinding {

    public final TextView title;
    public final FragmentBeautyShareBinding selectedLayout;
    public final ItemForecastBinding unselectedLayout;
    public final ImageView background;
    private final ConstraintLayout root;
    private final ConstraintLayout container;
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids for views outside the includes; slots 4 and 5 follow the include slots 2 and 3.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        // Sized to the six binding slots, so slot indexes 0 to 5 are valid.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The container at index 1 hosts both included layouts (binding indexes 2 and 3)
        includes.setIncludes(1, new String[]{"include_daily_unselected_layout", "include_daily_selected_layout"},
                new int[]{2, 3}, new int[]{R.layout.include_daily_unselected_layout, R.layout.include_daily_selected_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg, 4);
        viewsWithIds.put(R.id.home_title, 5);
    }

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 passed here equals the number of included child bindings.
        super(bindingComponent, root, 2);
        // mapBindings inflates the includes into slots 2 and 3 as binding objects, not views,
        // which is why those slots are cast to binding types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);

        this.title = (TextView) bindings[5];
        this.selectedLayout = (FragmentBeautyShareBinding) bindings[3];
        // Links the child to this binding, so a rebind the child requests runs through this
        // parent.
        setContainedBinding(this.selectedLayout);
        this.unselectedLayout = (ItemForecastBinding) bindings[2];
        setContainedBinding(this.unselectedLayout);
        this.background = (ImageView) bindings[4];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        // Both the root and the container lose their layout tags; the container is tagged because
        // it hosts the includes.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 for this binding; the two lower bits are left for the two tracked slots
            // given to super.
            dirtyFlags = 0x4L;
        }
        // Children are invalidated first and then one rebind is requested for the whole tree.
        unselectedLayout.invalidateAll();
        selectedLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Child checks happen outside the lock, and each child takes its own.
        if (unselectedLayout.hasPendingBindings()) {
            return true;
        }
        if (selectedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order that invalidateAll used.
        executeBindingsOn(unselectedLayout);
        executeBindingsOn(selectedLayout);
    }
}
