/*
 * Immutable record bundling a package, its trial banner details, subscription type and payment
 * method for a trial offer.
 */
package com.brivonex.android.v4.packages.data.model

import androidx.annotation.Keep
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PaymentMethods

@Keep
data class TrialPayload(
    val `package`: Package,
    val trial_banner_details: TrialBannerDetails,
    val subscription_type: String,
    val payment_method:PaymentMethods
)
