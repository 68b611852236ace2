/*
 * Supplies one fragment per profile to a state-saving fragment pager, choosing the fragment by the
 * profile's runtime type. Suggestion profiles get a SuggestionProfileFragment built with this
 * adapter's source and map, sponsored ones get a SponsoredProfileFragment, and any other type
 * yields null.
 */
package com.brivonex.android.v2.app.home.profiles;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivonex.android.io.model.ProfileModel;
import com.brivonex.android.io.model.SponsoredProfile;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.v3.home.suggestions.ui.SuggestionProfileFragment;

import java.util.HashMap;
import java.util.List;

public class ProfilePagerFragmentAdapter extends FragmentStatePagerAdapter {
  private List<ProfileModel> profiles;
  private String source;
  private HashMap<String, String> map;

  public ProfilePagerFragmentAdapter(FragmentManager fm, List<ProfileModel> profiles,
      String source, HashMap<String, String> map) {
    super(fm);
    this.profiles = profiles;
    this.source = source;
    this.map = map;
  }

  public Fragment getItem(int position) {
    ProfileModel profileModel = profiles.get(position);
    if (profileModel instanceof SuggestionProfile) {
      // Only source and map vary per adapter; the other arguments are fixed for every suggestion
      // page.
      return new SuggestionProfileFragment((SuggestionProfile) profileModel, "", "", false, source,
          map, false, null, null);
    } else if (profileModel instanceof SponsoredProfile) {
      return SponsoredProfileFragment.newInstance((SponsoredProfile) profileModel);
    } else {
      return null;
    }
  }

  public int getCount() {
    return profiles.size();
  }
}
