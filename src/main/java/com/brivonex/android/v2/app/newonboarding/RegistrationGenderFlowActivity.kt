/*
 * Runs a paged registration flow on a ViewPager. getScreens turns a list of ScreenType values into
 * Screen pairs, each holding a fragment and the analytics event name for that page, and
 * RegistrationAdapter serves those fragments by index. A subclass must assign registrationAdapter
 * and its screens before any page is selected, because onPageSelected reads them by the selected
 * position. Each selection tracks the page's event name and, on the photo page, posts the photo
 * guidelines event.
 */
package com.brivonex.android.v2.app.newonboarding

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.base.InvokePhotoGuideLinesEvent
import com.brivonex.android.v2.app.commons.BaseActivity
import com.brivonex.android.v2.app.confirmation.ConfirmationDialog
import com.brivonex.android.v2.app.newonboarding.fragments.AddPhotoFragment
import com.brivonex.android.v2.app.newonboarding.fragments.DOBFragment
import com.brivonex.android.v2.app.newonboarding.fragments.DescribeYourself
import com.brivonex.android.v2.app.newonboarding.fragments.DesignationFragment
import com.brivonex.android.v2.app.newonboarding.fragments.IncomeAtWorkFragment
import com.brivonex.android.v2.app.newonboarding.fragments.RelationhipStatusFragment
import com.brivonex.android.v2.app.newonboarding.fragments.WhatIsYourNameFragment
import com.brivonex.android.v2.app.newonboarding.fragments.WhatsYourHeightFragment
import com.brivonex.android.v2.app.newonboarding.fragments.WhatsYourHighestEducationFragment
import com.brivonex.android.v2.app.newonboarding.fragments.WhatsYourLocationFragment
import com.brivonex.android.v2.models.DialogDescriptor
import com.brivonex.android.v2.models.ScreenType

abstract class RegistrationGenderFlowActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    protected lateinit var registrationAdapter: RegistrationAdapter

    /**
     * The positive button calls BaseActivity's onBackPressed directly, not a subclass override, so
     * confirming leaves the screen instead of running the subclass's back handling again.
     */
    protected fun showExitConfirmationDialog() {
        val dialogDescriptor = DialogDescriptor.Builder()
            .setIsCancellable(true)
            .setMessage(getString(R.string.exitMessage))
            .setPositiveBtnClickHandler {
                super.onBackPressed()
            }.setPositiveBtnText(getString(R.string.yes))
            .setNegativeBtnText(getString(R.string.no))
            .build()
        ConfirmationDialog.open(this.supportFragmentManager, dialogDescriptor)
    }


    /**
     * Order is kept and names with no match are dropped, so an index here can differ from one in
     * screenTypes: [name_screen, unknown, dob_screen] gives two screens, with DOB at index 1. Each
     * call builds new fragment instances.
     */
    protected fun getScreens(screenTypes: List<ScreenType>): List<Screen> {
        val list = ArrayList<Screen>()
        for (type in screenTypes) {
            val screen = getScreenBaseOnName(type.name)
            if (screen != null)
                list.add(screen)
        }
        return list
    }

    /**
     * Matching is exact and case-sensitive on the name string, so "professionDetail_Screen" must
     * arrive with that exact casing.
     */
    private fun getScreenBaseOnName(name: String): Screen? {
        return when (name) {
            "hashtag_screen" -> {
                Screen(DescribeYourself(), "hash_tag_viewed")
            }
            "photo_screen" -> {
                Screen(AddPhotoFragment(), "photo_upload_viewed")
            }
            "dob_screen" -> {
                Screen(DOBFragment(), "dob_viewed")
            }

            "name_screen" -> {
                Screen(WhatIsYourNameFragment(), "name_viewed")
            }
            "designation_screen" -> {
                Screen(DesignationFragment(), "designation_viewed")
            }

            "professionDetail_Screen" -> {
                Screen(IncomeAtWorkFragment(), "company_name_income_viewed")
            }

            "highest_degree_screen" -> {
                Screen(WhatsYourHighestEducationFragment(), "degree_viewed")
            }
            "location_screen" -> {
                Screen(WhatsYourLocationFragment(), "location_viewed")
            }
            "height_screen" -> {
                Screen(WhatsYourHeightFragment(), "height_viewed")
            }

            "relationship_status_screen" ->
                Screen(RelationhipStatusFragment(), "relationship_status_viewed")
            else -> null
        }
    }

    /**
     * The event name is tracked when the page is selected, and it is also how pages are told
     * apart, as in the photo page checks.
     */
    data class Screen(val fragment: Fragment, val eventName: String)

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * position indexes the adapter's screens list, so it must lie within 0 until screens.size.
     */
    override fun onPageSelected(position: Int) {
        Analytics.track(registrationAdapter.screens.get(position).eventName)
        Log.e("RegistrationGenderFlow","position="+registrationAdapter.screens.get(position).eventName)
        // The photo page is recognised by its event name, not by its fragment type.
        if (registrationAdapter.screens.get(position).eventName.equals("photo_upload_viewed")){
            invokePhotoGuideLinesEvent()
        }
    }

    /**
     * Both flags are set before postEvent, so any receiver sees them already true.
     */
    fun invokePhotoGuideLinesEvent() {
        InvokePhotoGuideLinesEvent().apply {
            invokePhoto = true
            eventValues = true
            postEvent()
        }
    }

    /**
     * A null fragmentManager fails on the !! as soon as the adapter is constructed.
     */
    class RegistrationAdapter (private val fragmentManager: FragmentManager?) :
        FragmentStatePagerAdapter(fragmentManager!!) {
        /**
         * getItem returns the stored fragment instances rather than creating new ones, and the
         * page count follows the size of this list.
         */
        var screens : List<Screen> = listOf()
        override fun getItem(position: Int): Fragment {
            return screens[position].fragment
        }

        override fun getCount(): Int {
            return screens.size
        }
    }

    companion object
}
