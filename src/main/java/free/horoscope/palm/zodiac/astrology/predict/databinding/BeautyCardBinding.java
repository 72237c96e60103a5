/*
 * Holds typed references to the views of R.layout.daily_beauty_card: a CardView root with images,
 * titles, progress bars and text for smile and mood. The static table maps each view ID to a slot
 * in the array that mapBindings fills, and the constructor casts each slot into its field. Nothing
 * is bound from data, so invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears the mark. The two inflate methods create the layout together with
 * this binding.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class BeautyCardBinding extends NoVariableBinding {

    public final ImageView resultImage;
    public final ImageView retryIcon;
    public final TextView beautyTitle;
    public final TextView moodContent;
    public final ProgressBar moodProgress;
    public final TextView moodTitle;
    public final TextView smileContent;
    public final ProgressBar smileProgress;
    public final TextView smileTitle;
    public final Guideline guideline1;
    public final Guideline guideline2;

    private final CardView rootCard;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 belongs to the root, which is found through its
        // binding tag; the highest slot, 11, sets the array size of 12 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_retry, 1);
        sViewsWithIds.put(R.id.img_result, 2);
        sViewsWithIds.put(R.id.tv_beauty, 3);
        sViewsWithIds.put(R.id.tv_smile, 4);
        sViewsWithIds.put(R.id.guide_line1, 5);
        sViewsWithIds.put(R.id.guide_line2, 6);
        sViewsWithIds.put(R.id.progress_smile, 7);
        sViewsWithIds.put(R.id.tv_smile_content, 8);
        sViewsWithIds.put(R.id.tv_mood, 9);
        sViewsWithIds.put(R.id.progress_mood, 10);
        sViewsWithIds.put(R.id.tv_mood_content, 11);
    }

    /**
     * All bits are set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public BeautyCardBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // 12 slots cover the root plus the 11 IDs above, so the count must stay at least the
        // highest slot plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.guideline1 = (Guideline) bindings[5];
        this.guideline2 = (Guideline) bindings[6];
        this.resultImage = (ImageView) bindings[2];
        this.retryIcon = (ImageView) bindings[1];
        this.rootCard = (CardView) bindings[0];
        // Drops the layout marker tag that mapBindings used, leaving the card's plain tag free for
        // other code.
        this.rootCard.setTag(null);
        this.moodProgress = (ProgressBar) bindings[10];
        this.smileProgress = (ProgressBar) bindings[7];
        this.beautyTitle = (TextView) bindings[3];
        this.moodContent = (TextView) bindings[11];
        this.moodTitle = (TextView) bindings[9];
        this.smileContent = (TextView) bindings[8];
        this.smileTitle = (TextView) bindings[4];
        // Stores this binding on the root view, so a lookup from that view finds it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {

        synchronized (this) {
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

    public static BeautyCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot
    ) {

        // Delegates with the default component from DataBindingUtil, so callers without a
        // component of their own get the app-wide one.
        return BeautyCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BeautyCardBinding inflate(
            android.view.LayoutInflater inflater,
            android.view.ViewGroup root,
            boolean attachToRoot,
            DataBindingComponent bindingComponent
    ) {

        // DataBindingUtil inflates R.layout.daily_beauty_card and returns the binding built for
        // it, and the cast expects that binding to be this class; attachToRoot behaves as in
        // LayoutInflater.inflate.
        return (BeautyCardBinding) DataBindingUtil.inflate(inflater, R.layout.daily_beauty_card, root, attachToRoot, bindingComponent);
    }
}
