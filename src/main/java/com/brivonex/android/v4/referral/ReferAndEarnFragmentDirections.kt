/*
 * Supplies the refer-and-earn screen with an argument-free navigation action leading to the redeem
 * cash screen.
 */
package com.brivonex.android.v4.referral

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class ReferAndEarnFragmentDirections {
  companion object {
    public fun actionReferEarnToRedeem(): NavDirections = ActionOnlyNavDirections(R.id.action_refer_earn_to_redeem)
  }
}
