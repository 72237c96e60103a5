/*
 * Holds typed references to a card that shows two original circular images, a merged image, an
 * icon and two text views inside a ConstraintLayout. Views are resolved once from an
 * already-inflated root into array slots, and the binding then marks itself dirty. With no
 * variables, each rebind pass only clears the flag that hasPendingBindings reports.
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

public class ItemDualCircleBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 6 in mapping order: img_original1, img_original2, tv_top_content,
     * img_merge, iv_icon, tv_content.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public final CircleImageView imgMerge;
    public final CircleImageView imgOriginal1;
    public final CircleImageView imgOriginal2;
    public final AppCompatImageView ivIcon;
    public final TextView tvContent;
    public final TextView tvTopContent;
    /**
     * -1 has every bit set, so any check made before invalidateAll still reports pending.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.img_original1, 1);
        viewIds.put(R.id.img_original2, 2);
        viewIds.put(R.id.tv_top_content, 3);
        viewIds.put(R.id.img_merge, 4);
        viewIds.put(R.id.iv_icon, 5);
        viewIds.put(R.id.tv_content, 6);
    }

    public ItemDualCircleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings relied on to find the root.
        this.rootLayout.setTag(null);
        this.imgMerge = (CircleImageView) bindings[4];
        this.imgOriginal1 = (CircleImageView) bindings[1];
        this.imgOriginal2 = (CircleImageView) bindings[2];
        this.ivIcon = (AppCompatImageView) bindings[5];
        this.tvContent = (TextView) bindings[6];
        this.tvTopContent = (TextView) bindings[3];
        // Records this binding on the root, so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; the value matters only in being nonzero.
            dirtyFlags = 0x1L;
        }
        // Schedules a pass rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one step keeps a concurrent invalidateAll from being
        // dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
