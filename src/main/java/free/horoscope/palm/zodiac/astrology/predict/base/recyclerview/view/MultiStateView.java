/*
 * Switches between a content view from the layout and three views it builds itself, making exactly
 * one child visible at a time. The state value doubles as a child index, so the child order must
 * stay content, error, empty, loading.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Shows one of four views by state: 0 the content (the child given in the layout), 1 a
 * NoNetworkView, 2 an EmptyView, 3 a loading indicator. The state views are created here and
 * added after the content, so getViewAt(state) is the child of that index. Starts in state 0.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adds an empty frame when the layout has no child, so the state views still land at
        // indexes 1 to 3.
        if (getChildCount() == 0) {
            addView(new FrameLayout(getContext()));
        }
        addView(new NoNetworkView(getContext(), null));
        addView(new EmptyView(getContext(), null));
        ProgressBar loading = new ProgressBar(getContext());
        // The progress bar is centred inside a frame that fills this view, instead of being added
        // directly.
        FrameLayout loadingFrame = new FrameLayout(getContext());
        loadingFrame.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(loadingFrame);
        // Applies the stored state now that all four children exist, so a state set before
        // inflation finished is kept.
        setViewState(viewState);
    }

    public View getViewAt(int state) {
        return getChildAt(state);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            // All other children become GONE; a state outside the child indexes hides every one of
            // them.
            getChildAt(i).setVisibility(i == state ? View.VISIBLE : View.GONE);
        }
    }
}
