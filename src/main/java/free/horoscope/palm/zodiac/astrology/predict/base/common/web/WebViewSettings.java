/*
 * Static helpers that set up a WebView's settings. configure enables JavaScript, pinch zoom
 * without on-screen buttons, wide viewport, DOM storage and an app cache, then calls
 * applyCacheMode. applyCacheMode picks the cache policy from current connectivity and sets
 * automatic image loading by API level. enableImages turns image loading back on, and
 * WebViewActivity calls it when each page finishes.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.web;

import android.annotation.SuppressLint;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import free.horoscope.palm.zodiac.astrology.predict.HoroscopeApplication;
import free.horoscope.palm.zodiac.astrology.predict.ui.lock.prefs.NetworkUtil;

public class WebViewSettings {

  @SuppressLint("SetJavaScriptEnabled")
  public static void configure(WebView webView) {
    final WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setDefaultTextEncodingName("UTF-8");
    webSettings.setDomStorageEnabled(true);
    // Failures in these cache settings are swallowed so the remaining setup still applies;
    // 1024*1024*8 is 8 MiB.
    try {
      webSettings.setAllowFileAccess(true);
      webSettings.setAppCacheEnabled(true);
      webSettings.setAppCachePath(HoroscopeApplication.getInstance().getCacheDir().getAbsolutePath());
      webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
    } catch (Throwable t) {

    }
    applyCacheMode(webView);
  }

  public static void enableImages(WebView webView) {
    try {
      if (!webView.getSettings().getLoadsImagesAutomatically()) {
        webView.getSettings().setLoadsImagesAutomatically(true);
      }
    } catch (Throwable t) {

    }
  }

  public static void applyCacheMode(WebView webView) {
    try {
      // Online: normal caching; offline: prefer the cache
      if (NetworkUtil.isNetworkAvailable(HoroscopeApplication.getInstance())) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      } else {
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      }
    } catch (Throwable t) {

    }

    // Below KitKat images are held back while the page loads and are enabled only later by
    // enableImages; from KitKat on they load right away.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        webView.getSettings().setLoadsImagesAutomatically(true);
      } else {
        webView.getSettings().setLoadsImagesAutomatically(false);
      }
    } catch (Throwable t) {
    }
  }
}
