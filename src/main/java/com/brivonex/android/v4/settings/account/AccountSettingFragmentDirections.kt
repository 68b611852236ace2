package com.brivonex.android.v4.settings.account

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class AccountSettingFragmentDirections private constructor() {
  private data class ActionSettingToCancelLooseBenefits(
    val type: String = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_setting_to_cancel_loose_benefits

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("type", this.type)
      return result
    }
  }

  companion object {
    /**
     * The destination is resolved from this action id in the navigation graph; type is its
     * "type" argument.
     */
    fun actionSettingToCancelLooseBenefits(type: String = "null"): NavDirections =
        ActionSettingToCancelLooseBenefits(type)
  }
}
