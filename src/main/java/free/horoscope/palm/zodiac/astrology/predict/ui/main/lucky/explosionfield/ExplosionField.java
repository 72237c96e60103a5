/*
 * A full-window overlay view that plays ExplosionAnimator bursts on top of an activity's content.
 * attach adds it to the content root. explode measures a view, shrinks and fades it, and starts a
 * burst from its captured bitmap. onDraw paints every running animator, and each one removes
 * itself from the list and notifies the listener when it ends.
 */
package free.horoscope.palm.zodiac.astrology.predict.ui.main.lucky.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 爆炸容器，用来装载 Explosion 实例
 */
public class ExplosionField extends View {

    public ExplosionField(Context context) {
        super(context);
        init();
    }

    private List<ExplosionAnimator> animators = new ArrayList<>();
    private int[] padding = new int[2];
    private ExplosionListener listener;

    private void init() {
        // Runs after the field initializers, so padding already exists; both axes get the same
        // value.
        Arrays.fill(padding, ViewUtils.dpToPx(32));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ExplosionAnimator animator : animators) {
            animator.draw(canvas);
        }
    }

    /**
     * 开始爆炸
     *
     * @param bitmap   需要爆炸的 Bitmap
     * @param bound    爆炸区域，视图坐标
     * @param startDelay 动画开始时间
     * @param duration   动画时长
     */
    public void startExplosion(Bitmap bitmap, Rect bound, long startDelay, long duration) {
        ExplosionAnimator animator = new ExplosionAnimator(this, bitmap, bound);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires once per explosion, so overlapping explosions notify the listener several
                // times.
                animators.remove(animation);
                if (listener != null) {
                    listener.onExplosionEnd();
                }
            }
        });
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        // Added before start so the next onDraw already includes it; setDuration above overrides
        // the constructor's default.
        animators.add(animator);
        animator.start();
    }

    /**
     * 开始爆炸
     *
     * @param view 需要爆炸的 View
     */
    public void explode(View view) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Subtracts this field's on-screen position from the rect. The negative inset then grows
        // it by padding on each side: a 100-wide rect with padding 32 becomes 164 wide.
        r.offset(-location[0], -location[1]);
        r.inset(-padding[0], -padding[1]);

        // The shrink waits 100 ms, the same delay given to the explosion, so both begin together
        // and the bitmap is captured while the view is still full size.
        view.animate().setDuration(150).setStartDelay(100).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
        startExplosion(ViewUtils.captureBitmap(view), r, 100L, ExplosionAnimator.defaultDuration);
    }

    /**
     * 重设爆炸内容
     */
    public void reset() {
        // Drops animators from drawing without cancelling them; their end callbacks still run and
        // notify the listener.
        animators.clear();
        this.invalidate();
    }

    /**
     * 绑定到页面
     */
    public static ExplosionField attach(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        ExplosionField explosionField = new ExplosionField(activity);
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void setExplosionListener(ExplosionListener listener) {
        this.listener = listener;
    }

    public interface ExplosionListener {
        void onExplosionEnd();
    }
}
