package free.horoscope.palm.zodiac.astrology.predict.util;

import android.content.res.AssetManager;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.e_2;
import com.opensource.svgaplayer.g;
import com.opensource.svgaplayer.n;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;

import java.io.IOException;
import java.io.InputStream;

public class SvgLoader {
    public static void loadSvgAsset(String assetPath, final SVGAImageView imageView) {
        AssetManager assets = HoroscopeApplication.getInstance().getAssets();
        try {
            InputStream in = assets.open(assetPath);
            g svgaParser = new g(HoroscopeApplication.getInstance());
            svgaParser.a(in, "", new g.b_2() {
                @Override
                public void a(n svgaVideoEntity) {
                    e_2 drawable = new e_2(svgaVideoEntity);
                    imageView.setImageDrawable(drawable);
                    imageView.a();
                }

                @Override
                public void a() {

                }
            }, true);
        } catch (IOException ignored) { }
    }
}
