/*
 * Holds typed references to the views of a compatibility result row under a LinearLayout root: a
 * donut progress view, a sign name, a title, expandable text and a switch icon. Views are located
 * once in the constructor by mapping ids to array slots. No values are bound, so a rebind pass
 * only clears the dirty flag. The static inflate methods inflate the item layout and return this
 * binding for it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.DonutProgress;

public class ItemCompatibilityResultBinding extends NoVariableBinding {
    /**
     * No included layouts, so mapBindings resolves only plain ids.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indices in the array that mapBindings builds; slot 0
     * is left for the root.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final DonutProgress circleProgress;
    public final TextView expandableText;
    public final ImageView ivSwitch;
    public final TextView tvSignName;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding reads as pending even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.circle_progress, 1);
        viewIds.put(R.id.tv_sign_name, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.expandable_text, 4);
        viewIds.put(R.id.iv_switch, 5);
    }

    public ItemCompatibilityResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above. Slot numbers must stay in step with
        // viewIds, or the casts below pick the wrong views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.circleProgress = (DonutProgress) bindings[1];
        this.expandableText = (TextView) bindings[4];
        this.ivSwitch = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root view.
        this.rootLayout.setTag(null);
        this.tvSignName = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind pass, which ends in executeBindings.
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
            // Copy and reset in one locked step. A invalidateAll racing this pass leaves the flag
            // set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemCompatibilityResultBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCompatibilityResultBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
                                                         final DataBindingComponent bindingComponent) {
        // The cast holds only while item_compatibility_result generates this binding type. With
        // attachToRoot false, the view gets layout parameters from root but is not added to it.
        return (ItemCompatibilityResultBinding)DataBindingUtil.inflate(inflater, R.layout.item_compatibility_result,
                root, attachToRoot, bindingComponent);
    }
}
