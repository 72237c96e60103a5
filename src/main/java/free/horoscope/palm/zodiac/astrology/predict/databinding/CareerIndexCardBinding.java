/*
 * Gives typed access to the views of R.layout.daily_career_index_card: a title, an icon,
 * expandable content, a more icon, a background image and subscription text. Slots 1 to 8 come
 * from the ID table and slot 0 from the root's binding tag, and the constructor casts each slot
 * into its field. The object has no bound variables, so dirtyFlags only tracks whether a rebind is
 * pending: it is set on construction and by invalidateAll, and cleared by executeBindings. inflate
 * creates the layout and this binding in one call.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.ExpandableTextView;

/**
 * Binding for R.layout.daily_career_index_card. The true root is the private CardView in slot 0.
 * The public clParent is the inner cl_parent view in slot 1, not the root.
 */
public class CareerIndexCardBinding extends NoVariableBinding {

    public final ImageView bgImage;
    public final ImageView iconImage;
    public final ImageView moreIcon;
    public final TextView expandableLabel;
    public final TextView subscriptionText;
    public final TextView titleText;
    private final CardView cardRoot;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ID table fixes the slot positions and the constructor reads by these numbers, so
        // changing one here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_parent, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.expandable_text, 5);
        sViewsWithIds.put(R.id.more_iv, 6);
        sViewsWithIds.put(R.id.img_bg, 7);
        sViewsWithIds.put(R.id.tv_subscription, 8);
    }

    /**
     * Holds slot 4, the view with ID tv_content; the TextView with ID expandable_text sits in
     * expandableLabel, slot 5.
     */
    public final ExpandableTextView expandableText;

    public final ConstraintLayout clParent;

    /**
     * Every bit is set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;

    public CareerIndexCardBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clParent = (ConstraintLayout) bindings[1];
        this.expandableLabel = (TextView) bindings[5];
        this.bgImage = (ImageView) bindings[7];
        this.iconImage = (ImageView) bindings[3];
        this.cardRoot = (CardView) bindings[0];
        // Removes the layout marker tag from the card once mapping is done, leaving its tag free.
        this.cardRoot.setTag(null);
        this.moreIcon = (ImageView) bindings[6];
        this.expandableText = (ExpandableTextView) bindings[4];
        this.subscriptionText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value is enough for hasPendingBindings().
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    // True while a rebind is pending
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // No variables to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CareerIndexCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot
    ) {

        // Uses the default DataBindingComponent from DataBindingUtil when the caller supplies
        // none.
        return CareerIndexCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CareerIndexCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot,
            DataBindingComponent bindingComponent
    ) {

        // Inflates the layout through DataBindingUtil, which builds and returns the binding for
        // it; the cast assumes that binding is this class.
        return (CareerIndexCardBinding) DataBindingUtil.inflate(inflater, R.layout.daily_career_index_card, root, attachToRoot, bindingComponent);
    }
}
