/*
 * Binds the aging result screen: it keeps references to the layout's views and to a nested binding
 * for an included share layout, and forwards dirty state to that nested binding. The constructor
 * fills its fields from the slot array built by mapBindings and registers slot 1 as a contained
 * binding. invalidateAll marks both this binding and the nested one and requests a rebind.
 * hasPendingBindings is true if either has pending work, and executeBindings clears the local flag
 * and then runs the nested binding's pass; no view values are set directly here.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.CustomSelectorsLayout;

public class AgingResultBinding2 extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count 16 matches the binding array length: the root in slot 0, the include in slot
        // 1, and the mapped ids in slots 2 to 15.
        sIncludes = new IncludedLayouts(16);
        // Index 0 names the root as the parent of the include, and the include's binding goes into
        // slot 1, which is why sViewsWithIds starts at 2.
        sIncludes.setIncludes(0, new String[]{"include_custom_share"}, new int[]{1}, new int[]{R.layout.include_custom_share});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aging_result_content, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.tv_top, 4);
        sViewsWithIds.put(R.id.tv_age, 5);
        sViewsWithIds.put(R.id.card_view, 6);
        sViewsWithIds.put(R.id.img_result, 7);
        sViewsWithIds.put(R.id.img_result_merge, 8);
        sViewsWithIds.put(R.id.btn_original_graph, 9);
        sViewsWithIds.put(R.id.selector, 10);
        sViewsWithIds.put(R.id.cl_parent, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
        sViewsWithIds.put(R.id.btn_share, 13);
        sViewsWithIds.put(R.id.cl_loading, 14);
        sViewsWithIds.put(R.id.avi, 15);
    }

    public final android.support.constraint.ConstraintLayout contentLayout;
    public final android.support.constraint.ConstraintLayout rootLayout;
    public final com.wang.avi.AVLoadingIndicatorView loadingIndicator;
    public final android.view.View originalGraphButton;
    public final android.widget.Button saveButton;
    public final android.widget.Button shareButton;
    public final android.support.v7.widget.CardView cardView;
    public final android.support.constraint.ConstraintLayout loadingLayout;
    public final android.support.constraint.ConstraintLayout parentLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView resultImage;
    public final android.widget.ImageView mergedResultImage;

    // Binding of the included share layout
    public final ItemMergeCardBinding customShareBinding;
    private long mDirtyFlags = -1;

    public final CustomSelectorsLayout selector;

    public final android.widget.TextView ageText;

    public final android.widget.TextView topText;

    public AgingResultBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.contentLayout = (android.support.constraint.ConstraintLayout) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (com.wang.avi.AVLoadingIndicatorView) bindings[15];
        this.originalGraphButton = (android.view.View) bindings[9];
        this.saveButton = (android.widget.Button) bindings[12];
        this.shareButton = (android.widget.Button) bindings[13];
        this.cardView = (android.support.v7.widget.CardView) bindings[6];
        this.loadingLayout = (android.support.constraint.ConstraintLayout) bindings[14];
        this.parentLayout = (android.support.constraint.ConstraintLayout) bindings[11];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.resultImage = (android.widget.ImageView) bindings[7];
        this.mergedResultImage = (android.widget.ImageView) bindings[8];
        // Slot 1 holds a binding object rather than a view, because sIncludes declared an include
        // there; the cast raises ClassCastException if that layout's binding is not an
        // ItemMergeCardBinding.
        customShareBinding = (ItemMergeCardBinding) bindings[1];
        setContainedBinding(customShareBinding);
        this.selector = (CustomSelectorsLayout) bindings[10];
        this.ageText = (android.widget.TextView) bindings[5];
        this.topText = (android.widget.TextView) bindings[4];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This class uses bit 0x2, where the others use 0x1. Any nonzero value still makes hasPendingBindings()
            // true.
            mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full invalidate also covers the share
        // layout. The field must already be assigned when this runs, which holds because the
        // constructor calls invalidateAll last.
        customShareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with the local flag clear, pending work in the share layout keeps this binding
        // reporting true.
        if (customShareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The nested binding's pass runs after the local flag is cleared, so its pending work is
        // handled in the same pass as this binding's.
        executeBindingsOn(customShareBinding);
    }
}
