// Stand-in for Fragmentation's (not served) ISupportFragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Lacks Fragmentation's setFragmentResult, putNewBundle, extraTransaction, post and the
 * fragment-animator getter and setter.
 */
public interface ISupportFragment {
    SupportFragmentDelegate getSupportDelegate();

    void onEnterAnimationEnd(Bundle savedInstanceState);

    /** onLazyInitView: the first time the fragment becomes visible */
    void onLazyInitView(Bundle savedInstanceState);

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    FragmentAnimator onCreateFragmentAnimator();

    /** onBackPressedSupport: true when the fragment consumed the back press */
    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);
}
