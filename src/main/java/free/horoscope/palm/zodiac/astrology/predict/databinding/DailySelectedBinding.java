/*
 * Binds a daily selected screen made of a toolbar and one included layout,
 * include_daily_selected_layout, whose views are reached through a FragmentBeautyShareBinding.
 * Three slots are mapped: the root at 0, the included binding at 1 and the toolbar at 2.
 * Invalidation and the pending check cover both this binding and the child, and each pass ends by
 * running the child's bindings.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class DailySelectedBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three matches the slot count given to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_daily_selected_layout"}, new int[]{1}, new int[]{R.layout.include_daily_selected_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 2);
    }

    @NonNull
    public final Toolbar commonToolbar;
    @NonNull
    public final FragmentBeautyShareBinding content;

    @NonNull
    public final ConstraintLayout rootLayout;


    private long mDirtyFlags = -1;

    public DailySelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[2];
        this.content = (FragmentBeautyShareBinding) bindings[1];
        // Makes the included binding a child of this one, so its pass runs inside executeBindings.
        setContainedBinding(this.content);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked before the rebind request so the scheduled pass has its work ready.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the child alone has work left.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
}
