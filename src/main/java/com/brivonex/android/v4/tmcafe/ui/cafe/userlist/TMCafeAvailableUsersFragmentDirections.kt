/*
 * Builds the NavDirections, meaning an action id plus an argument Bundle, for the three
 * navigations out of the cafe available-users screen. Both argument classes are private, so the
 * companion factory functions are the only way to create them. Each class gives value equality and
 * hashing over all of its arguments, so two directions built with the same values compare equal.
 * The date-requests action carries no arguments and uses ActionOnlyNavDirections.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.userlist

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.brivonex.android.app.R
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

import java.io.Serializable

class TMCafeAvailableUsersFragmentDirections {
  /**
   * Every parameter has a default, so callers can supply only some of them; a missing argument
   * becomes an empty string, false or null.
   */
  private class ActionTmCafeToSuggestionProfile(
    private val source: String = "",
    private val uuid: String = "",
    private val response: TMCafeCallStartSocketResponse? = null,
    private val userStatus: String? = "",
    private val matchId: String = "",
    private val showShimmer: Boolean = false,
    private val showToolbar: Boolean = false,
    private val showCompatibility: Boolean = false
  ) : NavDirections {
    override public fun getActionId(): Int = R.id.action_tm_cafe_to_suggestion_profile

    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      result.putString("uuid", this.uuid)
      // The check is made on the declared class, not the instance, so a null response is still
      // stored under "response". If the class is neither Parcelable nor Serializable, the key is
      // left out entirely.
      if (Parcelable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putParcelable("response", this.response as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putSerializable("response", this.response as Serializable?)
      }
      result.putString("userStatus", this.userStatus)
      // Stored under "match_id" rather than the property name, so the receiving destination must
      // read that key.
      result.putString("match_id", this.matchId)
      result.putBoolean("showShimmer", this.showShimmer)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("showCompatibility", this.showCompatibility)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // The type check also rules out the other private directions class, even though both share
      // the NavDirections interface.
      if (other == null || other !is ActionTmCafeToSuggestionProfile) {
        return false
      }

      if (source != other.source) {
        return false
      }
      if (uuid != other.uuid) {
        return false
      }
      if (response != other.response) {
        return false
      }
      if (userStatus != other.userStatus) {
        return false
      }
      if (matchId != other.matchId) {
        return false
      }
      if (showShimmer != other.showShimmer) {
        return false
      }
      if (showToolbar != other.showToolbar) {
        return false
      }
      if (showCompatibility != other.showCompatibility) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Standard 31-multiplier combination in the same field order as equals, so equal objects
      // hash equally.
      var result = source.hashCode()
      result = 31 * result + uuid.hashCode()
      // Kotlin's nullable hashCode returns 0 for null, so a null response or userStatus does not
      // throw.
      result = 31 * result + response.hashCode()
      result = 31 * result + userStatus.hashCode()
      result = 31 * result + matchId.hashCode()
      // booleans hash as 1 or 0
      result = 31 * result + (if (showShimmer) 1 else 0)
      result = 31 * result + (if (showToolbar) 1 else 0)
      result = 31 * result + (if (showCompatibility) 1 else 0)
      return result
    }

    public override fun toString(): String {
      return "ActionTmCafeToSuggestionProfile(source=$source, uuid=$uuid, response=$response, userStatus=$userStatus, matchId=$matchId, showShimmer=$showShimmer, showToolbar=$showToolbar, showCompatibility=$showCompatibility)"
    }
  }

  private class ActionTmCafeToSpeedDate(
    private val source: String = ""
  ) : NavDirections {
    /**
     * Carries only the source argument.
     */
    override public fun getActionId(): Int = R.id.action_tm_cafe_to_speed_date

    override public fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is ActionTmCafeToSpeedDate) {
        return false
      }

      if (source != other.source) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Equal to the hash of source, matching equals, which compares only that field.
      var result = source.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionTmCafeToSpeedDate(source=$source)"
    }
  }

  public companion object {
    /**
     * Passes every argument straight to the private class, in the same order as its constructor.
     */
    public fun actionTmCafeToSuggestionProfile(
      source: String = "",
      uuid: String = "",
      response: TMCafeCallStartSocketResponse? = null,
      userStatus: String? = "",
      matchId: String = "",
      showShimmer: Boolean = false,
      showToolbar: Boolean = false,
      showCompatibility: Boolean = false
    ): NavDirections = ActionTmCafeToSuggestionProfile(source,
        uuid, response, userStatus, matchId, showShimmer, showToolbar, showCompatibility)

    public fun actionTmCafeToDateRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tm_cafe_to_date_requests)

    /**
     * Unlike the profile factory, source has no default and must be given.
     */
    public fun actionTmCafeToSpeedDate(source: String): NavDirections =
        ActionTmCafeToSpeedDate(source)
  }
}
