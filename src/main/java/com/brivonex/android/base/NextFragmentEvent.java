package com.brivonex.android.base;

import androidx.fragment.app.Fragment;

/**
 * The login sheet step to show next.
 */
public class NextFragmentEvent extends BaseEvent {
    private Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
