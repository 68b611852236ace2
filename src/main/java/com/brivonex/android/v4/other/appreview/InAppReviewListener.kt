/*
 * Callback that InAppRatingHelper.initialize invokes after the Play review launch task completes.
 */
package com.brivonex.android.v4.other.appreview

interface InAppReviewListener {
    fun onReviewComplete()
}
