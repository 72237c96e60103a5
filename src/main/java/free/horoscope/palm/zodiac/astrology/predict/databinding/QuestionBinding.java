/*
 * Holds typed references to the question screen's views: toolbar, a content container with a title
 * and RecyclerView, a step progress view, and a row of progress and count texts. The constructor
 * finds each view once through mapBindings using the static id table, casts it, tags the root with
 * this binding and calls invalidateAll. The dirty flag is the only state; invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it without binding values.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.ui.palm.CusStepView;

public class QuestionBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes;

    public final Toolbar commonToolbar;

    /**
     * Bound from the id layout_cotent, spelled that way in the id table.
     */
    public final LinearLayout layoutContent;

    /**
     * LinearLayout at slot 6 holding the progress and count texts in slots 7 and 8.
     */
    public final LinearLayout layoutTvProgress;

    private final ConstraintLayout rootLayout;

    /**
     * CusStepView from the progress id at slot 5; the layout must use that class or the cast
     * throws.
     */
    public final CusStepView progress;

    public final RecyclerView recycler;

    public final TextView tvCount;

    public final TextView tvProgress;

    public final TextView tvQuestionTitle;
    /**
     * All bits set until invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight ids take slots 1 to 8; with the root at slot 0, mapBindings needs 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.layout_cotent, 2);
        sViewsWithIds.put(R.id.tv_question_title, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.layout_tv_progress, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
    }

    public QuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A missing id leaves its slot null, and the matching field null with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commonToolbar = (Toolbar) bindings[1];
        this.layoutContent = (LinearLayout) bindings[2];
        this.layoutTvProgress = (LinearLayout) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.progress = (CusStepView) bindings[5];
        this.recycler = (RecyclerView) bindings[4];
        this.tvCount = (TextView) bindings[8];
        this.tvProgress = (TextView) bindings[7];
        this.tvQuestionTitle = (TextView) bindings[3];
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from
            // being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
