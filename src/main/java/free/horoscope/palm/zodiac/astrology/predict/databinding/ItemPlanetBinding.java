/*
 * Holds typed references to a planet item inside a ConstraintLayout: a background image, a
 * foreground image, title and body text, and a Guideline. The static inflate methods inflate
 * item_planet and return this binding. The constructor resolves each view once into a slot and
 * raises the dirty flag. No values are bound, so each later pass only clears it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class ItemPlanetBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots by id: image_bg 1, image 2, tv_title 3, tv_content 4, guideline 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Exposed like the other views, though a Guideline only positions other children of the
     * layout.
     */
    public final Guideline guideline;
    public final ImageView image;
    public final ImageView imageBg;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvTitle;
    private final ConstraintLayout rootLayout;
    /**
     * -1, with every bit set, keeps the item pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.image_bg, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_content, 4);
        viewIds.put(R.id.guideline, 5);
    }

    public ItemPlanetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, with the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.guideline = (Guideline) bindings[5];
        this.image = (ImageView) bindings[2];
        this.imageBg = (ImageView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root.
        this.rootLayout.setTag(null);
        this.tvContent = (AppCompatTextView) bindings[4];
        this.tvTitle = (AppCompatTextView) bindings[3];
        // Stores this binding as the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Nonzero from construction until the first pass.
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

    public static ItemPlanetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPlanetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
                                            final DataBindingComponent bindingComponent) {
        // The cast holds only while item_planet generates this binding; attachToRoot decides
        // whether the new view joins root.
        return (ItemPlanetBinding)DataBindingUtil.inflate(inflater, R.layout.item_planet,
                root, attachToRoot, bindingComponent);
    }
}
