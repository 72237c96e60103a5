/*
 * Shows one web page, passed in the launch intent, inside a WebView with a progress bar scaled to
 * the page width, full-screen custom view support and back-key history navigation. start() stores
 * the URL as an extra, initView reads it back, and initData configures the WebView through
 * WebViewSettings, loads the page and attaches the chrome client, page client and download
 * listener. The chrome client swaps a custom view into fullScreenContent, and onKeyDown and
 * onHideCustomView use the shared customView and customViewCallback fields to swap it back.
 * onDestroy tears the WebView down and drops those references.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;
import com.facebook.CallbackManager;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.Logger;
import free.horoscope.palm.zodiac.astrology.predict.base.common.util.ObjectUtils;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WebContentBinding;

public class WebViewActivity extends BaseActivity<WebContentBinding> {

  /**
   * Key under which start() stores the page URL and initView reads it back, so both sides must use
   * this same key.
   */
  private static String EXTRA_URL = "url";

  public static void start(Context context, String pageUrl) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra(EXTRA_URL, pageUrl);
    context.startActivity(intent);
  }

  /**
   * Non-null only while the page shows a full-screen custom view; onShowCustomView,
   * onHideCustomView and onKeyDown test it to decide what to do.
   */
  private View customView;

  private CallbackManager callbackManager;
  private WebChromeClient.CustomViewCallback customViewCallback;
  private WebChromeClient chromeClient;

  private String pageUrl;
  /**
   * Cleared to empty on each page start and set by onReceivedError, so during onPageFinished it
   * holds the URL that failed on the current load, if any; it is only logged.
   */
  private String failingUrl;
  /**
   * Width of the progress layout in pixels, captured once on the first pre-draw; it stays 0 until
   * the layout has been measured.
   */
  private int pageWidth = 0;
  private boolean measured = false;

  @Override
  protected void initData() {
    callbackManager = CallbackManager.Factory.create();

    binding.loadProgressLayout.setVisibility(View.VISIBLE);
    // The width is known only after layout, so it is taken in the first pre-draw pass, and
    // returning true lets every draw go ahead.
    binding.loadProgressLayout.getViewTreeObserver()
        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
          @Override public boolean onPreDraw() {
            if (measured == false) {
              pageWidth = binding.loadProgressLayout.getMeasuredWidth();
              measured = true;
            }
            return true;
          }
        });
    WebViewSettings.configure(binding.webView);
    // pageUrl is set in initView, so the page loads here only when initView has already run and
    // the intent carried a non-empty URL.
    if (!ObjectUtils.isEmptyString(pageUrl)) {
      binding.webView.loadUrl(pageUrl);
    }

    chromeClient = new WebChromeClient() {
      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }

      @Override public void onProgressChanged(WebView view, int newProgress) {
        if (!ObjectUtils.isNull(binding.loadProgressBar)
            && !ObjectUtils.isNull(binding.loadProgressLayout)) {
          ViewGroup.LayoutParams parms = binding.loadProgressBar.getLayoutParams();
          // At 100 the whole progress layout is hidden instead of resized.
          if (newProgress == 100) {
            Logger.logDebugMessage("onProgressChanged:" + view.getUrl() + ",finish:" + newProgress);
            binding.loadProgressLayout.setVisibility(View.GONE);
          } else {
            // Before measurement, or at progress 0, the bar gets a fixed 100px width. Otherwise it
            // scales with progress: pageWidth 1080 and progress 40 give 1080*40/100 = 432px, and
            // multiplying before dividing keeps the integer result from truncating to 0.
            if (pageWidth == 0 || newProgress == 0) {
              parms.width = 100;
            } else {
              parms.width = pageWidth * newProgress / 100;
            }
            binding.loadProgressBar.setLayoutParams(parms);
          }
        }
        Logger.logDebugMessage("onProgressChanged:" + view.getUrl() + ",progress:" + newProgress);
        super.onProgressChanged(view, newProgress);
      }

      @Override
      public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is kept at a time: if one is already showing, the new request is
        // declined at once by reporting it hidden.
        if (!ObjectUtils.isNull(customView)) {
          callback.onCustomViewHidden();
        } else {
          // The custom view replaces the page: webViewContent is hidden, fullScreenContent is
          // shown on top, and the callback is stored so onHideCustomView can notify the page
          // later.
          binding.fullScreenContent.addView(view);
          customView = view;
          customViewCallback = callback;
          binding.webViewContent.setVisibility(View.GONE);
          binding.fullScreenContent.setVisibility(View.VISIBLE);
          binding.fullScreenContent.bringToFront();
        }
        super.onShowCustomView(view, callback);
      }

      @Override public void onHideCustomView() {
        // Restores the page even when no custom view is stored; the callback is notified only when
        // a view was actually removed, and any failure from it is logged.
        binding.webViewContent.setVisibility(View.VISIBLE);
        if (!ObjectUtils.isNull(customView)) {
          customView.setVisibility(View.GONE);
          binding.fullScreenContent.removeView(customView);
          customView = null;
          binding.fullScreenContent.setVisibility(View.GONE);
          try {
            if (!ObjectUtils.isNull(customViewCallback)) {
              customViewCallback.onCustomViewHidden();
            }
          } catch (Throwable e) {
            Logger.logError(e);
          }
        }
      }
    };

    binding.webView.setWebChromeClient(chromeClient);
    binding.webView.setWebViewClient(new WebViewClient() {

      @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Logger.logDebugMessage("onReceivedSslError:" + error);
        super.onReceivedSslError(view, handler, error);
        // Every SSL error cancels the load instead of proceeding.
        handler.cancel();
      }

      @Override public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        Logger.logDebugMessage(
            "onReceivedError:" + errorCode + ",description:" + description + ",failingUrl:"
                + failingUrl);

        WebViewActivity.this.failingUrl = failingUrl;
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewActivity.this.failingUrl = "";//NO ERROR YET
      }

      @Override public void onPageFinished(WebView view, String url) {
        try {
          Logger.logDebugMessage("onPageFinished,failUrl:" + failingUrl + ",url:" + url);
          super.onPageFinished(view, url);
          WebViewSettings.enableImages(view);
        } catch (Throwable e) {
          Logger.logError(e);
        }
      }
    });
    // Downloads are not saved here; the listener forwards the URL to another app through an
    // ACTION_VIEW intent.
    binding.webView.setDownloadListener(new ActivityDownloadListener(this));

    CookieManager.getInstance().setAcceptCookie(true);
  }

  @Override protected void initView() {
    if (getIntent() != null) {
      pageUrl = getIntent().getStringExtra(EXTRA_URL);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (!ObjectUtils.isNull(data)) {
      }
    }
    callbackManager.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes a full-screen view first, then steps back through WebView history, and finishes
    // the activity when there is no history left; in all three cases the key is consumed.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
      if (!ObjectUtils.isNull(customView)) {
        chromeClient.onHideCustomView();
        return true;
      } else {
        if (!ObjectUtils.isNull(binding.webView) && binding.webView.canGoBack()) {
          binding.webView.goBack();
        } else {
          finish();
        }
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    try {
      // The WebView is detached from its parent before destroy(), and a blank page plus
      // stopLoading halt running content first; any failure is logged so the remaining teardown
      // still runs.
      binding.webViewContent.removeView(binding.webView);
      binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      binding.webView.stopLoading();
      binding.webView.getSettings().setJavaScriptEnabled(false);
      binding.webView.clearHistory();
      binding.webView.clearView();
      binding.webView.removeAllViews();
      binding.webView.destroy();
    } catch (Throwable e) {
      Logger.logError(e);
    }

    customView = null;
    customViewCallback = null;
    super.onDestroy();
  }

  @Override protected int getLayoutId() {
    return R.layout.app_activity_webview;
  }
}
