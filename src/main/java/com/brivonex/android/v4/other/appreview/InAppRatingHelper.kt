/*
 * Picks and starts a rating experience from a style string: the Play in-app review sheet, the Play
 * Store listing, or a dialog fragment asking for a thumbs-up or star rating that is handed a
 * redirect value. performCustomReviewBasedOnStyle is the entry point; it compares the style with
 * the packageName of PopupTypeEnum entries and hands off to initialize, ActivityHandler or one of
 * the two private dialog builders. initialize is asynchronous, so its listener fires later, after
 * both Play Core tasks finish.
 */
package com.brivonex.android.v4.other.appreview

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivonex.android.app.utility.ActivityHandler
import com.brivonex.android.v4.genericpopup.enum_.PopupTypeEnum
import com.brivonex.android.v4.ratingus.ui.main.view.RatingUsFragment
import com.brivonex.android.v4.thumsupscreen.main.view.ThumpsUpGenericScreen

object InAppRatingHelper {

    /**
     * Runs the two Play Core steps in order, because launchReviewFlow needs the ReviewInfo that
     * requestReviewFlow produces. If the request fails, nothing is shown and the listener is never
     * called.
     */
    fun initialize(activity: Activity, listener: InAppReviewListener? = null) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if(task.isSuccessful) {

                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)

                // Runs when the launch task completes; the Play review API does not report whether
                // the user actually rated.
                flow.addOnCompleteListener {
                    if (it.isComplete) {
                        listener?.onReviewComplete()
                    }
                }
            }
        }
    }

    private fun openStandardInAppFlowWithRedirection(
        ratingUsHeader: String?,
        redirectFlow: String?,
        activity: AppCompatActivity
    ) {
        val dialog: RatingUsFragment =
            RatingUsFragment.newInstance(
                ratingUsHeader,
                "in_app",
                redirectFlow,
            )
        dialog.show(activity.supportFragmentManager, "RatingUsFragment")
    }

    private fun openThumpsUpFlowWithRedirection(
        mainHeader:String?,
        subHeader:String?,
        redirectFlow: String?,
        activity: AppCompatActivity
    ) {
        val dialog: ThumpsUpGenericScreen =
            ThumpsUpGenericScreen.newInstance(
                mainHeader,
                subHeader,
                "thumps_up",
                redirectFlow,
            )
        dialog.show(activity.supportFragmentManager, "RatingUsFragment")
    }

    /**
     * Each dialog style pairs a layout (thumbs-up or stars) with a redirect value of
     * external_rating, internal_rating or no_rating. Star dialogs receive only mainHeader, and
     * subHeader reaches thumbs-up dialogs only. Example: ThumpsUpWithInternal opens
     * ThumpsUpGenericScreen with internal_rating.
     */
    fun performCustomReviewBasedOnStyle(
        style: String?,
        mainHeader: String?,
        subHeader: String?,
        activity: AppCompatActivity
    ) {
        Log.e("InAppRatingHelper", style.toString())
        // A null style or one matching no packageName falls through every branch to the final Play
        // Store launch; the in-app branch passes no listener, so its completion is not reported.
        if (style == PopupTypeEnum.StyleInApp.packageName) {
            // in built rating
            initialize(activity)
        } else if (style == PopupTypeEnum.StyleExternal.packageName) {
            // rating on the Play Store
            ActivityHandler.launchPlayStoreBrivonex(activity)
        } else if (style == PopupTypeEnum.ThumpsUpWithExternal.packageName) {
            openThumpsUpFlowWithRedirection(
                mainHeader,
                subHeader,
                "external_rating",
                activity
            )
        } else if (style == PopupTypeEnum.ThumpsUpWithInternal.packageName) {
            openThumpsUpFlowWithRedirection(
                mainHeader,
                subHeader,
                "internal_rating",
                activity
            )
        } else if (style == PopupTypeEnum.StarsRatingWithExternal.packageName) {
            openStandardInAppFlowWithRedirection(
                mainHeader,
                "external_rating",
                activity
            )
        } else if (style == PopupTypeEnum.StarsRatingWithInternal.packageName) {
            openStandardInAppFlowWithRedirection(
                mainHeader,
                "internal_rating",
                activity
            )
        } else if (style == PopupTypeEnum.StarsRatingOnly.packageName) {
            openStandardInAppFlowWithRedirection(
                mainHeader,
                "no_rating",
                activity
            )
        } else if (style == PopupTypeEnum.ThumpsUpRatingOnly.packageName) {
            openThumpsUpFlowWithRedirection(
                mainHeader,
                subHeader,
                "no_rating",
                activity
            )
        } else {
            ActivityHandler.launchPlayStoreBrivonex(activity)
        }
    }

}
