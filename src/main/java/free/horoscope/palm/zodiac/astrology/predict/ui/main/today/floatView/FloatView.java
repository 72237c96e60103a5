/*
 * Lets a floating view shown through WindowManager be dragged with the finger, and snaps it to the
 * nearer side edge when the finger lifts. onTouchEvent records where inside the view the finger
 * went down. Once a move passes the threshold it calls followTouch, which loads the window manager
 * and layout params. updatePosition later reuses those two fields to snap the view.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.today.floatView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import free.horoscope.palm.zodiac.astrology.predict.util.ResourceUtil;

public abstract class FloatView extends RelativeLayout {
    /**
     * Width captured on ACTION_DOWN. It sets the drag threshold and the right-edge snap position.
     */
    private int viewSize;
    private int screenHeight;
    private int screenWidth;
    private float rawY;
    /**
     * 触摸位置
     */
    private float rawX;
    private float downY;
    private float downX;
    /**
     * Set only after followTouch has run, so when it is true, windowManager and layoutParams are
     * filled for snapToEdge.
     */
    private boolean dragging;
    /**
     * 窗口管理者
     */
    private WindowManager windowManager;
    /**
     * 窗口的布局样式
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * 拖动窗口，松手后贴边
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //当前手指的坐标
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //获取相对于view的坐标，即以此view左上角为原点
                this.downX = event.getX();
                this.downY = event.getY();
                viewSize = getWidth();
                break;
            case MotionEvent.ACTION_MOVE:

                if (dragging) {
                    //拖动状态
                    followTouch();
                } else {
                    //非拖动状态 当前已按下的位置与本来按下的时候的位置大于一定限度时，开始拖动窗口
                    if (Math.abs(this.downX - event.getX()) > viewSize / 3 || Math.abs(this.downY - event.getY()) > viewSize / 3) {
                        followTouch();
                    } else {
                        // Small moves fall through to the default handling and leave dragging
                        // false.
                        return super.onTouchEvent(event);
                    }
                }
                dragging = true;

                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge();
                }
                dragging = false;
                // Cleared so the next gesture measures from its own ACTION_DOWN.
                downY = 0;
                downX = 0;
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * 窗口贴边
     */
    private void snapToEdge() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Compares the view's left edge with the x that would centre it. On a 1080 px screen a 150
        // px view snaps left when its left is below 465 px, and right otherwise.
        if (location[0] < (screenWidth / 2 - getWidth() / 2)) {
            updatePosition(0);
        } else {
            updatePosition(1);
        }
    }

    /**
     * 更新窗口位置
     *
     * @param edge 0 左, 1 右, 3 上, 4 下
     */
    private void updatePosition(int edge) {
        switch (edge) {
            case 0:
                layoutParams.x = ResourceUtil.dpToPx(8.0F);
                break;
            case 1:
                // With screenWidth 1080 and viewSize 150, x becomes 930 px minus 8 dp, which
                // mirrors the left margin.
                layoutParams.x = screenWidth - viewSize - ResourceUtil.dpToPx(8.0F);
                break;
            case 3:
                layoutParams.y = 0;
                break;
            case 4:
                layoutParams.y = screenHeight - viewSize;
                break;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * 窗口移动
     */
    private void followTouch() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The cast requires the view to have been added through WindowManager with
        // WindowManager.LayoutParams.
        layoutParams = (WindowManager.LayoutParams) getLayoutParams();
        //表示窗口从屏幕上方偏移量
        layoutParams.x = (int) (rawX - this.downX);
        // The finger offset keeps the same point of the view under the finger. The y also drops by
        // a twenty-fifth of the screen height, 80 px on a 2000 px tall display.
        layoutParams.y = (int) (rawY - this.downY - screenHeight / 25);
        windowManager.updateViewLayout(this, layoutParams);
    }

    protected FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once, so a later rotation or resize is not reflected in snapping.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }
}
