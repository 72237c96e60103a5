// Stand-in for Fragmentation's (not served) ISupportActivity.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Lacks Fragmentation's setFragmentAnimator, extraTransaction and post.
 */
public interface ISupportActivity {
    SupportActivityDelegate getSupportDelegate();

    /** Back press that no fragment consumed: pops the back stack or finishes the activity. */
    void onBackPressedSupport();

    FragmentAnimator getFragmentAnimator();

    FragmentAnimator onCreateFragmentAnimator();
}
