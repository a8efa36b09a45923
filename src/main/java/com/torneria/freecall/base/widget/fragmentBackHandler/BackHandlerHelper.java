package com.torneria.freecall.base.widget.fragmentBackHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers a Back press to the activity's fragments: the topmost visible fragment that is a
 * BackPressListener and consumes it wins; otherwise a non-empty back stack is popped.
 */
public class BackHandlerHelper {

    /**
     * True when a fragment or the back stack handled Back, so the activity must not act on it.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible() && fragment instanceof BackPressListener
                    && ((BackPressListener) fragment).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
