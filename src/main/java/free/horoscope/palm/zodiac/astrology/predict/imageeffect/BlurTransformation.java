/*
 * Glide bitmap transformation that shrinks the source by a sampling factor, optionally darkens it
 * with a black overlay, center-crops it to the requested size when needed, and then blurs it.
 * equals and updateDiskCacheKey both depend on radius, sampling and overlay alpha, so cached
 * results with different settings stay apart.
 */
package free.horoscope.palm.zodiac.astrology.predict.imageeffect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import free.horoscope.palm.zodiac.astrology.predict.util.BitmapBlur;
import free.horoscope.palm.zodiac.astrology.predict.util.BitmapBlur2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/*
 * Android Transformation for Glide.
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Fixed identifier bytes written first into the disk cache key; CHARSET comes from Glide's Key
     * interface.
     */
    private static final byte[] ID_BYTES =
        ("jp.wasabeef.glide.transformations.BlurTransformation.1")
            .getBytes(CHARSET);

    private static int DEFAULT_RADIUS = 50;
    private static int DEFAULT_SAMPLING = 1;

    private Context appContext;

    /**
     * radius goes to the blur call, and sampling divides both dimensions before blurring, so it
     * must be at least 1 because 0 would divide by zero.
     */
    private int radius;
    private int sampling;
    // 重叠
    private float overlayAlpha = -1.0f;

    public BlurTransformation(Context context, int radius, int sampling,float overlayAlpha) {
        appContext = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
        this.overlayAlpha=overlayAlpha;
    }

    public BlurTransformation(Context context, int radius) {
        this(context, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        // -1 lies outside the open range (0, 1), so these constructors add no overlay.
        this(context,radius,sampling,-1);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth,
            int outHeight) {
        // 获取原始图片宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 根据宽高生成图片
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        // 获取bitmap
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Example: a 400x300 source with sampling 4 gets a 100x75 pooled bitmap, and the canvas
        // scale of 0.25 draws the whole source into it.
        Bitmap bitmap1 = pool.get(scaledWidth,scaledHeight,config);

        Canvas canvas = new Canvas(bitmap1);
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale instead of picking the nearest pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);


        // Alpha must lie strictly between 0 and 1; 0.4 gives (int)(255*0.4+0.5)=102, a black wash
        // drawn over the downscaled image.
        if(overlayAlpha>0 && overlayAlpha <1){
            Canvas canvas1 = new Canvas(bitmap1);
            canvas1.drawColor(Color.argb((int) (255.0f * overlayAlpha + 0.5f), 0, 0, 0));
        }
        // The crop is decided from the source size but applied to the already downscaled bitmap.
        if (width != outWidth || height != outHeight) {
            bitmap1 = TransformationUtils.centerCrop(pool, bitmap1, outWidth, outHeight);
        }
        Bitmap result;
        // The RenderScript path gets the radius and the sampling ratio, and if it throws
        // RSRuntimeException the other blur runs on the same bitmap with the same radius.
        try {
            result = BitmapBlur2.blurBitmap(appContext, bitmap1, radius, 1 / (float) sampling);
        } catch (RSRuntimeException e) {
            result = BitmapBlur.blur(bitmap1, radius, true);
        }
        return result;
    }

    @Override public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
            && ((BlurTransformation) o).radius == radius
            && ((BlurTransformation) o).sampling == sampling
            && Float.compare(((BlurTransformation) o).overlayAlpha, overlayAlpha) == 0;
    }

    @Override
    public int hashCode() {
        // This constant hash stays consistent with equals.
        return "jp.wasabeef.glide.transformations.BlurTransformation.1".hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The 12 bytes hold the two ints and the float, four bytes each, so a change in any of
        // these settings changes the key.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(sampling)
            .putFloat(overlayAlpha).array());
    }
}
