// Stand-in for Fragmentation's (not served) SupportFragmentDelegate, as its caller
// (BaseSupportFragment) uses it. Tracks when the fragment becomes visible to the user (resumed, not
// hidden, pager hint set, parent visible) and calls the fragment's onLazyInitView (first time),
// onSupportVisible and onSupportInvisible; starts and pops fragments with plain FragmentTransactions.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private Bundle savedInstanceState;
    private boolean supportVisible;
    private boolean firstVisible = true;
    private Handler handler;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extend Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
    }

    /** onCreateAnimation: null lets the fragment manager run the transaction's custom animations. */
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Fragmentation's own delegate builds the animation here from the fragment's animator, so
        // that its enter, exit and pop animations run under its own control.
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        // Calls onEnterAnimationEnd as soon as the activity is created, whether or not an enter
        // animation is running. Fragmentation's delegate waits for the enter animation to finish
        // before calling it.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Writes nothing into outState. Fragmentation's delegate stores its own state there, such as
     * whether the fragment was hidden, so that it can be restored after the fragment is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (!supportVisible && shouldBeVisible()) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        if (supportVisible) {
            dispatchVisible(false);
        }
    }

    /** onDestroyView: a new view gets its lazy init again. */
    public void onDestroyView() {
        firstVisible = true;
    }

    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (!fragment.isResumed()) {
            return;
        }
        if (hidden && supportVisible) {
            dispatchVisible(false);
        } else if (!hidden && !supportVisible && shouldBeVisible()) {
            dispatchVisible(true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!fragment.isResumed()) {
            return;
        }
        if (!isVisibleToUser && supportVisible) {
            dispatchVisible(false);
        } else if (isVisibleToUser && !supportVisible && shouldBeVisible()) {
            dispatchVisible(true);
        }
    }

    /** enqueueAction: runs the action on the main thread after the current work. */
    public void enqueueAction(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /** onEnterAnimationEnd (the fragment's own hook; nothing to do here) */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** onLazyInitView (the fragment's own hook; nothing to do here) */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** onSupportVisible (the fragment's own hook; nothing to do here) */
    public void onSupportVisible() {
    }

    /** onSupportInvisible (the fragment's own hook; nothing to do here) */
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** onCreateFragmentAnimator: the activity's animator. */
    public FragmentAnimator onCreateFragmentAnimator() {
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).getFragmentAnimator();
        }
        return new FragmentAnimator();
    }

    /** onBackPressedSupport: not consumed. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** onFragmentResult (the fragment's own hook; nothing to do here) */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** onNewBundle (the fragment's own hook; nothing to do here) */
    public void onNewBundle(Bundle args) {
    }

    /** start: adds the fragment to this fragment's container, hides this one, one back-stack entry. */
    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        if (animator == null) {
            animator = onCreateFragmentAnimator();
        }
        String tag = to.getClass().getName();
        fm.beginTransaction()
                .setCustomAnimations(animator.getEnter(), animator.getExit(),
                        animator.getPopEnter(), animator.getPopExit())
                .add(fragment.getId(), to, tag)
                .hide(fragment)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** pop (BaseSupportFragment calls it popChild): closes the last fragment started in this manager. */
    public void pop() {
        FragmentManager fm = fragment.getFragmentManager();
        if (fm != null && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    private boolean shouldBeVisible() {
        if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
            return false;
        }
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof ISupportFragment) {
            return ((ISupportFragment) parent).isSupportVisible();
        }
        return parent == null || (!parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (!fragment.isAdded()) {
            return;
        }
        // Children follow their parent: hidden with it, shown again when they would be visible.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ISupportFragment && child.isResumed()) {
                SupportFragmentDelegate childDelegate = ((ISupportFragment) child).getSupportDelegate();
                if (!visible && childDelegate.supportVisible) {
                    childDelegate.dispatchVisible(false);
                } else if (visible && !childDelegate.supportVisible && childDelegate.shouldBeVisible()) {
                    childDelegate.dispatchVisible(true);
                }
            }
        }
    }
}
