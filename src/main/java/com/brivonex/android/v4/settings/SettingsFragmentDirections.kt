/*
 * Builds the NavDirections objects, the type NavController.navigate accepts, for the actions that
 * leave the settings screen. Most actions carry no arguments and wrap only a fixed action ID in
 * ActionOnlyNavDirections. The webview action holds six values in a private class, whose
 * getArguments packs them into a Bundle under fixed keys. Callers obtain instances only through
 * the companion factory functions.
 */
package com.brivonex.android.v4.settings

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brivonex.android.app.R

class SettingsFragmentDirections {
  /**
   * Holds the webview arguments as values, so two instances with the same URL, title and flags
   * compare equal and hash alike.
   */
  private class ActionSettingsToActionWebview(
    private val url: String,
    private val title: String,
    private val isJsEnabled: Boolean,
    private val isHeadersEnabled: Boolean,
    private val showContactUs: Boolean,
    private val sendUserInfo: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_settings_to_action_webview

    /**
     * Returns a new Bundle on each call, keyed by the parameter names; for example, title is
     * stored under "title".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("title", this.title)
      result.putString("url", this.url)
      result.putBoolean("isJsEnabled", this.isJsEnabled)
      result.putBoolean("isHeadersEnabled", this.isHeadersEnabled)
      result.putBoolean("showContactUs", this.showContactUs)
      result.putBoolean("sendUserInfo", this.sendUserInfo)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionSettingsToActionWebview) return false
      var equalResult: Boolean
      // Fields are compared in declaration order, and the first difference yields false.
      equalResult = if (url != other.url) false
      else if (title != other.title) false
      else if (isJsEnabled != other.isJsEnabled) false
      else if (isHeadersEnabled != other.isHeadersEnabled) false
      else if (showContactUs != other.showContactUs) false
      else if (sendUserInfo != other.sendUserInfo) false
      else true
      return equalResult
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier hash, with each boolean adding 1 or 0. Two instances
      // differing only in sendUserInfo therefore differ by exactly 1.
      var result = url.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (if (isJsEnabled) 1 else 0)
      result = 31 * result + (if (isHeadersEnabled) 1 else 0)
      result = 31 * result + (if (showContactUs) 1 else 0)
      result = 31 * result + (if (sendUserInfo) 1 else 0)
      return result
    }

    override fun toString(): String = "ActionSettingsToActionWebview(url=${url}, title=${title}, isJsEnabled=${isJsEnabled}, isHeadersEnabled=${isHeadersEnabled}, showContactUs=${showContactUs}, sendUserInfo=${sendUserInfo})"
  }

  companion object {
    /**
     * Only url is required. title defaults to the four-letter text "null", not a null value, and
     * every flag defaults to false.
     */
    fun actionSettingsToActionWebview(
      url: String,
      title: String = "null",
      isJsEnabled: Boolean = false,
      isHeadersEnabled: Boolean = false,
      showContactUs: Boolean = false,
      sendUserInfo: Boolean = false
    ): NavDirections = ActionSettingsToActionWebview(url, title, isJsEnabled, isHeadersEnabled,
        showContactUs, sendUserInfo)

    /**
     * Each remaining factory returns directions holding only an action ID, with an empty argument
     * Bundle.
     */
    fun actionSettingsToRatingUs(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_rating_us)

    fun actionSettingsToManageSubscription(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_manage_subscription)

    fun actionSettingsToRestoreSubscription(): NavDirections = ActionOnlyNavDirections(R.id.action_settings_to_restore_subscription)

    fun actionSettingToCancelLooseBenefits(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_cancel_loose_benefits)

    fun actionSettingToAccouunt(): NavDirections = ActionOnlyNavDirections(R.id.action_setting_to_accouunt)
  }
}
