/*
 * Holds references to the answer book screen's views: toolbar, book images, description lines,
 * toggle button, answer text, and a native ad area with its close button and container. The
 * constructor pulls each view from the 12-slot array that mapBindings fills, using the indices
 * from sViewsWithIds. It then clears the root tag, links the binding to the root and calls
 * invalidateAll. The dirty flag set there is the only state: hasPendingBindings reads it and
 * executeBindings resets it under the same lock.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

public class AnswerBookBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices run from 1 to 11 without gaps; slot 0 belongs to the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.layout_img_answer_book, 2);
        sViewsWithIds.put(R.id.hiv_answer_book, 3);
        sViewsWithIds.put(R.id.iv_answer_book_init, 4);
        sViewsWithIds.put(R.id.textView_desc_line1, 5);
        sViewsWithIds.put(R.id.textView_desc_line2, 6);
        sViewsWithIds.put(R.id.btn_toggle_book, 7);
        sViewsWithIds.put(R.id.text_answer, 8);
        sViewsWithIds.put(R.id.native_ad_rl, 9);
        sViewsWithIds.put(R.id.ad_close_img, 10);
        sViewsWithIds.put(R.id.ad_item_container, 11);
    }

    public final android.widget.ImageView adCloseButton;
    public final android.widget.RelativeLayout adContainer;
    public final android.widget.Button toggleButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.ImageView bookImage;
    public final android.widget.ImageView initImage;
    public final android.widget.FrameLayout bookLayout;
    private final android.support.constraint.ConstraintLayout rootLayout;

    public final android.widget.RelativeLayout nativeAdLayout;
    public final android.widget.TextView answerText;
    public final android.widget.TextView descLine1Text;
    public final android.widget.TextView descLine2Text;
    private long mDirtyFlags = -1;

    public AnswerBookBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 12 is one more than the highest index, 11, so every mapped id has a slot.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adCloseButton = (android.widget.ImageView) bindings[10];
        this.adContainer = (android.widget.RelativeLayout) bindings[11];
        this.toggleButton = (android.widget.Button) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.bookImage = (android.widget.ImageView) bindings[3];
        this.initImage = (android.widget.ImageView) bindings[4];
        this.bookLayout = (android.widget.FrameLayout) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the root has been captured; setRootTag(root) below then
        // links the root to this binding.
        this.rootLayout.setTag(null);
        this.nativeAdLayout = (android.widget.RelativeLayout) bindings[9];
        this.answerText = (android.widget.TextView) bindings[8];
        this.descLine1Text = (android.widget.TextView) bindings[5];
        this.descLine2Text = (android.widget.TextView) bindings[6];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. Only this one bit is ever set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers ensures that a flag set by invalidateAll on
        // another thread is seen here.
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
            // The reset pairs with invalidateAll. Without it, hasPendingBindings() would keep returning true after
            // a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
