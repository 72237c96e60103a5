/*
 * Activity base that combines RxLifecycle's activity with the Fragmentation library by forwarding
 * each lifecycle, touch, back and animation hook to one SupportActivityDelegate built around this
 * activity. The delegate runs after super when the activity is created and before super when it is
 * destroyed, so it works on a set-up activity and finishes its teardown while the activity still
 * exists.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.os.Bundle;
import android.view.MotionEvent;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseSupportActivity extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity implements me.yokeyword.fragmentation.ISupportActivity {
    final me.yokeyword.fragmentation.SupportActivityDelegate supportDelegate = new me.yokeyword.fragmentation.SupportActivityDelegate(this);

    @Override
    public me.yokeyword.fragmentation.SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        supportDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If the delegate consumes the touch, the short-circuit skips the normal dispatch
        // entirely.
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Final, so every back press goes through the delegate; subclasses change back handling by
     * overriding onBackPressedSupport instead.
     */
    @Override
    public final void onBackPressed() {
        supportDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    public void loadRootFragment(int containerId, me.yokeyword.fragmentation.ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * Looks the fragment up by class starting from this activity's support fragment manager.
     */
    public <T extends me.yokeyword.fragmentation.ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return me.yokeyword.fragmentation.SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
