/*
 * Gives typed access to a two-view article detail screen whose root is a MultiStateView wrapping a
 * RecyclerView found by id. With no included layouts, its lock-guarded dirty flag only records
 * that a pass is due, and the pass clears it and binds nothing else.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView;

public class ArticleDetailBinding extends NoVariableBinding{
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler takes slot 1 and slot 0 holds the root, so mapBindings is given a count of
        // 2.
        sViewsWithIds.put(R.id.article_detail_rv, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MultiStateView multiStateView;

    private long mDirtyFlags = -1;

    public ArticleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // The MultiStateView is cast from slot 0, the root of this layout.
        this.multiStateView = (MultiStateView) bindings[0];
        this.multiStateView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the binding as needing a pass until executeBindings resets it to
                // zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // batch finished
    }
}
