/*
 * Binds a lucky number card made of a parent layout, a grid, a background image and a subscription
 * text to typed fields, with no data variables. The static inflate methods inflate the card layout
 * through DataBindingUtil and cast the result to this class. The constructor maps five slots, tags
 * the root card with this binding and calls invalidateAll. After that the three overrides set,
 * test and clear one dirty flag under the instance lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class LuckyNumberCardBinding extends NoVariableBinding {

    public final ConstraintLayout clParent;
    public final GridLayout gridLayout;
    public final ImageView imgBg;
    public final TextView subscription;
    private final CardView card;
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 by id; slot 0 is the root card.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_parent, 1);
        viewsWithIds.put(R.id.grid_layout, 2);
        viewsWithIds.put(R.id.img_bg, 3);
        viewsWithIds.put(R.id.tv_subscription, 4);
    }

    public LuckyNumberCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the card plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);

        this.clParent = (ConstraintLayout) bindings[1];
        // The grid is exposed as an android.widget.GridLayout, so the layout must use that class
        // for the cast to succeed.
        this.gridLayout = (GridLayout) bindings[2];
        this.imgBg = (ImageView) bindings[3];
        this.card = (CardView) bindings[0];
        // Drops the card's layout tag so it can hold this binding.
        this.card.setTag(null);
        this.subscription = (TextView) bindings[4];
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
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
            // Clears the flag, so hasPendingBindings returns false until the next invalidation.
            this.dirtyFlags = 0;
        }
    }

    public static LuckyNumberCardBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil and then delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LuckyNumberCardBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the lucky number card layout; the cast fails with ClassCastException if the
        // binding made for that layout is of another class.
        return (LuckyNumberCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.daily_lucky_number_card,
                root, attachToRoot, bindingComponent);
    }
}
