/*
 * Builds the navigation action from the rating screen to the report screen. The class cannot be
 * instantiated, so the companion factory is its only entry point. That factory returns a private
 * data class, which supplies the action id and packs its five values into a Bundle.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.rating

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class CafeRatingConfirmationFragmentDirections private constructor() {
  /**
   * The class is private, so callers see only the NavDirections interface returned by the factory.
   */
  private data class ActionRatingToReportScreen(
    val userId: String?,
    val callId: String?,
    val isAvChatCall: Boolean,
    val source: String,
    val isFromRateCall: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionRatingToReportScreen

    /**
     * A new Bundle is built on each call. Its keys must match the argument names the report
     * destination reads. userId and callId may be stored as null strings.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userId", this.userId)
      result.putString("callId", this.callId)
      result.putBoolean("isAvChatCall", this.isAvChatCall)
      result.putString("source", this.source)
      result.putBoolean("isFromRateCall", this.isFromRateCall)
      return result
    }
  }

  companion object {
    fun actionRatingToReportScreen(
      userId: String?,
      callId: String?,
      isAvChatCall: Boolean,
      source: String,
      isFromRateCall: Boolean
    ): NavDirections = ActionRatingToReportScreen(userId, callId, isAvChatCall, source,
        isFromRateCall)
  }
}
