/*
 * Builds the navigation requests for the three screens reachable from the cafe banner. Each
 * private data class pairs one fixed action id with the arguments it writes into a fresh Bundle.
 * Only the companion factory functions create them, and they return them as plain NavDirections. A
 * NavController reads getActionId and getArguments from the returned object when it navigates.
 * Because they are data classes, two requests with equal fields compare equal.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brivonex.android.app.R
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import java.io.Serializable

class CafeFragmentDirections private constructor() {
  /**
   * Every field has a default. A bare factory call sends empty strings, a null response and false
   * flags.
   */
  private data class ActionTmCafeBannerToSuggestionProfile(
    val source: String = "",
    val uuid: String = "",
    val response: TMCafeCallStartSocketResponse? = null,
    val userStatus: String? = "",
    val matchId: String = "",
    val showShimmer: Boolean = false,
    val showToolbar: Boolean = false,
    val showCompatibility: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tm_cafe_banner_to_suggestion_profile

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      result.putString("uuid", this.uuid)
      // The branch is chosen by the declared class, not by the value. A null response is still
      // written under "response" as null. If the class were neither Parcelable nor Serializable,
      // no "response" key would be written.
      if (Parcelable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putParcelable("response", this.response as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putSerializable("response", this.response as Serializable?)
      }
      result.putString("userStatus", this.userStatus)
      // The Bundle key is "match_id", not "matchId". The receiving screen must read that key.
      result.putString("match_id", this.matchId)
      result.putBoolean("showShimmer", this.showShimmer)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("showCompatibility", this.showCompatibility)
      return result
    }
  }

  /**
   * Neither argument has a default, so both keys are always written. This matches
   * CafeOtherViewAllFragmentArgs.fromBundle, which throws if either key is missing or null.
   */
  private data class ActionTmCafeBannerToViewAllFragment(
    val clickAction: String,
    val productAction: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_tm_cafe_banner_to_view_all_fragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("clickAction", this.clickAction)
      result.putString("productAction", this.productAction)
      return result
    }
  }

  /**
   * Omitted values are still written as keys holding null, so the receiver sees the key present
   * with a null value.
   */
  private data class ActionCafeBannerToTMCafeEligibilityFragment(
    val title: String? = null,
    val subTitle: String? = null,
    val tagLine: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cafe_banner_to_TMCafeEligibilityFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("subTitle", this.subTitle)
      result.putString("tagLine", this.tagLine)
      return result
    }
  }

  companion object {
    /**
     * userStatus defaults to an empty string rather than null. It only reaches the Bundle as null
     * when a caller passes null explicitly.
     */
    fun actionTmCafeBannerToSuggestionProfile(
      source: String = "",
      uuid: String = "",
      response: TMCafeCallStartSocketResponse? = null,
      userStatus: String? = "",
      matchId: String = "",
      showShimmer: Boolean = false,
      showToolbar: Boolean = false,
      showCompatibility: Boolean = false
    ): NavDirections = ActionTmCafeBannerToSuggestionProfile(source, uuid, response, userStatus,
        matchId, showShimmer, showToolbar, showCompatibility)

    fun actionTmCafeBannerToViewAllFragment(clickAction: String, productAction: String):
        NavDirections = ActionTmCafeBannerToViewAllFragment(clickAction, productAction)

    fun actionCafeBannerToTMCafeEligibilityFragment(
      title: String? = null,
      subTitle: String? = null,
      tagLine: String? = null
    ): NavDirections = ActionCafeBannerToTMCafeEligibilityFragment(title, subTitle, tagLine)
  }
}
