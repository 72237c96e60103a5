/*
 * Binds a skin analysis card to typed fields without data variables: an arc progress for overall
 * health, three labelled SkinProgress bars, a guideline, a divider, a background and a
 * subscription area. The static inflate methods inflate the card layout through DataBindingUtil
 * and cast it to this class. The constructor then maps sixteen slots by index, clears the root
 * card's tag, stores this binding on it and calls invalidateAll. The three overrides use one dirty
 * flag under the instance lock only to record whether a rebind is pending.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.widget.ArcProgressBar;
import free.horoscope.palm.zodiac.astrology.predict.widget.SkinProgress;

public class SkinCardBinding extends NoVariableBinding {


    public final ConstraintLayout clParent;
    public final ConstraintLayout clSubscription;
    /**
     * A Guideline is a constraint helper for positioning and is exposed so callers can read or
     * move it.
     */
    public final Guideline guideLine;
    public final ImageView imgBg;
    /**
     * Typed as plain View because the divider needs no widget API.
     */
    public final View line;
    /**
     * The root card stays private, and callers work with its children.
     */
    private final CardView card;
    public final ArcProgressBar progressArc;
    public final SkinProgress skinProgressAcne;
    public final SkinProgress skinProgressCircle;
    public final SkinProgress skinProgressStain;
    public final TextView acne;
    public final TextView circle;
    public final TextView health;
    public final TextView stain;
    public final TextView subscription;
    public final TextView title;
    private long dirtyFlags = -1;
    private static final IncludedLayouts includes = null;
    /**
     * Fifteen ids take slots 1 to 15 in layout order, with the root at 0.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_parent, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.progress_arc, 3);
        viewsWithIds.put(R.id.tv_health, 4);
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.guide_line1, 6);
        viewsWithIds.put(R.id.tv_stain, 7);
        viewsWithIds.put(R.id.skin_progress_stain, 8);
        // The id uses a capital letter and must match the layout exactly, since R.id names are
        // case-sensitive.
        viewsWithIds.put(R.id.tv_Acne, 9);
        viewsWithIds.put(R.id.skin_progress_acne, 10);
        viewsWithIds.put(R.id.tv_circle, 11);
        viewsWithIds.put(R.id.skin_progress_circle, 12);
        viewsWithIds.put(R.id.img_bg, 13);
        viewsWithIds.put(R.id.cl_subscription, 14);
        viewsWithIds.put(R.id.tv_subscription, 15);
    }

    public SkinCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots, one more than the highest index 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);

        this.clParent = (ConstraintLayout) bindings[1];
        this.clSubscription = (ConstraintLayout) bindings[14];
        // Each cast has to match the view class in the layout at that slot, or a
        // ClassCastException is thrown during construction.
        this.guideLine = (Guideline) bindings[6];
        this.imgBg = (ImageView) bindings[13];
        this.line = (View) bindings[5];
        this.card = (CardView) bindings[0];
        // Clears the card's layout tag before setRootTag stores this binding.
        this.card.setTag(null);
        // The arc progress at slot 3 sits right after the title at slot 2, following the order in
        // viewsWithIds.
        this.progressArc = (ArcProgressBar) bindings[3];
        // The three progress bars take the even slots 8, 10 and 12, and their labels take the odd
        // slots 7, 9 and 11 just before them.
        this.skinProgressAcne = (SkinProgress) bindings[10];
        this.skinProgressCircle = (SkinProgress) bindings[12];
        this.skinProgressStain = (SkinProgress) bindings[8];
        this.acne = (TextView) bindings[9];
        this.circle = (TextView) bindings[11];
        this.health = (TextView) bindings[4];
        this.stain = (TextView) bindings[7];
        this.subscription = (TextView) bindings[15];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone marks the whole binding dirty.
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
            // Only resets the flag; no view values are set here.
            this.dirtyFlags = 0;
        }
    }

    public static SkinCardBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, then delegates to the overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SkinCardBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot,
                                          android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the skin card layout and casts the result; with attachToRoot false, root only
        // supplies layout parameters and the caller adds the view itself.
        return (SkinCardBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.daily_skin_card,
                root, attachToRoot, bindingComponent);
    }
}
