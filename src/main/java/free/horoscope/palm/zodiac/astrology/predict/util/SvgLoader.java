/*
 * Plays an SVGA animation stored in the app's assets. The asset stream is handed to the SVGA
 * parser, and when decoding completes the callback wraps the result in a drawable, sets it on the
 * view and starts playback.
 */
package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.res.AssetManager;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.io.IOException;
import java.io.InputStream;

public class SvgLoader {
    public static void loadSvgAsset(String assetPath, final SVGAImageView imageView) {
        AssetManager assets = HoroscopeApplication.getInstance().getAssets();
        // A missing asset throws IOException, which is ignored, and a decode failure reaches the
        // empty onError. Either way the view keeps whatever it showed before, with no sign of the
        // failure.
        try {
            InputStream in = assets.open(assetPath);
            SVGAParser svgaParser = new SVGAParser(HoroscopeApplication.getInstance());
            svgaParser.decodeFromInputStream(in, "", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Runs when decoding finishes, which may be after this method has returned.
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, true);
        } catch (IOException ignored) { }
    }
}
