/*
 * Opens sponsored profile-editing bottom sheets whose titles and cancel behaviour come from server
 * suggestion data. getEditMyProfileData must run first: it copies each matching entry's index,
 * title and cancellable flag into this singleton's fields. The four screen methods later read
 * those fields, log an analytics event and pass the values as arguments to a bottom sheet. Because
 * the object is process-wide, values from one suggestion load stay in effect for every later
 * caller until another load replaces them.
 */
package com.brivonex.android.v3.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditDesignationFragment
import com.brivonex.android.v2.app.home.newmyprofile.designation.EditIncomeFragment
import com.brivonex.android.v2.app.home.newmyprofile.education.EditEducationFragment
import com.brivonex.android.v2.app.home.newmyprofile.hashtags.EditHashTagsFragment
import com.brivonex.android.v2.app.newonboarding.utils.CollectionUtil

object EditProfileInfoUtil {

    private val TAG = "EditProfileInfoUtil"
    
    /**
     * Indices copied from matching suggestion entries. They stay 0 until a match is read, and they
     * keep their last values when later data leaves out that screen.
     */
    var highest_degree_screen = 0
    var hashtag_screen = 0
    var designation_screen = 0
    var professionDetail_Screen = 0
        private set
    /**
     * Cancellable flags and titles keep their default values until getEditMyProfileData fills
     * them, so a screen opened earlier is shown non-cancellable.
     */
    private var highest_degree_screen_isCancelale : Boolean = false
    private var professionDetail_Screen_isCancelale : Boolean = false
    private var designation_screen_isCancelale : Boolean = false
    private var hashtag_screen_isCancelale : Boolean = false
    private var highest_degree_screen_title : String = ""
    private var professionDetail_Screen_title : String = ""
    private var designation_screen_title : String = ""
    private var hashtag_screen_title : String = ""

    /**
     * The animations are set on the transaction, and the arguments and style on the sheet, before
     * show(), because show() adds the sheet with the given tag and commits the transaction. The
     * sheet is nested in the parent's child fragment manager, so it is tied to that parent's
     * lifecycle.
     */
    private fun pushFragmentV2(tag: String, fragment: BottomSheetDialogFragment, args: Bundle, parentFrag : Fragment) {
        val fragmentTransaction: FragmentTransaction = parentFrag.childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_up_anim, R.anim.slide_out_anim)
        fragment.arguments = args
        fragment.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogSuggestion)
        fragment.show(fragmentTransaction, tag)
    }

    /**
     * Each screen method follows the same steps: log the analytics event, then bundle the stored
     * title, the cancellable flag, and a key whose value is the same string as the key.
     */
    fun hashtagScreenTag(fragment: Fragment){
        Analytics.profileAboutMeClicked("hashtag", "sponsored_edit_profile")
        val args = Bundle()
        args.putString("title", hashtag_screen_title)
        args.putString("hashtag_screen_tag", "hashtag_screen_tag")
        args.putBoolean("is_cancellable", hashtag_screen_isCancelale)
        pushFragmentV2("hashtag_screen", EditHashTagsFragment(),args, fragment)
    }

    fun highestDegreeScreen(fragment: Fragment){
        Analytics.profileEducationClicked("sponsored_edit_profile")
        val args = Bundle()
        args.putString("title", highest_degree_screen_title)
        args.putString("highest_degree_screen", "highest_degree_screen")
        args.putBoolean("is_cancellable", highest_degree_screen_isCancelale)

        pushFragmentV2("highest_degree_screen", EditEducationFragment(), args, fragment)
    }

    /**
     * Logs the same work-click event as designationScreen, but opens EditIncomeFragment.
     */
    fun professionDetailScreen(fragment: Fragment){
        Analytics.profileWorkClicked("sponsored_edit_profile")
        val args = Bundle()
        args.putString("title", professionDetail_Screen_title)
        args.putBoolean("is_cancellable", professionDetail_Screen_isCancelale)
        args.putString("professionDetail_Screen", "professionDetail_Screen")
        pushFragmentV2("professionDetail_Screen", EditIncomeFragment(), args, fragment)
    }

    fun designationScreen(fragment: Fragment){
        Analytics.profileWorkClicked("sponsored_edit_profile")
        val args = Bundle()
        args.putString("title", designation_screen_title)
        args.putString("designation_screen", "designation_screen")
        args.putBoolean("is_cancellable", designation_screen_isCancelale)

        pushFragmentV2("designation_screen", EditDesignationFragment(), args, fragment)
    }

    /**
     * For each entry whose screenName exactly matches one of the four names, its index, title and
     * isCancellable overwrite that screen's fields. Names that do not match are ignored, and a
     * later duplicate replaces an earlier one; for example, hashtag_screen entries with index 2
     * and then 5 leave hashtag_screen at 5.
     */
    fun getEditMyProfileData(suggestionData: SuggestionData) {

        Logr.d(TAG, "SuggestionData :" + suggestionData.toJson())

        // If CollectionUtil reports the list empty, no field changes and the values from earlier
        // calls remain.
        if (!CollectionUtil.isEmpty(suggestionData.sponsoredEditProfile)) {
            for (i in 0 until suggestionData.sponsoredEditProfile.size) {
                when(suggestionData.sponsoredEditProfile[i].screenName){
                    "highest_degree_screen" -> {highest_degree_screen = suggestionData.sponsoredEditProfile[i].index
                    highest_degree_screen_title = suggestionData.sponsoredEditProfile[i].title
                    highest_degree_screen_isCancelale = suggestionData.sponsoredEditProfile[i].isCancellable}
                    "hashtag_screen" -> {hashtag_screen =suggestionData.sponsoredEditProfile[i].index
                    hashtag_screen_title = suggestionData.sponsoredEditProfile[i].title
                    hashtag_screen_isCancelale = suggestionData.sponsoredEditProfile[i].isCancellable}
                    "designation_screen" -> {designation_screen = suggestionData.sponsoredEditProfile[i].index
                    designation_screen_title = suggestionData.sponsoredEditProfile[i].title
                    designation_screen_isCancelale = suggestionData.sponsoredEditProfile[i].isCancellable}
                    "professionDetail_Screen" -> {professionDetail_Screen = suggestionData.sponsoredEditProfile[i].index
                    professionDetail_Screen_title = suggestionData.sponsoredEditProfile[i].title
                    professionDetail_Screen_isCancelale = suggestionData.sponsoredEditProfile[i].isCancellable}
                }
            }
        }
        // The logged indices may include defaults or values kept from an earlier call, not only
        // values from this data.
        Logr.d(TAG, "highest_degree_screen: " + highest_degree_screen)
        Logr.d(TAG, "hashtag_screen: " + hashtag_screen)
        Logr.d(TAG, "designation_screen: " + designation_screen)
        Logr.d(TAG, "professionDetail_Screen: " + professionDetail_Screen)

    }
}
