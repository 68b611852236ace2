/*
 * Builds the navigation action from the date-request screen to the suggestion profile, along with
 * its arguments. The companion factory fills in defaults and wraps the values in a private data
 * class. The navigation component asks that object for the action id, and for a Bundle built by
 * getArguments.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.brivonex.android.app.R
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import java.io.Serializable

class TMCafeDateRequestDirections private constructor() {
    private data class ActionDateRequestToSuggestionProfile(
        val source: String = "",
        val uuid: String = "",
        val response: TMCafeCallStartSocketResponse? = null,
        val userStatus: String? = "",
        val matchId: String = "",
        val showShimmer: Boolean = false,
        val showToolbar: Boolean = false,
        val showCompatibility: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_date_Request_to_suggestion_profile

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("source", this.source)
            result.putString("uuid", this.uuid)
            // The response is stored as Parcelable if its class implements Parcelable, otherwise
            // as Serializable; if it is neither, no "response" key is written.
            if (Parcelable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
                result.putParcelable("response", this.response)
            } else if (Serializable::class.java.isAssignableFrom(TMCafeCallStartSocketResponse::class.java)) {
                result.putSerializable("response", this.response as Serializable?)
            }
            result.putString("userStatus", this.userStatus)
            // matchId goes under the snake-case key "match_id", unlike the other camel-case keys.
            result.putString("match_id", this.matchId)
            result.putBoolean("showShimmer", this.showShimmer)
            result.putBoolean("showToolbar", this.showToolbar)
            result.putBoolean("showCompatibility", this.showCompatibility)
            return result
        }
    }

    companion object {
        /**
         * Every argument has a default, so callers name only what they need. TMCafeDateRequest
         * passes uuid, source and showCompatibility = true, and passes null for response and for
         * userStatus, which overrides the "" default.
         */
        fun actionDateRequestToSuggestionProfile(
            source: String = "",
            uuid: String = "",
            response: TMCafeCallStartSocketResponse? = null,
            userStatus: String? = "",
            matchId: String = "",
            showShimmer: Boolean = false,
            showToolbar: Boolean = false,
            showCompatibility: Boolean = false,
        ): NavDirections = ActionDateRequestToSuggestionProfile(source, uuid, response, userStatus,
                matchId, showShimmer, showToolbar, showCompatibility)
    }
}
