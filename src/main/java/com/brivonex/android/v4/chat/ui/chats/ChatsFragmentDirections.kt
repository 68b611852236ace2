/*
 * Builds the NavDirections values that navigate from the chats screen, each pairing a navigation
 * action id with an argument Bundle. Callers use the companion factories. Actions that carry
 * arguments get a private data class whose getArguments writes every field under a fixed string
 * key. The remaining actions use ActionOnlyNavDirections, which carries only the id. Each key must
 * match the name the destination reads; for example, matchId goes under "match_id".
 */
package com.brivonex.android.v4.chat.ui.chats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivonex.android.app.R
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import java.io.Serializable

/**
 * The private constructor stops instances from being made, so the companion functions are the only
 * entry point.
 */
class ChatsFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal arguments compare equal.
   */
  private data class ActionChatsToCafeViewAll(
    val clickAction: String,
    val productAction: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chats_to_cafe_view_all

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("clickAction", this.clickAction)
      result.putString("productAction", this.productAction)
      return result
    }
  }

  private data class ActionNavigationChatsToChatFragment(
    val groupId: String,
    val receiverId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_chats_to_chatFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      result.putString("receiverId", this.receiverId)
      return result
    }
  }

  /**
   * Every parameter has a default, so a call with no arguments still writes empty strings, false
   * flags and a null response into the Bundle.
   */
  private data class ActionNavigationChatsToProfile(
    val matchId: String = "",
    val uuid: String = "",
    val showShimmer: Boolean = false,
    val showToolbar: Boolean = false,
    val showCompatibility: Boolean = false,
    val source: String = "",
    val response: TMCafeCallStartSocketResponse? = null,
    val userStatus: String? = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_chats_to_profile

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key differs from the property name, so the destination reads "match_id".
      result.putString("match_id", this.matchId)
      result.putString("uuid", this.uuid)
      result.putBoolean("showShimmer", this.showShimmer)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("showCompatibility", this.showCompatibility)
      result.putString("source", this.source)
      // The class check picks putParcelable when the response type implements Parcelable and
      // otherwise tries putSerializable. If the type implements neither, "response" is left out of
      // the Bundle. A null response is stored as null under the key.
      if (Parcelable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putParcelable("response", this.response as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
        result.putSerializable("response", this.response as Serializable?)
      }
      // userStatus is nullable and can be stored as null.
      result.putString("userStatus", this.userStatus)
      return result
    }
  }

  private data class ActionNavigationChatsToRevealMatch(
    val source: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_chats_to_reveal_match

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }
  }

  companion object {
    public fun actionChatsToCafeViewAll(clickAction: String, productAction: String): NavDirections
        = ActionChatsToCafeViewAll(clickAction, productAction)

    /**
     * The returned object carries only the action id and no arguments.
     */
    public fun actionNavigationChatsToSparksViewAll(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_chats_to_sparksViewAll)

    public fun actionNavigationChatsToMatchQueueViewAll(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_chats_to_matchQueueViewAll)

    public fun actionNavigationChatsToChatFragment(groupId: String, receiverId: String):
        NavDirections = ActionNavigationChatsToChatFragment(groupId, receiverId)

    /**
     * These defaults mirror the defaults in ActionNavigationChatsToProfile.
     */
    public fun actionNavigationChatsToProfile(
      matchId: String = "",
      uuid: String = "",
      showShimmer: Boolean = false,
      showToolbar: Boolean = false,
      showCompatibility: Boolean = false,
      source: String = "",
      response: TMCafeCallStartSocketResponse? = null,
      userStatus: String? = ""
    ): NavDirections = ActionNavigationChatsToProfile(matchId, uuid, showShimmer, showToolbar,
        showCompatibility, source, response, userStatus)

    public fun actionNavigationChatsToRevealMatch(source: String): NavDirections =
        ActionNavigationChatsToRevealMatch(source)
  }
}
