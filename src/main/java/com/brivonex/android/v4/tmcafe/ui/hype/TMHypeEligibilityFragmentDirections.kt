/*
 * Supplies the single action from the eligibility screen to the cafe screen, with no arguments
 * attached.
 */
package com.brivonex.android.v4.tmcafe.ui.hype

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brivonex.android.app.R

class TMHypeEligibilityFragmentDirections private constructor() {
  companion object {
    fun actionTmHypeEligibilityToCafeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tm_hype_eligibility_to_CafeFragment)
  }
}
