package com.brivonex.android.v2.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Replace transactions on a FragmentManager, with or without a back stack entry. */
public final class FragmentTransactionHelper {
    private FragmentTransactionHelper() {
    }

    public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void replaceFragmentAddToBackstack(FragmentManager fm, Fragment fragment, int containerId, String tag,
                                                     String backStackName) {
        fm.beginTransaction().replace(containerId, fragment, tag).addToBackStack(backStackName).commit();
    }

    /** Same as replaceFragmentAddToBackstack, but commits even after the state is saved. */
    public static void replaceFragmentAddToBackstackGeneral(FragmentManager fm, Fragment fragment, int containerId, String tag,
                                                            String backStackName) {
        fm.beginTransaction().replace(containerId, fragment, tag).addToBackStack(backStackName).commitAllowingStateLoss();
    }
}
