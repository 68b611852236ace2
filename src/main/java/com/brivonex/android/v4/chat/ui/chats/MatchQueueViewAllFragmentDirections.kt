/*
 * Builds the navigation action from the match-queue view-all screen to the chat screen. It carries
 * groupId and receiverId in a Bundle under those exact keys, which the destination must read back.
 * The action object compares and hashes by its class and both ids, so two actions with equal ids
 * are equal.
 */
package com.brivonex.android.v4.chat.ui.chats

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class MatchQueueViewAllFragmentDirections {
  companion object {
    fun actionNavigationMatchQueueToChatFragment(groupId: String, receiverId: String):
        NavDirections = ActionNavigationMatchQueueToChatFragment(groupId, receiverId)
  }

  private class ActionNavigationMatchQueueToChatFragment(
    private val groupId: String,
    private val receiverId: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_navigation_matchQueue_to_chatFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      result.putString("receiverId", this.receiverId)
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other::class != this::class) {
        return false
      }
      other as ActionNavigationMatchQueueToChatFragment
      if (groupId != other.groupId) {
        return false
      }
      if (receiverId != other.receiverId) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Combines both ids with the usual 31 multiplier. This keeps hashCode consistent with
      // equals, which compares the same two fields.
      var result = groupId.hashCode()
      result = 31 * result + receiverId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionNavigationMatchQueueToChatFragment(groupId=${groupId}, receiverId=${receiverId})"
  }
}
