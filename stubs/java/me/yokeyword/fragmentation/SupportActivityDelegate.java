// Stand-in for Fragmentation's (not served) SupportActivityDelegate, as its caller
// (BaseSupportActivity) uses it. Works with plain support-library FragmentTransactions: the root
// fragment is added without a back-stack entry, every later start is one back-stack entry, so back
// pops the last start or, with nothing left, finishes the activity.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extend FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        fragmentAnimator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** dispatchTouchEvent: true would swallow the event; touches always pass on. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fragmentation's delegate returns true while a fragment transition runs, which blocks
        // taps; this one never does.
        return false;
    }

    /** onBackPressed: the top visible fragment may consume it, else the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (dispatchBack(activity.getSupportFragmentManager())) {
            return;
        }
        support.onBackPressedSupport();
    }

    /** onBackPressedSupport: pops the last started fragment, or finishes when none is left. */
    public void onBackPressedSupport() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    /** onCreateFragmentAnimator: no animation unless the activity or fragment sets one. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /**
     * The animator taken in onCreate is never applied to this transaction, whereas Fragmentation
     * animates fragment starts with it.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    static boolean dispatchBack(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                if (dispatchBack(fragment.getChildFragmentManager())) {
                    return true;
                }
                return ((ISupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
