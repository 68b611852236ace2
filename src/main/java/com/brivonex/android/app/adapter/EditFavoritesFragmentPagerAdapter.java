/*
 * Supplies five tabbed pages for editing favorites. Each page is an EditFavoriteFragment built on
 * demand from the category key at that tab index in FavoriteUtils.TAB_CATEGORY_KEYS and the
 * matching list in the shared map. Tab titles and tab icons come from parallel FavoriteUtils
 * arrays indexed by the same position. createTabView and updateTabView build and refresh the
 * custom tab views. removeAllFragments tears the pages down through the same FragmentManager that
 * was passed to the superclass.
 */
package com.brivonex.android.app.adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivonex.android.app.R;
import com.brivonex.android.app.fragments.EditFavoriteFragment;
import com.brivonex.android.app.modal.FavoriteDataModal;
import com.brivonex.android.app.utility.FavoriteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditFavoritesFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept beside the superclass copy so removeAllFragments can list and remove the fragments this
     * adapter placed.
     */
    private final FragmentManager fm;
    private Context aContext;
    private final HashMap<String, ArrayList<FavoriteDataModal>> favoritesDataMap;
    private String mFavoriteActivitySource;

    public EditFavoritesFragmentPagerAdapter(FragmentManager fm, Context context,
                                             HashMap<String, ArrayList<FavoriteDataModal>> favoritesDataMap, String activityName) {
        super(fm);
        this.fm = fm;
        this.aContext = context;
        this.favoritesDataMap = favoritesDataMap;
        this.mFavoriteActivitySource = activityName;
    }

    @Override
    public int getCount() {
        // Must not exceed the length of TAB_CATEGORY_KEYS, tabTitles or either image array,
        // because getItem, getPageTitle and updateTabView index all of them by position.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // A category key missing from the map passes null as that page's list.
        return EditFavoriteFragment.newInstance(position,
                FavoriteUtils.TAB_CATEGORY_KEYS[position],
                favoritesDataMap.get(FavoriteUtils.TAB_CATEGORY_KEYS[position]), mFavoriteActivitySource);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return FavoriteUtils.tabTitles[position];
    }

    public View createTabView(final int position, boolean isSelected) {
        LayoutInflater inflater = LayoutInflater.from(aContext);
        View view = inflater.inflate(R.layout.edit_favorite_tab, null);

        updateTabView(view, position, isSelected);
        return view;
    }


    /**
     * A null view falls back to createTabView, which inflates the layout and calls back here with
     * it, so the recursion stops after one step. Selection picks between the two icon arrays at
     * the same index; for example, position 2 selected uses imageResIdSelected[2].
     */
    public View updateTabView(final View view, final int position, boolean isSelected) {
        if (view == null)
            return createTabView(position, isSelected);

        ImageView imageView = (ImageView) view.findViewById(R.id.fav_land_main_image);
        imageView.setImageResource(isSelected ? FavoriteUtils.imageResIdSelected[position] : FavoriteUtils.imageResId[position]);
        return view;
    }

    public void removeAllFragments() {
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            // One transaction removes every EditFavoriteFragment; any other fragment in the
            // manager is left in place.
            FragmentTransaction transaction = fm.beginTransaction();

            for (Fragment fragment : fragments) {
                if (fragment instanceof EditFavoriteFragment) {
                    EditFavoriteFragment editFavoriteFragment = ((EditFavoriteFragment) fragment);
                    // Each fragment's destroy runs before its removal is queued.
                    editFavoriteFragment.destroy();
                    transaction.remove(fragment);
                }

            }
            // Commits even after the host has saved its state, so the removal may not be part of
            // any restored state.
            transaction.commitAllowingStateLoss();
        }
    }
}
