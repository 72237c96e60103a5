// Stand-in for Fragmentation's (not served) ISupportFragment, under the shortened names its callers use.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** getSupportDelegate */
    SupportFragmentDelegate O();

    /** onEnterAnimationEnd */
    void a(Bundle savedInstanceState);

    /** onLazyInitView: the first time the fragment becomes visible */
    void b(Bundle savedInstanceState);

    /** onSupportVisible */
    void P();

    /** onSupportInvisible */
    void Q();

    /** isSupportVisible */
    boolean R();

    FragmentAnimator onCreateFragmentAnimator();

    /** onBackPressedSupport: true when the fragment consumed the back press */
    boolean S();

    /** onFragmentResult */
    void a(int requestCode, int resultCode, Bundle data);

    /** onNewBundle */
    void c(Bundle args);
}
