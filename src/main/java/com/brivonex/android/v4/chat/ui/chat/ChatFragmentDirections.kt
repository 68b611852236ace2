/*
 * Builds the navigation action from the chat screen to the profile screen. The companion factory
 * packs its arguments into a private data class, and the navigation framework reads the action id
 * and the argument Bundle from that class. Every parameter has a default, so callers pass only the
 * values that differ.
 */
package com.brivonex.android.v4.chat.ui.chat

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.brivonex.android.app.R
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

import java.io.Serializable

class ChatFragmentDirections private constructor() {
  private data class ActionNavigationChatToProfile(
    val matchId: String = "",
    val uuid: String = "",
    val showShimmer: Boolean = false,
    val showToolbar: Boolean = false,
    val showCompatibility: Boolean = false,
    val source: String = "",
    val response: TMCafeCallStartSocketResponse? = null,
    val userStatus: String? = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_chat_to_profile

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The matchId field is stored under the key match_id, while every other key matches its
      // field name.
      result.putString("match_id", this.matchId)
      result.putString("uuid", this.uuid)
      result.putBoolean("showShimmer", this.showShimmer)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("showCompatibility", this.showCompatibility)
      result.putString("source", this.source)
      // The response is stored as a Parcelable or a Serializable, whichever the class implements,
      // and Parcelable is checked first; if it is neither, no response key is written.
      if (Parcelable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putParcelable("response", this.response as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putSerializable("response", this.response as Serializable?)
      }
      result.putString("userStatus", this.userStatus)
      return result
    }
  }

  companion object {
    fun actionNavigationChatToProfile(
      matchId: String = "",
      uuid: String = "",
      showShimmer: Boolean = false,
      showToolbar: Boolean = false,
      showCompatibility: Boolean = false,
      source: String = "",
      response: TMCafeCallStartSocketResponse? = null,
      userStatus: String? = ""
    ): NavDirections = ActionNavigationChatToProfile(matchId, uuid,
        showShimmer, showToolbar, showCompatibility, source, response, userStatus)
  }
}
