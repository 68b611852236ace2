package com.brivonex.android.v4.settings.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class AccountSettingFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments; the destination is resolved from this action id in the navigation graph.
     */
    fun actionSettingToCancelLooseBenefits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_to_cancel_loose_benefits)
  }
}
