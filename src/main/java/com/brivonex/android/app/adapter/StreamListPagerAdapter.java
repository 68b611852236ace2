/*
 * Supplies one StreamListFragment page for each StreamListFragmentArgument in a ViewPager,
 * building each page on demand from the argument at its position.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivonex.android.app.fragments.StreamListFragment;

import java.util.ArrayList;

public class StreamListPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private ArrayList<StreamListFragment.StreamListFragmentArgument> mStreamListArguments;

    public StreamListPagerAdapter(Context context, FragmentManager fm, ArrayList<StreamListFragment.StreamListFragmentArgument> listArguments) {
        super(fm);
        mContext = context;
        mStreamListArguments = listArguments;
    }

    @Override
    public int getCount() {
        return mStreamListArguments == null ? 0 : mStreamListArguments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The pager calls this only when it needs a new page, and the page is built fresh from the
        // argument at i.
        return StreamListFragment.newInstance(mStreamListArguments.get(i));
    }

    /**
     * Because every page is reported as POSITION_NONE, changeList's notify destroys and rebuilds
     * all existing pages.
     */
    @Override
    public int getItemPosition(Object object) {
        // Recreate pages so they pick up the current arguments.
        return POSITION_NONE;
    }

    /**
     * A null list shows no pages.
     */
    public void changeList(ArrayList<StreamListFragment.StreamListFragmentArgument> listArguments) {
        mStreamListArguments = listArguments;
        notifyDataSetChanged();
    }
}
