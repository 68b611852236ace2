/*
 * Feeds a ViewPager with a VenuesFragment at position 0 and a FollowingVenuesFragment at position
 * 1. Each fragment gets the current category id and its own venue list in a Bundle. The setters
 * only store new values, and because getItemPosition returns POSITION_NONE, a later
 * notifyDataSetChanged rebuilds the pages so they read those values. The page count comes from the
 * constructor, not from the lists.
 */
package com.brivonex.android.app.adapter;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivonex.android.app.fragments.FollowingVenuesFragment;
import com.brivonex.android.app.fragments.VenuesFragment;
import com.brivonex.android.app.modal.VenueModal;

import java.util.ArrayList;

public class VenueListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Fixed at construction; getItem builds pages only for positions 0 and 1 and returns null for
     * any other position.
     */
    private final int mNumOfTabs;
    private String categoryId;
    private ArrayList<VenueModal> venueList;
    private ArrayList<VenueModal> followingVenueList;

    public VenueListPagerAdapter(FragmentManager supportFragmentManager,
                                 int numberOfTabs, ArrayList<VenueModal> venueList,
                                 ArrayList<VenueModal> followingVenueList) {
        super(supportFragmentManager);
        this.mNumOfTabs = numberOfTabs;
        this.venueList = venueList;
        this.followingVenueList = followingVenueList;

    }

    /**
     * Read only when a page is next built, so it takes effect after pages are recreated.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setVenueList(ArrayList<VenueModal> venueList) {
        this.venueList = venueList;
    }

    public void setFollwingVenueList(ArrayList<VenueModal> followingVenueList) {
        this.followingVenueList = followingVenueList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f;
        Bundle bundle;
        // The Bundles are built at call time, so each page gets the values current when the pager
        // creates it; putSerializable works because ArrayList is Serializable.
        switch (position) {
            case 0:
                bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putSerializable("venueList", venueList);
                f = new VenuesFragment();
                f.setArguments(bundle);
                return f;
            case 1:
                bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                // Uses the same "venueList" key as page 0, so both fragments read their list under
                // one name.
                bundle.putSerializable("venueList", followingVenueList);
                f = new FollowingVenuesFragment();
                f.setArguments(bundle);
                return f;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and recreate the pages, which is how
     * values from the setters reach them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Any position other than 1 falls back to the "Recommended" title.
        switch (position) {
            case 0:
                return "Recommended";
            case 1:
                return "Following";
            default:
                return "Recommended";
        }

    }
}
