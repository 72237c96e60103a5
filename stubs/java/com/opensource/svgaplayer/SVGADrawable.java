// Stand-in for SVGAPlayer's (not served) SVGADrawable.
// Draws the movie plainly: its images fitted, centred, into the view box scaled to the bounds (sprite
// transforms are not applied); the current frame only triggers a redraw.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int currentFrame;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    int getFrames() {
        return videoItem.frames;
    }

    int getFps() {
        return videoItem.fps;
    }

    /**
     * All images are drawn on every call, in list order, into the same centred rectangle, so later
     * images cover earlier ones. SVGAPlayer draws only the current frame's sprites, each at its
     * own layout.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        for (Bitmap image : videoItem.images) {
            float scale = Math.min(bounds.width() / (float) image.getWidth(),
                    bounds.height() / (float) image.getHeight());
            float w = image.getWidth() * scale;
            float h = image.getHeight() * scale;
            float left = bounds.left + (bounds.width() - w) / 2f;
            float top = bounds.top + (bounds.height() - h) / 2f;
            canvas.drawBitmap(image, null, new RectF(left, top, left + w, top + h), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
