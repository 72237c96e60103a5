/*
 * Blurs by running a sliding-window box blur three times, along rows and then along columns, all
 * on int pixel arrays. The two arrays swap roles inside each round, so the result always ends up
 * back in pixels.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.graphics.Bitmap;

/**
 * Blur in plain Java, for when RenderScript (BitmapBlur2) is not available: three box-blur passes
 * per direction, which come close to a gaussian of the given radius.
 */
public class BitmapBlur {

    /**
     * Blurs into the given bitmap when canReuseInBitmap is true and it is mutable, else into a
     * copy. Returns null for a radius below 1.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable()
                ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pass uses a third of the radius, at least 1: radius 10 gives 3, a window of 7
        // pixels, and radius 2 gives 1.
        int passRadius = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            // Rows go from pixels into buffer and columns come back into pixels, so after three
            // rounds the blurred data is in pixels.
            boxBlur(pixels, buffer, w, h, passRadius, true);
            boxBlur(buffer, pixels, w, h, passRadius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // Seeds the window sum around position 0, where clamped indices repeat the edge pixel
            // for the part outside the line.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), w, horizontal)];
                // The unsigned shift keeps alpha positive for opaque pixels, whose top bit is set.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, w, horizontal)] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                // Slides the window one step: the pixel at i - r leaves and the one at i + r + 1
                // enters, so each step costs the same whatever the radius.
                int pOut = in[index(line, clamp(i - r, length), w, horizontal)];
                int pIn = in[index(line, clamp(i + r + 1, length), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                green += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                blue += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        // With length 5, -2 becomes 0 and 6 becomes 4.
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // Horizontal reads row line at column i; vertical reads column line at row i, with w as
        // the row stride in both cases.
        return horizontal ? line * w + i : i * w + line;
    }
}
