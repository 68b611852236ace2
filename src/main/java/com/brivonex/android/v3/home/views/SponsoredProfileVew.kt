/*
 * Shows a sponsored profile as a swipeable image pager with a package badge and a page indicator.
 * showSponsoredProfile sets the badge from the package name, then, for a non-empty URL list, calls
 * showSponsoredMedia, which builds a new SponsoredProfileImageAdapter that also serves as the
 * pager's page-change listener and links the tab indicator. The context kept in initView is cast
 * to Activity for the adapter; if that fails, the exception is caught and logged and no adapter is
 * set.
 */
package com.brivonex.android.v3.home.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.LayoutSponsoredProfileViewBinding
import com.brivonex.android.debug.Logr
import com.brivonex.android.v2.app.home.Sponsored.SponsoredProfile
import com.brivonex.android.v2.app.home.profiles.SponsoredProfileImageAdapter
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v4.other.ProductPackages

class SponsoredProfileVew : FrameLayout {

    private lateinit var binding: LayoutSponsoredProfileViewBinding
    lateinit var pageName: String
    lateinit var pageContext: Context
    lateinit var sponsoredProfileAdapter: SponsoredProfileImageAdapter

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        pageContext = context
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sponsored_profile_view, this, true)

        // The photo-change container starts hidden and is hidden again on each
        // showSponsoredProfile call.
        binding.picsChangeContainer.visibility = View.GONE
    }

    fun showSponsoredProfile(list: ArrayList<String>, isPremium: Boolean, hasLiked: Boolean, screenName: String, sponsoredProfile: SponsoredProfile, pack: String?) {
        Log.e("inProfileTAG", pack.toString())
        pageName = screenName
        binding.picsChangeContainer.visibility = View.GONE
        // A null pack hides the badge; a non-null one shows it, but the image only changes for the
        // three known package names, so any other name keeps whatever image the badge already had.
        if (pack != null){
            binding.selectIcon.visibility = View.VISIBLE
            if (pack == ProductPackages.SELECT.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_select)
            }
            else if(pack == ProductPackages.SELECT_PLUS.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_select_plus)
            }
            else if (pack == ProductPackages.VIP.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_vip)
            }
        }
        else binding.selectIcon.visibility = View.GONE
        // An empty list leaves the pager untouched; isPremium only chooses the blur flag, premium
        // giving blurred images.
        if (!CollectionUtil.isEmpty(list)) {
            if (isPremium) {
                showSponsoredMedia(list, true, sponsoredProfile)
                showPhotosIndicator(View.VISIBLE)
            }
            else {
                showSponsoredMedia(list, false, sponsoredProfile)
                showPhotosIndicator(View.VISIBLE)
            }
        }
    }

    fun showSponsoredMedia(url: ArrayList<String>, shouldBlur: Boolean, sponsoredProfile: SponsoredProfile) {
        try {
            // The previous adapter's page listener is removed before replacement so it stops
            // getting page events; the isInitialized check covers the first call, when none exists
            // yet.
            if (::sponsoredProfileAdapter.isInitialized) binding.viewPager.removeOnPageChangeListener(sponsoredProfileAdapter)
            sponsoredProfileAdapter = SponsoredProfileImageAdapter(pageContext as Activity, url, true, shouldBlur, sponsoredProfile.landingUrl)
            binding.viewPager.adapter = sponsoredProfileAdapter
            // Keeps up to four pages on each side of the current one alive, so nearby images are
            // not rebuilt while swiping.
            binding.viewPager.offscreenPageLimit = 4
            binding.viewPager.addOnPageChangeListener(sponsoredProfileAdapter)
            // A single image hides the indicator; otherwise the tab layout is tied to the pager
            // and refreshes when the adapter's data changes.
            if (url.size == 1)
                showPhotosIndicator(View.GONE)
            else {
                showPhotosIndicator(View.VISIBLE)
                binding.tabLayout.setupWithViewPager(binding.viewPager, true)
            }
        } catch (e: Exception) {
            // Any failure, including the Activity cast, is logged and swallowed, so steps already
            // applied before it remain.
            Logr.d("NewMyProfileActivity", "showMedia: " + e.message)
        }

    }

    fun showPhotosIndicator(visibility: Int) {
        binding.tabLayout.visibility = visibility
    }
}
