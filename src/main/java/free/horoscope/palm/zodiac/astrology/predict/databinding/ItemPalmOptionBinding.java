/*
 * Holds typed references to a palm option item under a ConstraintLayout root: a check box, a hands
 * background layout, a palm image and a button. Callers get it from the static inflate methods,
 * which inflate item_palm_option and return this binding. The constructor resolves the views once
 * and marks the binding dirty. No data is bound, so a pass only clears that flag.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ItemPalmOptionBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots by id: check_palm 1, img_hands_bg 2, iv_palm 3, btn_palm 4.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final Button btnPalm;
    public final CheckBox checkPalm;
    /**
     * Holds the ConstraintLayout found under id img_hands_bg.
     */
    public final ConstraintLayout imgHandsBg;
    public final ImageView ivPalm;
    private final ConstraintLayout rootLayout;
    /**
     * -1 has every bit set, so the item reads as pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.check_palm, 1);
        viewIds.put(R.id.img_hands_bg, 2);
        viewIds.put(R.id.iv_palm, 3);
        viewIds.put(R.id.btn_palm, 4);
    }

    public ItemPalmOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.btnPalm = (Button) bindings[4];
        this.checkPalm = (CheckBox) bindings[1];
        this.imgHandsBg = (ConstraintLayout) bindings[2];
        this.ivPalm = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Queues a pass instead of binding at once.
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
            // Copy and reset under one lock, so a concurrent invalidateAll is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static ItemPalmOptionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPalmOptionBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
                                                final DataBindingComponent bindingComponent) {
        // The cast holds only while item_palm_option generates this binding class. Root supplies
        // layout parameters even when attachToRoot is false.
        return (ItemPalmOptionBinding)DataBindingUtil.inflate(inflater, R.layout.item_palm_option,
                root, attachToRoot, bindingComponent);
    }
}
