/*
 * Binds a love index card, with an expandable content view, icons, a background and a subscription
 * text, to typed fields without data variables. Callers can get one through the static inflate
 * methods, which inflate the card layout with DataBindingUtil and cast the result to this class.
 * Construction then runs the usual path: it maps nine slots to fields, clears the root card's tag,
 * stores this binding on the root and calls invalidateAll. The dirty flag shared by the overrides
 * only reports whether executeBindings has yet to run.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.compatibility.widget.ExpandableTextView;

public class LoveIndexCardBinding extends NoVariableBinding {

    public final ConstraintLayout clParent;
    public final TextView expandableText;
    public final ImageView imgBg;
    public final ImageView imgIcon;
    public final ImageView moreIv;
    public final ExpandableTextView content;
    public final TextView subscription;
    public final TextView title;
    private final CardView card;
    private long dirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eight ids take slots 1 to 8; the card is slot 0.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_parent, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.img_icon, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.expandable_text, 5);
        viewsWithIds.put(R.id.more_iv, 6);
        viewsWithIds.put(R.id.img_bg, 7);
        viewsWithIds.put(R.id.tv_subscription, 8);
    }

    public LoveIndexCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, one more than the highest index 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);

        this.clParent = (ConstraintLayout) bindings[1];
        // The view with id expandable_text is bound as a plain TextView, and the tv_content view
        // in slot 4 is the ExpandableTextView.
        this.expandableText = (TextView) bindings[5];
        this.imgBg = (ImageView) bindings[7];
        this.imgIcon = (ImageView) bindings[3];
        this.card = (CardView) bindings[0];
        // The card is the root and is kept private; only its children are exposed.
        this.card.setTag(null);
        this.moreIv = (ImageView) bindings[6];
        this.content = (ExpandableTextView) bindings[4];
        this.subscription = (TextView) bindings[8];
        this.title = (TextView) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a rebind as pending.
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
            // Resetting the flag is the whole effect of executeBindings.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Shorthand that passes DataBindingUtil's default binding component to the overload below.
     */
    public static LoveIndexCardBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LoveIndexCardBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil produces a binding of another
        // class for this layout; with attachToRoot true, the inflated view is also attached to
        // root.
        return (LoveIndexCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.daily_love_index_card,
                root, attachToRoot, bindingComponent);
    }
}
