/*
 * Handles the reject action on an incoming call popup. It vibrates, releases the player, logs the
 * rejection, and asks the view model to reject the call. Chat-routed calls go to rejectAVCall and
 * add a match type to the analytics event. All other calls go to callReject.
 */
package com.brivonex.android.v4

import com.brivonex.android.analytics.Analytics
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

class CallRejectedHandler(
    private val mainActivity: TMMainActivity
) : (TMCafeCallStartSocketResponse) -> Unit {
    override fun invoke(onCallRejectedClickedProfile: TMCafeCallStartSocketResponse) {
        VibrationHelper.vibrate(mainActivity)
        mainActivity.releasePlayer()
        onCallRejectedClickedProfile.payload?.let { payload->
            if (payload.call_route_chat) {
                // This is an exact comparison, so a null source or any value other than
                // DATING_COACH is reported as "user".
                val matchType = if (payload.source == Constants.Source.DATING_COACH) {
                    mapOf(
                        "match_type" to Constants.Source.DATING_COACH
                    )
                } else {
                    mapOf(
                        "match_type" to "user"
                    )
                }
                Analytics.track(
                    "chat_incoming_call_action", mapOf(
                        "action" to "reject",
                        "source" to "call_popup"
                    ) + matchType
                )
                // The chat path sends any non-null id, without the isSet check used on the cafe
                // path below.
                if (payload.call_id != null) {
                    mainActivity.tmMainViewModel.rejectAVCall(payload.call_id)
                }
            } else {
                Analytics.track(
                    "cafe_incoming_call_action", mapOf(
                        "action" to "reject",
                        "source" to "call_popup"
                    )
                )
                // The cafe path requires the id to be both non-null and isSet before calling
                // callReject.
                if (payload.call_id != null && payload.call_id.isSet()) {
                    mainActivity.tmMainViewModel.callReject(payload.call_id)
                }
            }
        }
    }

}
