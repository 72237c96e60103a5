/*
 * Generic base for data-bound activities. onCreate inflates getLayoutId into binding and registers
 * with the default EventBus. It then locks portrait unless allowsLandscape returns true, and calls
 * initView and then initData. onDestroy unregisters and, for subclasses that opt in through
 * shouldShowRating, may record a timestamp and post a "RATING_SHOW" string event. finish reopens
 * HomeActivity only when this activity was the root of its task and a subclass has called
 * markContentReady. Helper methods change the system bars and the status-bar icon colour.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import free.horoscope.palm.zodiac.astrology.predict.base.common.util.AppPrefs;
import free.horoscope.palm.zodiac.astrology.predict.ui.home.HomeActivity;
import free.horoscope.palm.zodiac.astrology.predict.util.DateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewDataBinding> extends BaseSupportActivity {
    protected T binding;
    protected Activity activity;
    protected String tag = getClass().getSimpleName();
    /**
     * Captured at the end of onCreate, after initView and initData have run; false before that.
     */
    private boolean isRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView and initData, so subclasses can use binding inside them.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        activity = this;
        // EventBus requires at least one @Subscribe method on the class, which the empty
        // onMessageEvent supplies; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        if (!allowsLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
        initData();
        isRoot = isTaskRoot();
    }

    /**
     * Stays false until a subclass calls markContentReady; without that call, finish never opens
     * HomeActivity.
     */
    private boolean contentReady;

    /**
     * Both flags must hold: a root activity that never marked its content ready finishes without
     * launching the home screen.
     */
    protected void openHomeIfRoot() {
        if (isRoot && contentReady) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    protected void markContentReady() {
        this.contentReady = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // PREF_KEY_SHOW_RATING defaults to true, so the prompt stays allowed until that pref is
        // written as false.
        boolean ratingShowed = AppPrefs.getInstance().getBoolean("PREF_KEY_SHOW_RATING", true);
        long lastShowTimestamp = AppPrefs.getInstance().getLong("PREF_KEY_LAST_RATE_DIALOG_SHOW_TIME", 0L);
        // Example: shouldShowRating overridden to true, the pref still true, and the last show on
        // an earlier day. The timestamp becomes now and RATING_SHOW is posted; a second destroy on
        // the same day posts nothing.
        if (shouldShowRating() && ratingShowed && !DateUtil.isSameDay(lastShowTimestamp, System.currentTimeMillis())) {
            AppPrefs.getInstance().putLong("PREF_KEY_LAST_RATE_DIALOG_SHOW_TIME", System.currentTimeMillis());
            EventBus.getDefault().post("RATING_SHOW");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called after initView, once binding already exists.
     */
    protected abstract void initData();

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected boolean allowsLandscape() {
        return false;
    }

    protected boolean shouldShowRating() {
        return false;
    }

    /**
     * Empty default that subclasses can override to react to posted strings such as RATING_SHOW;
     * it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {

    }

    @Override
    public void finish() {
        // Runs before super.finish, so HomeActivity is started while this activity is still alive.
        openHomeIfRoot();
        super.finish();
    }

    protected void hideSystemUi() {
        // On KitKat and newer, sticky immersive mode hides both the status and navigation bars and
        // lets content lay out beneath them; older versions only hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    protected void setTranslucentStatusBar() {
        // Translucent status is set first. On Lollipop and newer it is cleared again and replaced
        // by a fullscreen layout, a transparent window-drawn status bar and a black navigation
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * 设置是否白色状态栏
     *
     * @param lightStatusBar 是否白色状态栏
     */
    public void setLightStatusBar(boolean lightStatusBar) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();

        // True clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so status-bar icons draw light, and false
        // sets it for dark icons. Other visibility flags survive because the current flags are
        // edited in place.
        if (lightStatusBar) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        decorView.setSystemUiVisibility(flags);
    }
}
