/*
 * Holds the views of a subscription prompt layout: a subscription text and a LinearLayout holding
 * a title and a content text. The constructor maps five slots, the root at 0 and the four ids at 1
 * to 4, and the invalidateAll call at its end requests the first rebind. The one-bit dirty flag is
 * the only state. hasPendingBindings reports it and executeBindings clears it, so the pass changes
 * no view.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class SubscriptionBinding2 extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tv_watch_video_title is 3 and tv_watch_video_content is 4, matching the slots cast in
        // the constructor, even though the constructor lists content before title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_subscription, 1);
        sViewsWithIds.put(R.id.watch_video, 2);
        sViewsWithIds.put(R.id.tv_watch_video_title, 3);
        sViewsWithIds.put(R.id.tv_watch_video_content, 4);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView subscriptionText;
    public final android.widget.TextView watchVideoContent;
    public final android.widget.TextView watchVideoTitle;
    public final android.widget.LinearLayout watchVideoLayout;

    private long mDirtyFlags = -1;

    public SubscriptionBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 5 is the highest index, 4, plus one for the root.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared right after it is captured, before setRootTag(root) runs.
        this.rootLayout.setTag(null);
        this.subscriptionText = (android.widget.TextView) bindings[1];
        this.watchVideoContent = (android.widget.TextView) bindings[4];
        this.watchVideoTitle = (android.widget.TextView) bindings[3];
        this.watchVideoLayout = (android.widget.LinearLayout) bindings[2];
        setRootTag(root);

        invalidateAll();
    }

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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
