/*
 * Blurs a bitmap with the RenderScript blur intrinsic, after shrinking it and passing it through a
 * JPEG encode and decode round trip. The blurred pixels are written into the decoded copy, which
 * is what gets returned. The caller's bitmap is only read. Every RenderScript object that was
 * created is released in the finally block, whether or not blurring succeeds.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.ByteArrayOutputStream;

public class BitmapBlur2 {
    @TargetApi(18)
    public static Bitmap blurBitmap(Context context, Bitmap sentBitmap, int radius, float scale) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            // Both sides are multiplied by scale and rounded. For example, 1000x600 at scale 0.25
            // gives 250x150.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(sentBitmap, Math.round(sentBitmap.getWidth() * scale), Math.round(sentBitmap.getHeight() * scale), false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The JPEG quality follows scale, so 0.25 gives quality 25. scale must stay within
            // 0..1 so that quality stays in the 0..100 range compress accepts.
            smallBitmap.compress(Bitmap.CompressFormat.JPEG, (int)(scale*100), stream);
            byte[] scaledResult = stream.toByteArray();
            // The decoded copy is both the blur source and the bitmap that output is copied back
            // into.
            Bitmap scaled = BitmapFactory.decodeByteArray(scaledResult, 0, scaledResult.length);

            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(rs, scaled, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // The intrinsic accepts radii above 0 and up to 25.
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(scaled);
            return scaled;
        } finally {
            if (rs != null) {
                // From API 23, releaseAllContexts tears down every RenderScript context in the
                // process, not only rs. Older versions destroy only this one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                }else{
                    rs.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }

}
