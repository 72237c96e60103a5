/*
 * Fragment base that pairs RxLifecycle's fragment with Fragmentation's ISupportFragment by
 * forwarding lifecycle, visibility, animation, result and back hooks to a SupportFragmentDelegate
 * created with this fragment. Creation-side callbacks call super first and then the delegate,
 * while onDestroyView and onDestroy let the delegate clean up before super. The activity field is
 * filled from the delegate in onAttach and is the host subclasses work with.
 */
package free.horoscope.palm.zodiac.astrology.predict.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseSupportFragment extends com.trello.rxlifecycle2.components.support.RxFragment implements me.yokeyword.fragmentation.ISupportFragment {
    final me.yokeyword.fragmentation.SupportFragmentDelegate supportDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);
    /**
     * Null until onAttach runs; it is taken from the delegate after the delegate has been given
     * the activity, not from the argument directly.
     */
    protected FragmentActivity activity;

    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        this.activity = supportDelegate.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // Delegate cleanup runs before the base class handles the view teardown.
        supportDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Hands the runnable to the delegate's queue instead of running it immediately.
     */
    public void enqueueAction(Runnable runnable) {
        supportDelegate.enqueueAction(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle bundle) {
        supportDelegate.onEnterAnimationEnd(bundle);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    /**
     * Final, so visibility is always the delegate's answer; subclasses react through
     * onSupportVisible and onSupportInvisible instead.
     */
    @Override
    public final boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * Returns the delegate's answer; true tells the caller the back press was handled here.
     */
    @Override
    public boolean onBackPressedSupport() {
        return supportDelegate.onBackPressedSupport();
    }

    /**
     * Results delivered to this fragment go to the delegate; override to read requestCode,
     * resultCode and data.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle bundle) {
        supportDelegate.onNewBundle(bundle);
    }

    /**
     * Forwards to the delegate's start; popChild likewise forwards to the delegate's pop.
     */
    public void startChildFragment(me.yokeyword.fragmentation.ISupportFragment toFragment) {
        supportDelegate.start(toFragment);
    }

    public void popChild() {
        supportDelegate.pop();
    }

    /**
     * Searches by class in this fragment's child fragment manager, whereas the activity version
     * searches its support fragment manager.
     */
    public <T extends me.yokeyword.fragmentation.ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return me.yokeyword.fragmentation.SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }
}
