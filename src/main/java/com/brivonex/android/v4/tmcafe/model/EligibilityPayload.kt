/*
 * Groups the eligibility rules with overall eligibility, a reserve-spot flag and header texts;
 * updated_subtitle may be null.
 */
package com.brivonex.android.v4.tmcafe.model

import androidx.annotation.Keep

@Keep
data class EligibilityPayload(
    val eligibility_criteria: List<EligibilityCriteria>,
    val is_user_eligible: Boolean,
    val show_reserve_spot_screen: Boolean,
    val subtitle: String,
    val tagline: String,
    val title: String,
    val updated_subtitle: String?
)
