package com.brivonex.android.v3.home.suggestions.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brivonex.android.io.model.ProfileModel
import com.brivonex.android.io.model.SponsoredProfile
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.app.home.profiles.SponsoredProfileFragment
import com.brivonex.android.v3.home.suggestions.ui.SuggestionProfileFragment

/**
 * One page per profile of the suggestions pager: a suggested profile gets a SuggestionProfileFragment,
 * a sponsored one a SponsoredProfileFragment. source and map go through unchanged.
 */
class SuggestionProfileAdapterV2(
    fragment: Fragment,
    private val profiles: List<ProfileModel>,
    private val source: String,
    private val map: HashMap<String, String>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = profiles.size

    override fun createFragment(position: Int): Fragment =
        when (val profile = profiles[position]) {
            is SuggestionProfile -> SuggestionProfileFragment(profile, "", "", false, source, map, false, null, null)
            else -> SponsoredProfileFragment.newInstance(profile as SponsoredProfile)
        }
}
