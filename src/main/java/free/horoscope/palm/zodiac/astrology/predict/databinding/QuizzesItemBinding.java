/*
 * Keeps typed references to the quiz intro screen's toolbar, picture, description text and start
 * button. mapBindings fills five slots, root first, and the constructor casts them into fields;
 * the dirty-flag methods give the binding the same set, schedule and clear cycle as the other
 * screens, with no values written to the views.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The quiz intro screen: toolbar, the quiz picture and description, and the start button.
 * Layout: app_activity_quizzes_details.
 */
public class QuizzesItemBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow the order of the casts below; changing a number here without the
        // matching cast reads the wrong view.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.quizzes_img, 2);
        sViewsWithIds.put(R.id.quizzes_title, 3);
        sViewsWithIds.put(R.id.details_btn, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView quizzesImage;
    public final android.widget.TextView quizzesTitle;
    public final android.widget.TextView detailsButton;

    private long mDirtyFlags = -1;

    public QuizzesItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the matching tag from the root once it has been found.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.quizzesImage = (android.widget.ImageView) bindings[2];
        this.quizzesTitle = (android.widget.TextView) bindings[3];
        this.detailsButton = (android.widget.TextView) bindings[4];
        setRootTag(root);

        // Leaves the binding marked dirty with one rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
            // Flags are swapped to zero under the lock so a concurrent invalidate is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
