/*
 * Holds typed references to the subscription guide layout: a ConstraintLayout root and one text
 * view. The static inflate methods inflate horoscope_subscription_guide_layout, whose name differs
 * from the class, and return this binding. The constructor maps the two views and raises the dirty
 * flag. Nothing is bound, so a later pass only clears that flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class SubscriptionGuideBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps tv_subscription to slot 1; the root is slot 0.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView tvSubscription;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 with every bit set, so the binding is pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;
    static {
        viewIds.put(R.id.tv_subscription, 1);
    }

    public SubscriptionGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used for the root.
        this.rootLayout.setTag(null);
        this.tvSubscription = (TextView) bindings[1];
        // Stores this binding on the root, so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass.
            dirtyFlags = 0x1L;
        }
        // Schedules that pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // True until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a invalidateAll that arrives during this
            // pass leaves a fresh flag rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static SubscriptionGuideBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SubscriptionGuideBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
                                                   final DataBindingComponent bindingComponent) {
        // The cast holds only while this layout generates this binding type. Root gives layout
        // parameters whether or not attachToRoot adds the view.
        return (SubscriptionGuideBinding)DataBindingUtil.inflate(inflater, R.layout.horoscope_subscription_guide_layout,
                root, attachToRoot, bindingComponent);
    }
}
