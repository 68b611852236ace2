/*
 * Builds argument-free NavDirections for the two actions used by the manage screen. The private
 * constructor means they are reached only through the companion functions.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class ManageSubscriptionFragmentDirections private constructor() {
    companion object {
        fun actionManageToAccountSubscription(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_manage_to_account_subscription)
        }

        fun actionAccountToPremiumSubscription(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_account_to_premium_subscription)
        }
    }
}
