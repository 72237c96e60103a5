/*
 * Holds typed references to a palm reading answer row in a LinearLayout: a title text, a content
 * text and a switch icon. The static inflate methods inflate the item_palm_answer layout and
 * return this binding. The constructor maps the views into slots and raises the dirty flag.
 * Nothing is bound, so each later pass only clears that flag.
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

public class ItemPalmAnswerBinding extends NoVariableBinding {
    private static final IncludedLayouts includes = null;
    /**
     * The two text views are found under ids iv_option_title at slot 1 and iv_option_content at
     * slot 2; the switch icon is slot 3.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final ImageView ivSwitch;
    public final TextView tvOptionContent;
    public final TextView tvOptionTitle;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at start, so the row stays pending until its first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.iv_option_title, 1);
        viewIds.put(R.id.iv_option_content, 2);
        viewIds.put(R.id.iv_switch, 3);
    }

    public ItemPalmAnswerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, with the root first.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.ivSwitch = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used for the root.
        this.rootLayout.setTag(null);
        this.tvOptionContent = (TextView) bindings[2];
        this.tvOptionTitle = (TextView) bindings[1];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass; hasPendingBindings stays true until it runs.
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

    public static ItemPalmAnswerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPalmAnswerBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot,
                                                final DataBindingComponent bindingComponent) {
        // The cast holds only while item_palm_answer generates this binding type; attachToRoot
        // decides whether the view is added to root.
        return (ItemPalmAnswerBinding)DataBindingUtil.inflate(inflater, R.layout.item_palm_answer,
                root, attachToRoot, bindingComponent);
    }
}
