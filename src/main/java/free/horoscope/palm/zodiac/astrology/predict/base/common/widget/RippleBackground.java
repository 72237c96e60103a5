/*
 * Draws gradient-stroked circles behind a RelativeLayout's children that grow and fade in
 * staggered, endlessly repeating waves. readAttributes reads duration, count, scale and margin
 * from XML, adds one child RippleCircle for each even index and builds a single AnimatorSet of
 * scale and alpha animators for them. start() and stop() run and end that set and toggle the
 * circles' visibility, with the running flag turning repeat calls into no-ops. All circles draw
 * with the outer class's shared paint and strokeWidth.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {
  private static final String TAG = "RippleBackground";

  /**
   * Changed only through setRippleColor, which also applies it to the shared paint.
   */
  private int rippleColor;
  private float strokeWidth;
  private Paint paint;

  private boolean running = false;
  /**
   * Replaced in readAttributes; with the one-argument constructor this empty set is kept and no
   * circles exist, so start and stop affect no circles.
   */
  private AnimatorSet animatorSet = new AnimatorSet();
  private ArrayList<RippleCircle> circles = new ArrayList<>();

  public RippleBackground(Context context) {
    super(context);
  }

  public RippleBackground(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
  }

  public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    // In the layout editor no circles or animators are created.
    if (isInEditMode()) return;

    if (attrs == null) {
      // A null AttributeSet is rejected, so the two- and three-argument constructors need XML
      // attributes.
      throw new IllegalArgumentException(
          "Attributes should be provided to this view,");
    }

    // Values are read by position in the styleable array, each with a resource or literal
    // fallback.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
    rippleColor = typedArray.getColor(0, getResources().getColor(R.color.ripple_color));
    strokeWidth = typedArray.getDimension(6, getResources().getDimension(R.dimen.rippleStrokeWidth));
    typedArray.getDimension(3, getResources().getDimension(R.dimen.rippleRadius));
    float rippleMargin = typedArray.getDimension(2, getResources().getDimension(R.dimen.rippleMargin));
    int rippleDuration = typedArray.getInt(1, 3000);
    int rippleAmount = typedArray.getInt(4, 6);
    float scale = typedArray.getFloat(5, 6.0f);
    typedArray.getInt(7, 0);
    typedArray.recycle();

    // rippleAmount must be nonzero or this integer division throws; with the defaults, 3000 / 6 =
    // 500 ms between waves.
    int rippleDelay = rippleDuration / rippleAmount;
    paint = new Paint();
    paint.setAntiAlias(true);
    // The gradient spans the first 200px horizontally and is clamped beyond that, so wider circles
    // take the end color across their right side.
    Shader shader = new LinearGradient(0, 0, 200, 0, Color.parseColor("#fe7d79"), Color.parseColor("#893ffe"), Shader.TileMode.CLAMP);
    paint.setShader(shader);

    // Each circle is centered and fills the parent minus rippleMargin on every side.
    LayoutParams rippleParams =
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    rippleParams.addRule(CENTER_IN_PARENT, TRUE);
    rippleParams.setMargins((int) rippleMargin, (int) rippleMargin, (int) rippleMargin,
        (int) rippleMargin);

    animatorSet = new AnimatorSet();
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

    ArrayList<Animator> animatorList = new ArrayList<>();
    // Only even indices get a circle, so the default of 6 yields 3 circles with start delays 0,
    // 1000 and 2000 ms. Each grows from 1x to scale and fades from 0.8 to 0 alpha over 3000 ms,
    // repeating forever.
    for (int i = 0; i < rippleAmount; i++) {
      if (i % 2 == 0) {
        RippleCircle rippleView = new RippleCircle(getContext());
        rippleView.style = 1;
        addView(rippleView, rippleParams);
        circles.add(rippleView);
        final ObjectAnimator scaleXAnimator =
            ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleXAnimator.setStartDelay(i * rippleDelay);
        scaleXAnimator.setDuration(rippleDuration);
        animatorList.add(scaleXAnimator);
        final ObjectAnimator scaleYAnimator =
            ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        scaleYAnimator.setStartDelay(i * rippleDelay);
        scaleYAnimator.setDuration(rippleDuration);
        animatorList.add(scaleYAnimator);
        final ObjectAnimator alphaAnimator =
            ObjectAnimator.ofFloat(rippleView, "Alpha", 0.8f, 0f);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.setStartDelay(i * rippleDelay);
        alphaAnimator.setDuration(rippleDuration);
        animatorList.add(alphaAnimator);
      }
    }

    // Playing every animator together, each with its own start delay, is what staggers the waves.
    animatorSet.playTogether(animatorList);
  }

  public void start(long startDelay) {
    if (!isRunning()) {
      for (RippleCircle rippleView : circles) {
        // Alpha is zeroed so circles stay transparent until their delayed animators begin.
        rippleView.setAlpha(0f);
        rippleView.setVisibility(VISIBLE);
      }
      animatorSet.setStartDelay(startDelay);
      animatorSet.start();
      running = true;
    }
  }

  public void stop() {
    if (isRunning()) {
      // end() jumps the animators to their end values before the circles are hidden.
      animatorSet.end();
      running = false;
      for (RippleCircle rippleView : circles) {
        rippleView.setVisibility(INVISIBLE);
      }
    }
  }

  public boolean isRunning() {
    return running;
  }

  public void setRippleColor(int mRippleColor) {
    this.rippleColor = mRippleColor;
    if (paint != null) {
      paint.setColor(this.rippleColor);
    }
  }

  private class RippleCircle extends View {
    public int style;

    public RippleCircle(Context context) {
      super(context);
      this.setVisibility(INVISIBLE);
    }

    @Override protected void onDraw(Canvas canvas) {
      if (style == 0) {
        // Each draw rewrites the shared strokeWidth and paint style, so the attribute value read
        // earlier is replaced by 0 or 3 depending on style; readAttributes always sets style 1.
        strokeWidth = 0;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
      } else if (style == 1) {
        strokeWidth = 3;
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
      } else {
        strokeWidth = 0;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
      }
      // The radius is half the smaller side minus the stroke width, which keeps the stroke inside
      // the view.
      int radius = (Math.min(getWidth(), getHeight())) / 2;
      canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth, paint);
      Logger.logInfo(TAG, " width " + getWidth() + " height " + getHeight());
    }
  }
}
