/*
 * Binds a loading card whose root is itself a CardView, wrapping a parent layout and a timer text,
 * with no data variables. Construction fills three slots, puts this binding on the root and marks
 * it dirty. The three overrides read and write one dirtyFlags word under the instance lock to
 * report and clear a pending rebind.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LoaderBinding extends NoVariableBinding {


    public final CardView card;
    public final LinearLayout loaderParent;
    public final TextView timer;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Only two ids are mapped; the card takes slot 0 as the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.loader_parent, 1);
        viewsWithIds.put(R.id.tv_timer, 2);
    }

    public LoaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root card plus slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);


        // Unlike most layouts here, the root is kept in a public field typed CardView.
        this.card = (CardView) bindings[0];
        // Clears the root card's layout tag before setRootTag stores this binding.
        this.card.setTag(null);
        this.loaderParent = (LinearLayout) bindings[1];
        this.timer = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the whole binding dirty.
            dirtyFlags = 0x1L;
        }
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
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroes the flag, which ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }

}
