/*
 * Custom view showing a profile's swipeable photo pager with a page indicator, a package badge
 * icon and an optional vaccination badge. Construction inflates the layout into this view and
 * hides the photo-change container. Callers then use showPhotos, which sets the package badge and
 * passes non-empty URL lists to showMedia, and showVaccinationBadge, which records the origin used
 * later. Tapping the vaccination badge finds the signed-in user's additional-info entry whose
 * question id matches the profile badge's question id, then opens the details screen at that
 * entry.
 */
package com.brivonex.android.v3.home.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.squareup.picasso.Picasso
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.LayoutImageSliderViewBinding
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v2.app.home.additionaldetails.AdditionalDetailsActivity
import com.brivonex.android.v2.app.home.profiles.ProfileImageAdapter
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v4.other.ProductPackages

class ImageSliderView : FrameLayout {

    var TAG = "ImageSliderView"
    private lateinit var binding: LayoutImageSliderViewBinding
    /**
     * Set by showVaccinationBadge and read only from the badge click listener registered in that
     * same call, so it is always initialised before it is read.
     */
    lateinit var source: String
    /**
     * Index into the user's additionalInfo list of the entry last matched in openAdditionalInfo;
     * sent as the "position" extra.
     */
    private var additionalInfoPos:Int = 0

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    @SuppressLint("CustomViewStyleable")
    fun initView(context: Context) {

        val li = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // Attaching to this FrameLayout makes the inflated layout its child. Every later method
        // reaches the widgets through binding, so this must run first, which each constructor
        // ensures.
        binding = DataBindingUtil.inflate(
            li,
            R.layout.layout_image_slider_view, this, true
        )

        binding.picsChangeContainer.visibility = View.GONE

    }

    lateinit var adapter: ProfileImageAdapter
    lateinit var pageName : String
    fun showPhotos(
        imageUrls: java.util.ArrayList<String>,
        enableZoom: Boolean,
        showDots: Boolean,
        screenName: String,
        productBadge: String?
    ) {
        Log.e("inShowPhotos","productBadge : "+ productBadge)

        pageName = screenName
        // A null badge hides the icon. A name matching none of the three packages leaves the icon
        // visible with whatever image it already had.
        if (productBadge != null){
            binding.selectIcon.visibility = View.VISIBLE
            if (productBadge == ProductPackages.SELECT.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_select)
            }else if (productBadge == ProductPackages.SELECT_PLUS.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_select_plus)
            }else if (productBadge == ProductPackages.VIP.packageName){
                binding.selectIcon.setImageResource(R.drawable.ic_vip)
            }

        }else binding.selectIcon.visibility = View.GONE

        // An empty list leaves the pager and indicator untouched, although pageName and the badge
        // icon have already been updated.
        if (CollectionUtil.isEmpty(imageUrls))
            return
        showMedia(imageUrls,enableZoom)
        showPhotosIndicator(View.VISIBLE)
    }



    fun showVaccinationBadge(showBadge: Boolean, recommendation: SuggestionProfile, imgUrl: String, origin:String) {
        source = origin
        if (showBadge) {
            binding.vaccinatedIcon.visibility = View.VISIBLE
            Picasso.get().load(imgUrl).into(binding.vaccinatedIcon)
        } else {
            binding.vaccinatedIcon.visibility = View.GONE
        }
        // The listener is attached even when the badge is hidden. It captures this recommendation,
        // so each call replaces the profile that a tap will open.
        binding.vaccinatedIcon.setOnClickListener {
            openAdditionalInfo(recommendation)
        }
    }

    fun showMedia(url: java.util.ArrayList<String>, enableZoom: Boolean) {
        try {
            // Guarded because adapter is lateinit: on the first call there is no earlier listener
            // to remove.
            if (::adapter.isInitialized) binding.viewPager.removeOnPageChangeListener(adapter)
            adapter = ProfileImageAdapter(
                binding.vaccinatedIcon.context,
                url,
                true,enableZoom
            )
            binding.viewPager.adapter = adapter
            binding.viewPager.offscreenPageLimit = 4
            // The adapter also follows page changes. Each call replaces the previous adapter's
            // listener on the pager.
            binding.viewPager.addOnPageChangeListener(adapter)
            // A single photo needs no dots, so the indicator is hidden. With two or more photos,
            // the tab layout is bound to the pager and takes one tab per page.
            if (url.size == 1) {
                showPhotosIndicator(View.GONE)
            } else {
                showPhotosIndicator(View.VISIBLE)
                binding.tabLayout.setupWithViewPager(binding.viewPager,true)
            }

        } catch (e: Exception) {
            // Any exception while building or attaching the adapter is logged here and not
            // rethrown.
            Logr.d("NewMyProfileActivity", "showMedia: " + e.message)
        }
    }
    fun showPhotosIndicator(visiblity: Int) {
        binding.tabLayout.visibility = visiblity
    }


    private fun openAdditionalInfo(profile: SuggestionProfile) {
        // A null user, an empty additionalInfo list, a null profile badge or a null question id
        // means no screen is opened.
        val selfUser = BrivoNexApplication.getInstance().appState.user
        if (selfUser != null && !CollectionUtil.isEmpty(selfUser.additionalInfo)) {
            for (i in 0 until selfUser.additionalInfo.size) {
                if (profile.badge != null && selfUser.additionalInfo[i].questionId != null && selfUser.additionalInfo[i].questionId.toInt() == profile.badge.badge_question_id) {
                    additionalInfoPos = i

                    // The whole list is passed along with the matched index, so the details screen
                    // can start at that entry. The source extra carries the origin given to
                    // showVaccinationBadge.
                    val intent = Intent(binding.vaccinatedIcon.context, AdditionalDetailsActivity::class.java)
                    intent.putExtra("AdditionalInfo", selfUser.additionalInfo)
                    intent.putExtra("position",additionalInfoPos)
                    intent.putExtra("source",source)
                    binding.vaccinatedIcon.context.startActivity(intent)

                }

            }

        }
    }

}
