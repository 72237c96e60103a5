/*
 * Lays its children out on a ring through translation, scale and Z order rather than through
 * layout, and lets the user turn the ring by tapping or dragging. All placement comes from one
 * angle: applyRing turns it into per-child transforms, rotateTo animates it toward an item, a drag
 * moves it directly and a release snaps it to the nearest item. getSelectItem derives the front
 * item back from the angle, and the auto-rotation task steps on from there. Shape setters re-run
 * layout and return this for chaining.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.character.wediget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A wheel of its child views laid on a tilted ring. Tapping a child (or dragging the ring) brings
 * that child to the front and reports it to the item-selected listener; setSelectItem turns the
 * ring to an index without reporting. With auto rotation on, the ring steps one item every
 * autoRotationTime ms in the set direction.
 */
public class LoopRotarySwitchView extends FrameLayout {

    public enum Side {
        left, right
    }

    public interface OnItemSelectedListener {
        void selected(int index, View view);
    }

    /**
     * Radius of the ring in pixels; at the default 0 every child sits at the centre and dragging
     * has no effect.
     */
    private float radius;
    private int loopRotationX;
    private int loopRotationZ;
    private float scaleRatio;
    private boolean autoRotation;
    private Side direction = Side.left;
    private long autoRotationTime = 3000L;
    private OnItemSelectedListener onItemSelectedListener;

    /** Ring angle in degrees; item i sits at i * 360 / count + angle. */
    private float angle;
    /**
     * The running turn animation, kept so a new turn or a detach can cancel it first.
     */
    private ValueAnimator animator;
    private float downX;
    private float lastX;
    private boolean dragging;

    private final Runnable autoRotationTask = new Runnable() {
        @Override
        public void run() {
            if (autoRotation && getChildCount() > 0) {
                // Left steps the index up and right steps it down; adding count keeps the sum
                // non-negative, so with five items the step right from 0 gives (0 - 1 + 5) % 5 =
                // 4.
                int step = direction == Side.left ? 1 : -1;
                int next = (getSelectItem() + step + getChildCount()) % getChildCount();
                rotateTo(next, true);
                // Reposts itself, so the cycle stops only when autoRotation is off or the view has
                // no children; a new autoRotationTime takes effect at the next repost.
                postDelayed(this, autoRotationTime);
            }
        }
    };

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are moved and scaled beyond their own slots and would be cut off at the bounds
        // without this.
        setClipChildren(false);
    }

    public LoopRotarySwitchView setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        return this;
    }

    public LoopRotarySwitchView setLoopRotationX(int loopRotationX) {
        this.loopRotationX = loopRotationX;
        requestLayout();
        return this;
    }

    public LoopRotarySwitchView setLoopRotationZ(int loopRotationZ) {
        this.loopRotationZ = loopRotationZ;
        requestLayout();
        return this;
    }

    public LoopRotarySwitchView setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        requestLayout();
        return this;
    }

    public LoopRotarySwitchView setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        // Removing first keeps at most one pending task, however often this is called.
        removeCallbacks(autoRotationTask);
        if (autoRotation) {
            postDelayed(autoRotationTask, autoRotationTime);
        }
        return this;
    }

    public LoopRotarySwitchView setDirection(Side direction) {
        this.direction = direction;
        return this;
    }

    public LoopRotarySwitchView setAutoRotationTime(long autoRotationTime) {
        this.autoRotationTime = autoRotationTime;
        return this;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Turns the ring so the item at index is in front; the listener is not called. */
    public void setSelectItem(int index) {
        if (index < 0 || index >= getChildCount() || index == getSelectItem()) {
            return;
        }
        rotateTo(index, false);
    }

    public int getSelectItem() {
        int count = getChildCount();
        if (count == 0) {
            return 0;
        }
        float step = 360f / count;
        // Item i faces front when i * step + angle is a multiple of 360, so the index is -angle /
        // step rounded; with 4 children and angle 90, round(-1) % 4 = -1, corrected to 3.
        int index = Math.round(-angle / step) % count;
        return index < 0 ? index + count : index;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            // Listeners are reassigned on every layout so children added later get one; any click
            // listener set on a child elsewhere is replaced.
            getChildAt(i).setOnClickListener(v -> rotateTo(index, true));
        }
        applyRing();
    }

    private void applyRing() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        double tiltX = Math.toRadians(loopRotationX);
        double tiltZ = Math.toRadians(loopRotationZ);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double a = Math.toRadians(i * step + angle);
            // depth is 1 for the front item and -1 for the back one
            double depth = Math.cos(a);
            // x is the sideways offset on the ring and y the vertical offset from the tilt,
            // largest for the front and back items; tx and ty then rotate that point by
            // loopRotationZ.
            float x = (float) (radius * Math.sin(a));
            float y = (float) (radius * depth * Math.sin(tiltX));
            float tx = (float) (x * Math.cos(tiltZ) - y * Math.sin(tiltZ));
            float ty = (float) (x * Math.sin(tiltZ) + y * Math.cos(tiltZ));
            child.setPivotX(child.getWidth() / 2f);
            child.setPivotY(child.getHeight() / 2f);
            // Moves the child's centre onto this view's centre plus the ring offset; ty is
            // subtracted because screen y grows downward.
            child.setTranslationX(getWidth() / 2f - (child.getLeft() + child.getWidth() / 2f) + tx);
            child.setTranslationY(getHeight() / 2f - (child.getTop() + child.getHeight() / 2f) - ty);
            // The front item keeps scale 1; with scaleRatio 0.1 and 4 children a side item (depth
            // 0) gets 1 - 0.1 * 1 * 2 = 0.8 and the back one 0.6, and no value goes below 0.1.
            float scale = (float) (1f - scaleRatio * (1 - depth) * count / 2f);
            scale = Math.max(0.1f, scale);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationZ((float) depth * 100f);
        }
    }

    private void rotateTo(final int index, final boolean notify) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float step = 360f / count;
        float target = -index * step;
        // take the short way round
        float delta = ((target - angle) % 360f + 540f) % 360f - 180f;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current angle lets a cancelled turn continue smoothly from wherever it
        // stopped.
        animator = ValueAnimator.ofFloat(angle, angle + delta);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            applyRing();
        });
        animator.start();
        // The listener is told as soon as the turn starts, not when the animation ends.
        if (notify && onItemSelectedListener != null) {
            onItemSelectedListener.selected(index, getChildAt(index));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Returning false on down lets a child still receive a tap; only a move over 20 px
            // from the down point takes the gesture.
            downX = lastX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                if (radius > 0) {
                    // The dragged distance is treated as arc length, so dx / radius is the turn in
                    // radians; 30 px on a 300 px ring turns it about 5.7 degrees.
                    angle += (float) Math.toDegrees(dx / radius);
                    applyRing();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // After a drag the ring snaps to the nearest item and reports it; a short tap on
                // empty space moves nothing.
                if (dragging || Math.abs(ev.getX() - downX) > 20) {
                    rotateTo(getSelectItem(), true);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the auto-rotation task and any turn in progress so neither runs on a detached
        // view; only another setAutoRotation(true) restarts the cycle.
        removeCallbacks(autoRotationTask);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
