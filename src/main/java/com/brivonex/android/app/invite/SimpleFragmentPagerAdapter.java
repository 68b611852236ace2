/*
 * Pager adapter with two modes. For the outer tabs it returns a fixed list of prebuilt fragments.
 * For the carousel it returns a fresh InsideReferralFragment for each position, with that position
 * as the POSITION argument. The page count is passed in rather than read from the list, so in
 * carousel mode the list can be null.
 */
package com.brivonex.android.app.invite;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final int fragmentSize;
    private final ArrayList<Fragment> fragmentList;
    private final boolean innerViewPager;

    SimpleFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, boolean innerViewPager, int fragmentSize) {
        super(fm);
        this.fragmentList = fragments;
        this.innerViewPager = innerViewPager;
        this.fragmentSize = fragmentSize;
    }

    @Override
    public Fragment getItem(int position) {
        if(innerViewPager) {
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            InsideReferralFragment inside = new InsideReferralFragment();
            inside.setArguments(bundle);
            return inside;
        } else {
            return fragmentList.get(position);
        }
    }

    @Override
    public int getCount() {
        return fragmentSize;
    }

    @Override
    public CharSequence getPageTitle(int position) {
         // Titles serve the outer tabs: position 0 is Referrals and every other position is
         // Rewards.
         if(position==0) {
             return "Referrals";
         } else {
             return "Rewards";
         }
    }
}
