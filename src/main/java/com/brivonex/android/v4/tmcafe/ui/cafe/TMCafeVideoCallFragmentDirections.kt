/*
 * Builds the action from the video call screen to the report screen with its five arguments,
 * through a factory that has no defaults.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivonex.android.app.R

class TMCafeVideoCallFragmentDirections private constructor() {
    private data class ActionVideoCallToReportScreen(
        val userId: String?,
        val callId: String?,
        val isAvChatCall: Boolean,
        val source: String,
        val isFromRateCall: Boolean,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionVideoCallToReportScreen

        /**
         * A null userId or callId is stored as a null string under its key rather than left out,
         * so all five keys are always present.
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
        /**
         * Returns the private data class typed as NavDirections, so callers can build this action
         * only through this factory.
         */
        fun actionVideoCallToReportScreen(
            userId: String?,
            callId: String?,
            isAvChatCall: Boolean,
            source: String,
            isFromRateCall: Boolean,
        ): NavDirections = ActionVideoCallToReportScreen(userId, callId, isAvChatCall,
                source, isFromRateCall)
    }
}
