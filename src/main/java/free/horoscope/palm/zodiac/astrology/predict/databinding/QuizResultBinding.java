/*
 * Exposes the quiz answer screen's fourteen views as fields, looked up once when the binding is
 * built. mapBindings walks the inflated tree and fills one slot per id in sViewsWithIds, slot 0
 * being the root FrameLayout, and the constructor casts each slot to its declared class. Custom
 * widgets such as SpiderView, QuizShareCard, VideoDialogView and QuizzesLoadingView arrive already
 * constructed from the layout, so this class only keeps references. Rebinding is driven by
 * mDirtyFlags under the instance lock, with invalidateAll setting it and executeBindings clearing
 * it.
 */
package free.horoscope.palm.zodiac.astrology.predict.databinding;

import android.view.View;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

/**
 * The quiz answer screen: toolbar, the answer with its chart and share card inside the state view,
 * the blur and video dialog that cover a locked answer, the buttons and the loading view.
 * Layout: app_activity_quizzes_answer.
 */
public class QuizResultBinding extends NoVariableBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its index in the bindings array: share_card sits at 6, so
        // bindings[6] is cast to QuizShareCard. Ids missing from the layout leave null in their
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.multi_state_view, 3);
        sViewsWithIds.put(R.id.answer_title_txt, 4);
        sViewsWithIds.put(R.id.spider_view, 5);
        sViewsWithIds.put(R.id.share_card, 6);
        sViewsWithIds.put(R.id.quiz_result_blur, 7);
        sViewsWithIds.put(R.id.button_wrapper, 8);
        sViewsWithIds.put(R.id.fb_share_btn, 9);
        sViewsWithIds.put(R.id.next_btn, 10);
        sViewsWithIds.put(R.id.subscription_txt, 11);
        sViewsWithIds.put(R.id.video_dialog_view, 12);
        sViewsWithIds.put(R.id.loading_view, 13);
    }

    private final android.widget.FrameLayout rootLayout;
    public final android.widget.FrameLayout toolbarWrapper;
    public final android.support.v7.widget.Toolbar toolbar;
    public final free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView multiStateView;
    public final android.widget.TextView answerTitleText;
    public final free.horoscope.palm.zodiac.astrology.predict.widget.SpiderView spiderView;
    public final free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget.QuizShareCard shareCard;
    public final android.view.View quizResultBlur;
    public final android.widget.LinearLayout buttonWrapper;
    public final android.widget.TextView fbShareButton;
    public final android.widget.TextView nextButton;
    public final android.widget.TextView subscriptionText;
    public final free.horoscope.palm.zodiac.astrology.predict.ui.result.VideoDialogView videoDialogView;
    public final free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget.QuizzesLoadingView loadingView;

    /**
     * -1 sets all 64 bits, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public QuizResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the ids above.
        final java.lang.Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // The root must be a FrameLayout in this layout; any other root class makes this cast
        // throw when the screen is inflated.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarWrapper = (android.widget.FrameLayout) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.multiStateView = (free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view.MultiStateView) bindings[3];
        this.answerTitleText = (android.widget.TextView) bindings[4];
        this.spiderView = (free.horoscope.palm.zodiac.astrology.predict.widget.SpiderView) bindings[5];
        this.shareCard = (free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget.QuizShareCard) bindings[6];
        this.quizResultBlur = (android.view.View) bindings[7];
        this.buttonWrapper = (android.widget.LinearLayout) bindings[8];
        this.fbShareButton = (android.widget.TextView) bindings[9];
        this.nextButton = (android.widget.TextView) bindings[10];
        this.subscriptionText = (android.widget.TextView) bindings[11];
        this.videoDialogView = (free.horoscope.palm.zodiac.astrology.predict.ui.result.VideoDialogView) bindings[12];
        this.loadingView = (free.horoscope.palm.zodiac.astrology.predict.ui.quizzes.widget.QuizzesLoadingView) bindings[13];
        // Stores this binding on the root view so code holding only the view can retrieve it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a later executeBindings call instead of binding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a rebind is still owed.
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
            // Copy then zero inside the lock, so an invalidateAll from another thread cannot slip
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
