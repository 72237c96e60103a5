// Stand-in for Fragmentation's (not served) SupportHelper: finding an added fragment by its class.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportHelper {
    /** findFragment: the fragment of exactly this class in the manager (by tag first), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return (T) byTag;
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
