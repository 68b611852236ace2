/*
 * Runs single add, replace and remove transactions on an activity's support FragmentManager. Each
 * one commits with commitAllowingStateLoss. A call made after the activity saved its state
 * therefore does not throw, though the change can be lost if the activity is later restored.
 */
package com.brivonex.android.v2.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment transactions on an activity's container views. */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    public static void addFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public static void addFragmentOnBackStack(FragmentActivity activity, Fragment fragment, int containerId) {
        // The back stack entry is named after the fragment's simple class name.
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentActivity activity, int containerId) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(containerId);
        // An empty container is left alone.
        if (f != null) activity.getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
    }

    public static void removeFromBackStack(FragmentActivity activity, Fragment fragment) {
        // The removal is committed first and then the top back stack entry is popped; both are
        // queued and run asynchronously.
        if (activity == null) return;
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        activity.getSupportFragmentManager().popBackStack();
    }
}
