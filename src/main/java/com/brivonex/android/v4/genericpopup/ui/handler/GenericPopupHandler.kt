/*
 * Routes a server-sent popup to how it is shown by comparing the popup style's name with each
 * PopupTypeEnum entry's packageName. Both store-review styles call UiUtils.forceHide on the
 * activity and then hand off to InAppRatingHelper. The bottom-sheet style builds a
 * GenericPopupBottomSheet and shows it on the activity's support fragment manager. The full-screen
 * style gets no action here.
 */
package com.brivonex.android.v4.genericpopup.ui.handler

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.brivonex.android.app.utility.UiUtils
import com.brivonex.android.v4.genericpopup.enum_.PopupTypeEnum
import com.brivonex.android.v4.genericpopup.model.PopUpResponseData
import com.brivonex.android.v4.genericpopup.ui.variants.GenericPopupBottomSheet
import com.brivonex.android.v4.other.appreview.InAppRatingHelper

//used to handle any type of Generic Popup
object GenericPopupHandler {


    /**
     * helps in launching the popup
     */
    fun launch(
        activity: AppCompatActivity,
        controller: NavController?,
        genericPopupResponse: PopUpResponseData,
        source: String
    ) {
        // The match is on this name string rather than on an enum value, so a name equal to no
        // packageName falls through the when and nothing is launched.
        val packageNameEnum = genericPopupResponse.popupStyle.name
        when (packageNameEnum) {
            PopupTypeEnum.FullScreenGeneric.packageName -> {
            } //do nothing
            PopupTypeEnum.StoreReview.packageName -> {
                UiUtils.forceHide(activity)
                InAppRatingHelper.initialize(activity)
            }
            PopupTypeEnum.CustomStoreReview.packageName -> {
                UiUtils.forceHide(activity)
                // Title and subtitle go through safe calls, so either header arrives as null when
                // the payload or that field is absent.
                InAppRatingHelper.performCustomReviewBasedOnStyle(
                    style = genericPopupResponse.popupStyle.type,
                    activity = activity,
                    mainHeader = genericPopupResponse.genericPopupPayload?.title?.title,
                    subHeader = genericPopupResponse.genericPopupPayload?.subtitle1?.title
                )
            }
            PopupTypeEnum.BottomSheetGeneric.packageName -> {
                val sheet = GenericPopupBottomSheet.newInstance(
                    source = source,
                    genericPopupResponse = genericPopupResponse
                )
                // The sheet's class name is used as the fragment tag.
                sheet.show(
                    activity.supportFragmentManager,
                    GenericPopupBottomSheet::class.java.name
                )
            }
        }
    }

}
