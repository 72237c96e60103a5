/*
 * Maps the poster layout's views to typed fields once, in the constructor. mapBindings walks the
 * root and fills an array indexed by the slots in sViewsWithIds, and each slot is cast to its
 * field. The dirty-flag methods keep the data binding contract, but because the layout has no
 * expressions, executeBindings only clears the flags.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The poster screen: a tall (rect) and a square variant of header and content, only one of them
 * shown, and the save and close buttons on the ConstraintLayout root.
 * Layout: app_activity_poster.
 */
public class PosterShareBinding extends NoVariableBinding {
    /**
     * There are no included layouts, so mapBindings resolves only the ids below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings returns; the slot numbers must
        // match the indexes read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poster_rect_header, 1);
        sViewsWithIds.put(R.id.poster_rect_content, 2);
        sViewsWithIds.put(R.id.poster_rect_img, 3);
        sViewsWithIds.put(R.id.poster_squ_header, 4);
        sViewsWithIds.put(R.id.poster_squ_content, 5);
        sViewsWithIds.put(R.id.poster_squ_img, 6);
        sViewsWithIds.put(R.id.poster_save_btn, 7);
        sViewsWithIds.put(R.id.poster_close, 8);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.view.View rectHeader;
    public final android.view.View rectContent;
    public final android.widget.ImageView rectImage;
    public final android.view.View squHeader;
    public final android.view.View squContent;
    public final android.widget.ImageView squImage;
    public final android.widget.Button saveButton;
    public final android.widget.ImageView closeButton;

    /**
     * Starts at -1, so hasPendingBindings is already true before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public PosterShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rectHeader = (android.view.View) bindings[1];
        this.rectContent = (android.view.View) bindings[2];
        this.rectImage = (android.widget.ImageView) bindings[3];
        this.squHeader = (android.view.View) bindings[4];
        this.squContent = (android.view.View) bindings[5];
        this.squImage = (android.widget.ImageView) bindings[6];
        this.saveButton = (android.widget.Button) bindings[7];
        this.closeButton = (android.widget.ImageView) bindings[8];
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock makes hasPendingBindings false
            // afterwards: after construction the flags are 1, and after this step they are 0.
            mDirtyFlags = 0;
        }
    }
}
