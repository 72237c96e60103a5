/*
 * Holds typed references to the lucky-number selection screen: a toolbar, a title text and a
 * RecyclerView. The constructor maps them once through mapBindings, tags the root with this
 * binding and calls invalidateAll. The dirty flag is the only state; invalidateAll sets it and
 * executeBindings clears it without binding any values.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LuckyNumberChooseBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final Toolbar commonToolbar;

    /**
     * RecyclerView from the recycler id at slot 3.
     */
    public final RecyclerView recycler;

    public final TextView tvLuckyNumberChooseTitle;

    /**
     * Private root, used only to clear its lookup tag.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Every bit set, so the binding reads as pending until invalidateAll writes 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three ids take slots 1 to 3 after the root, so mapBindings gets 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.tv_lucky_number_choose_title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public LuckyNumberChooseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.tvLuckyNumberChooseTitle = (TextView) bindings[2];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while the flag is set, false after executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Clears under the same lock as invalidateAll so a concurrent invalidate is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
