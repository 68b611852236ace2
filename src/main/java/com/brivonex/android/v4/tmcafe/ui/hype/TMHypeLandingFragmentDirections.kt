/*
 * Builds the actions that leave the landing screen. Three carry only an action id. The eligibility
 * action packs its three strings into a Bundle under the keys title, subTitle and tagLine, which
 * TMHypeEligibilityFragmentArgs.fromBundle reads back. Equality and hashing over the strings make
 * two identical eligibility actions compare equal.
 */
package com.brivonex.android.v4.tmcafe.ui.hype

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brivonex.android.app.R

class TMHypeLandingFragmentDirections private constructor() {
  companion object {
    fun actionTmLandingFragmentToDateRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tmLandingFragment_to_DateRequest)

    fun actionTmLandingFragmentToTMCafeEligibilityFragment(
      title: String?,
      subTitle: String?,
      tagLine: String?,
    ): NavDirections =
        ActionTmLandingFragmentToTMCafeEligibilityFragment(title, subTitle, tagLine)

    fun actionTmLandingFragmentToAppealFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tmLandingFragment_to_appeal_fragment)

    fun actionTmLandingFragmentToAvaiableUsersOnCafe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tmLandingFragment_to_AvaiableUsersOnCafe)
  }

  private class ActionTmLandingFragmentToTMCafeEligibilityFragment(
    private val title: String? = null,
    private val subTitle: String? = null,
    private val tagLine: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tmLandingFragment_to_TMCafeEligibilityFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putString stores null values too, so the key is present, the reader's containsKey check
      // passes, and it still yields null.
      result.putString("title", this.title)
      result.putString("subTitle", this.subTitle)
      result.putString("tagLine", this.tagLine)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Exact class match: null or another type is never equal.
      if (javaClass != other?.javaClass) return false

      other as ActionTmLandingFragmentToTMCafeEligibilityFragment

      if (title != other.title) return false
      if (subTitle != other.subTitle) return false
      if (tagLine != other.tagLine) return false

      return true
    }

    override fun hashCode(): Int{
      // Same 31-based combination as the arguments class; all three null gives 0.
      var result = title?.hashCode() ?: 0
      result = 31 * result + (subTitle?.hashCode() ?: 0)
      result = 31 * result + (tagLine?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String{
      return "ActionTmLandingFragmentToTMCafeEligibilityFragment(title=$title, subTitle=$subTitle, tagLine=$tagLine)"
    }
  }
}
