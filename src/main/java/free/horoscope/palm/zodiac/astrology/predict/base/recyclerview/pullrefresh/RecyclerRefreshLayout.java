/*
 * Moves the list and a header view together by one vertical offset while the user pulls down.
 * onInterceptTouchEvent takes the gesture only once the list cannot scroll further up and the
 * finger has passed the touch slop. onTouchEvent then turns the pull into an offset through the
 * DragDistanceConverter, and on release the offset animates either to the header height or back to
 * 0. Every visual change goes through applyOffset, which translates the children instead of laying
 * them out again.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.recyclerview.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one scrolling child (the list). Pulling down while the list is
 * at its top moves the list and the header view down; releasing past the header's height starts a
 * refresh (OnRefreshListener.onRefresh) and keeps the header shown until setRefreshing(false).
 */
public class RecyclerRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface DragDistanceConverter {
        /**
         * Maps the finger's pull distance to the distance the list moves.
         */
        float convert(float scrollDistance, float refreshDistance);
    }

    private static final long ANIMATION_DURATION = 300L;

    private View headerView;
    private View target;
    private OnRefreshListener listener;
    /**
     * Can be replaced through setDragDistanceConverter; the default follows the finger up to the
     * header height.
     */
    private DragDistanceConverter dragDistanceConverter = new DefaultDragDistanceConverter();
    /**
     * Minimum downward travel, in pixels scaled for the device, before the pull is taken from the
     * list.
     */
    private final int touchSlop;

    private boolean refreshing;
    private boolean dragging;
    private float initialDownY;
    /**
     * Current translation of the list in pixels. The header sits at offset minus its height, so it
     * is fully in view when offset equals that height.
     */
    private float offset;
    /**
     * Kept so that a new animation can cancel the running one and start from the current offset.
     */
    private ValueAnimator animator;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view, ViewGroup.LayoutParams layoutParams) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        // Pinned to the top centre with the caller's width and height; that height is also the
        // refresh distance.
        LayoutParams params = new LayoutParams(layoutParams.width, layoutParams.height,
                android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.TOP);
        addView(headerView, params);
        // Re-applies the current offset so the new header is placed, and shown or hidden, at once.
        applyOffset(offset);
    }

    public void setDragDistanceConverter(DragDistanceConverter converter) {
        this.dragDistanceConverter = converter;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or hides the refreshing header; does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // Setting the current state again does nothing, so no animation restarts.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        animateOffsetTo(refreshing ? getRefreshDistance() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Leaves the gesture to the list while disabled, refreshing, without a child, or while the
        // list can still scroll up; initialDownY is still recorded.
        if (!isEnabled() || refreshing || findTarget() == null || target.canScrollVertically(-1)) {
            initialDownY = ev.getY();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel past the slop counts: with slop 8, a down at 100 and a move
                // to 110 start dragging.
                if (ev.getY() - initialDownY > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, events are not consumed here.
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // Subtracting the slop stops the list from jumping by the slop distance when the
                // drag begins. With slop 8 and header 100, a finger 58 px below the down point
                // gives an offset of 50.
                applyOffset(dragDistanceConverter.convert(ev.getY() - initialDownY - touchSlop,
                        getRefreshDistance()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A refresh starts only if this gesture dragged and the offset reached the header
                // height. The listener is called at once, before the animation settles.
                if (dragging && offset >= getRefreshDistance()) {
                    refreshing = true;
                    animateOffsetTo(getRefreshDistance());
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else {
                    animateOffsetTo(0);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Returns 0 when there is no header, and the default converter then yields no movement.
     */
    private float getRefreshDistance() {
        if (headerView == null || headerView.getLayoutParams() == null) {
            return 0;
        }
        return headerView.getLayoutParams().height;
    }

    /**
     * The first child that is not the header is cached and kept from then on.
     */
    private View findTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headerView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private void animateOffsetTo(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATION_DURATION);
        // Every frame goes through applyOffset, so offset always matches what is on screen.
        animator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void applyOffset(float newOffset) {
        offset = newOffset;
        if (findTarget() != null) {
            target.setTranslationY(offset);
        }
        if (headerView != null) {
            // The header moves with the list, starting one header height above the top, and is
            // hidden at offset 0 so it cannot show through.
            headerView.setTranslationY(offset - getRefreshDistance());
            headerView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
