/*
 * Shows a web page inside the activity's bound WebView. initData configures the view's settings
 * and scrolling behaviour, and initView loads the address passed in the launching intent under the
 * "url" extra. The url field keeps that address after it is loaded.
 */
package free.horoscope.palm.zodiac.astrology.predict.base.common;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

import com.daily.horoscope.zodiac.facemystery.palmistry.R;

import free.horoscope.palm.zodiac.astrology.predict.base.BaseActivity;
import free.horoscope.palm.zodiac.astrology.predict.databinding.WebViewBinding;

public class WebActivity extends BaseActivity<WebViewBinding> {

    @Override
    protected void initData() {
        // Every setting below is applied to this one WebSettings object, which belongs to
        // binding.webView.
        WebSettings webSettings = binding.webView.getSettings();

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // getDir returns a private directory named "database" under the app's data area, creating
        // it if needed, and its path becomes the geolocation database location.
        String dir = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        // Pages can run scripts only with this enabled, and the window-opening flag set next
        // applies to those scripts.
        webSettings.setJavaScriptEnabled(true);
        // 是否使用JS打开多窗口事件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否启用内置缩放机制
        webSettings.setSupportZoom(true);
        // 设置是否应该使用的内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        //是否适配web，否则将超出屏幕
        webSettings.setUseWideViewPort(true);
        // 显示的比例适应页面
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //支持保存数据
        webSettings.setSaveFormData(true);
        // 支持多窗口
        webSettings.setSupportMultipleWindows(true);
        // 设置具有在应用程序Appcache
        webSettings.setAppCacheEnabled(true);
        //使用默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //滚动条以叠加方式显示
        binding.webView.setHorizontalScrollbarOverlay(true);
        //隐藏水平滚动条
        binding.webView.setHorizontalScrollBarEnabled(false);
        //禁止越界滚动效果
        binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //滚动条叠加显示在内容区域内
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //能够响应点击和触摸事件
        binding.webView.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_web;
    }

    @Override
    protected void initView() {
        if (getIntent() != null){
            // If the intent carries no "url" extra, getStringExtra returns null, and that null is
            // what gets stored and passed to loadUrl.
            url = getIntent().getStringExtra(EXTRA_URL);
            binding.webView.loadUrl(url);
        }
    }

    private String url;
    private static String EXTRA_URL = "url";
}
