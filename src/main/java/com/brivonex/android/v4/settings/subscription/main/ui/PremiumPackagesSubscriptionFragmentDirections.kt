/*
 * Supplies the argument-less navigation action from the subscription screen to the cancel-benefits
 * destination.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

/**
 * The private constructor leaves the companion function as the only way to get this action.
 */
class PremiumPackagesSubscriptionFragmentDirections private constructor() {
  companion object {
    fun actionAccountToCancelLooseBenefits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_to_cancel_loose_benefits)
  }
}
