/*
 * Provides the action-only NavDirections that take this sheet to the subscription feedback
 * destination, with no arguments.
 */
package com.brivonex.android.v4.settings.subscription.main.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class CancelSubscriptionBottomSheetFragmentDirections {
    companion object {
        fun actionAccountToSubscriptionFeedback(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_subscription_feedback)
    }
}
