// Stand-in for Fragmentation's (not served) ISupportActivity, under the shortened name its callers use.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportActivity {
    /** getSupportDelegate */
    SupportActivityDelegate Q();

    /** Back press that no fragment consumed: pops the back stack or finishes the activity. */
    void onBackPressedSupport();

    /** getFragmentAnimator */
    FragmentAnimator S();

    /** onCreateFragmentAnimator */
    FragmentAnimator T();
}
