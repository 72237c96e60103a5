/*
 * Holds typed references to a card under a ConstraintLayout root that shows an original circular
 * image, a merged circular image, an icon and two text views. Views are resolved once into array
 * slots in the constructor, and then the dirty flag is raised. No variables are bound, so a
 * scheduled pass only resets that flag.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemMergeCardBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots by id: img_original 1, tv_top_content 2, img_merge 3, iv_icon 4, tv_content 5.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final CircleImageView imgMerge;
    public final CircleImageView imgOriginal;
    public final AppCompatImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTopContent;
    /**
     * Starts with every bit set, so it reads as pending before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.img_original, 1);
        viewIds.put(R.id.tv_top_content, 2);
        viewIds.put(R.id.img_merge, 3);
        viewIds.put(R.id.iv_icon, 4);
        viewIds.put(R.id.tv_content, 5);
    }

    public ItemMergeCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots with the root at 0; the casts below assume each id names a view of the
        // declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root.
        this.rootLayout.setTag(null);
        this.imgMerge = (CircleImageView) bindings[3];
        this.imgOriginal = (CircleImageView) bindings[1];
        this.ivIcon = (AppCompatImageView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.tvTopContent = (TextView) bindings[2];
        // Stores this binding as the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass that reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until a pass clears it.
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
            dirtyFlags = this.dirtyFlags;
            // A invalidateAll racing this pass leaves the flag set for the next pass.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
