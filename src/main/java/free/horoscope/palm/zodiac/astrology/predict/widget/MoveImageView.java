/*
 * Shows one bitmap that the user can drag with one finger and pinch-zoom with two, then saves a
 * square crop of the view as a PNG. setImageURI decodes the image, scales it to the view width and
 * centers it. Before layout it keeps the bitmap in pendingBitmap until onSizeChanged reports a
 * width. Every move and zoom is applied to imageMatrix, which onDraw uses to draw the bitmap. The
 * bitmap is held in a static field, so every instance, and any other class reading it, shares the
 * same image.
 */
package free.horoscope.palm.zodiac.astrology.predict.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

public class MoveImageView extends AppCompatImageView {
    private float lastX;
    private float lastY;
    private float currentX;
    private float currentY;
    /**
     * Holds the accumulated pan and zoom; it is reset when a new image is loaded, before it is
     * centered.
     */
    private Matrix imageMatrix;
    private float lastDistance;
    /**
     * Set when a second finger goes down and cleared on ACTION_DOWN and ACTION_UP, so the finger
     * left after a pinch does not drag the image.
     */
    private boolean isMultiTouch = false;
    private float pointer2Y;
    private float pointer2X;
    private float pointer1Y;
    private float pointer1X;

    /**
     * Static, so loading an image in one instance replaces what every instance draws.
     */
    public static Bitmap currentBitmap;

    /**
     * Decoded image waiting for the view to have a width.
     */
    private Bitmap pendingBitmap;


    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fits a pending bitmap once the width is known, for example 2000 px wide into 1080 px
        // gives scale 0.54; the matrix is reset first so centering starts from the identity.
        if (w > 0 && pendingBitmap != null) {
            Bitmap bitmap = pendingBitmap;
            pendingBitmap = null;
            currentBitmap = scaleBitmap(bitmap, (float) w / bitmap.getWidth());
            imageMatrix.reset();
            centerImage(w, h);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws only the bitmap through the matrix, not the drawable set by super.setImageURI.
        canvas.save();
        if (currentBitmap != null && !currentBitmap.isRecycled())
            canvas.drawBitmap(currentBitmap, imageMatrix, null);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking the action lets the pointer events for the second finger reach their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (event.getPointerCount() == 1) {
                    isMultiTouch = false;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting distance between the two fingers, which the first zoomImage
                // call divides by.
                if (event.getPointerCount() == 2) {
                    isMultiTouch = true;
                    float x = event.getX(0) - event.getX(1);
                    float y = event.getY(0) - event.getY(1);
                    lastDistance = (float) Math.sqrt(x * x + y * y);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    isMultiTouch = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                if (event.getPointerCount() == 2) {
                    isMultiTouch = true;
                    pointer1X = event.getX(0);
                    pointer1Y = event.getY(0);
                    pointer2X = event.getX(1);
                    pointer2Y = event.getY(1);
                    zoomImage();
                } else if (event.getPointerCount() == 1 && !isMultiTouch) {
                    currentX = event.getX();
                    currentY = event.getY();

                    imageMatrix.postTranslate(currentX - lastX, currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (event.getPointerCount() == 1) {
                    isMultiTouch = false;
                    lastX = currentX;
                    lastY = currentY;
                }
                break;
        }
        // Consumes every event so that later moves of the gesture keep coming to this view.
        return true;
    }

    @Override
    public void setImageURI(Uri uri) {
        // The superclass also receives the URI, but only the decoded bitmap is drawn.
        super.setImageURI(uri);
        try {
            if (imageMatrix != null)
                imageMatrix.reset();
            pendingBitmap = null;
            if (uri != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri));
                // A stream that does not decode to a bitmap leaves the view without a new image,
                // and errors while opening are caught and printed below.
                if (bitmap == null) return;
                if (getWidth() == 0) {
                    pendingBitmap = bitmap;
                    return;
                }
                int w = bitmap.getWidth();
                // Fits the bitmap to the view width, e.g. 2000 px into 1000 px gives 0.5. Before
                // layout the width is 0, so the bitmap is kept and fitted in onSizeChanged.
                float scale = (float) getWidth() / w;
                currentBitmap = scaleBitmap(bitmap, scale);
                centerImage(getWidth(), getHeight());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void zoomImage() {
        // Scales by the ratio of the new finger distance to the last one, around the midpoint
        // between the fingers; for example 100 → 120 px zooms by 1.2.
        float newDistance = (float) Math.sqrt((pointer1X - pointer2X) * (pointer1X - pointer2X) + (pointer1Y - pointer2Y) * (pointer1Y - pointer2Y));
        float maxX = Math.max(pointer1X, pointer2X);
        float minX = Math.min(pointer1X, pointer2X);
        float maxY = Math.max(pointer1Y, pointer2Y);
        float minY = Math.min(pointer1Y, pointer2Y);
        imageMatrix.postScale(newDistance / lastDistance, newDistance / lastDistance, (maxX - minX) / 2 + minX, (maxY - minY) / 2 + minY);
        invalidate();
        // Stored so each move applies only the change since the previous one instead of
        // compounding from the gesture's start.
        lastDistance = newDistance;
    }

    /**
     * Crops a square of 0.8 × width from the view's drawing cache, starting at x = 0.1 × width and
     * y = 0.28 × width. For width 1000 this is 800 × 800 at (100, 280), rotated by the view's
     * rotation. The crop is written as PNG to tempFileName. The File is returned even if writing
     * failed.
     */
    public File saveCroppedImage(Activity activity, String tempFileName) {
        File tempFile = new File(tempFileName);
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bitmap = this.getDrawingCache();
        double width = this.getWidth();
        int size = (int) (width * 0.8);
        Matrix matrix = new Matrix();
        matrix.preRotate(this.getRotation());
        bitmap = Bitmap.createBitmap(bitmap, (int) (width * 0.1), (int) (width * 0.28), size, size, matrix, false);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(tempFileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setDrawingCacheEnabled(false);
        return tempFile;
    }

    /**
     * Moves the bitmap so that its center lies at the center of the given area.
     */
    private void centerImage(int w, int h) {
        // Adds to the current matrix rather than replacing it, so callers reset it first. For
        // example, a 1000 × 800 bitmap in a 1000 × 1500 view moves by (0, 350).
        if (currentBitmap == null) return;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int biw = currentBitmap.getWidth();
        int bih = currentBitmap.getHeight();
        Point rs = new Point(w / 2, h / 2);
        Point bmp = new Point(biw / 2, bih / 2);
        imageMatrix.postTranslate(rs.x - bmp.x, rs.y - bmp.y);

    }

    /**
     * Returns a filtered scaled copy; the scale is the same on both axes, so the aspect ratio is
     * kept.
     */
    private Bitmap scaleBitmap(Bitmap origin, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return newBM;
    }

}
