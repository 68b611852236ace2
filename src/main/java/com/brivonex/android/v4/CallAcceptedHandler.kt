/*
 * Handles the accept action on an incoming call popup, branching on whether the call routes to
 * chat or to the cafe flow. The activity's notificationResponse holds the clicked call so the
 * result observer can later read the host profile from it. Chat calls go straight to the activity.
 * Cafe calls go through the view model and wait on a LiveData result before navigating to the
 * video call screen. Audio permission is checked first; without it the permission popup is shown
 * and nothing else runs.
 */
package com.brivonex.android.v4

import android.Manifest
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.setAudioPermissionsOnceDenied
import com.brivonex.android.v4.tmcafe.model.TMCafeCallAcceptResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

class CallAcceptedHandler(
    private val mainActivity: TMMainActivity,
) : (TMCafeCallStartSocketResponse) -> Unit {
    override fun invoke(notificationClicked: TMCafeCallStartSocketResponse) {
        // Stored before the permission check, so it remains set after a denial, and the observer
        // below reads host_profile from it.
        mainActivity.notificationResponse = notificationClicked
        VibrationHelper.vibrate(mainActivity)
        // Without record-audio permission the handler stops after showing the popup; when
        // permission is held, the once-denied flag is cleared and the call proceeds.
        if (!isPermissionGiven(mainActivity, Manifest.permission.RECORD_AUDIO)) {
            mainActivity.handlePermissionPopup()
            return
        } else setAudioPermissionsOnceDenied(false)
        mainActivity.releasePlayer()
        notificationClicked.payload?.let { payload ->
            if (payload.call_route_chat) {
                // A null source falls back to AV_CHAT, so only an explicit DATING_COACH source
                // yields the coach match type; any other value is reported as "user".
                val source = payload.source ?: Constants.Source.AV_CHAT
                val matchType = if (source == Constants.Source.DATING_COACH) {
                    mapOf(
                        "match_type" to Constants.Source.DATING_COACH
                    )
                } else {
                    mapOf(
                        "match_type" to "user"
                    )
                }
                mainActivity.acceptChatCall(payload.call_id, source)
                Analytics.track(
                    "chat_incoming_call_action", mapOf(
                        "action" to "accept",
                        "source" to "call_popup"
                    ) + matchType
                )
            } else {
                Analytics.track(
                    "cafe_incoming_call_action", mapOf(
                        "action" to "accept",
                        "source" to "call_popup"
                    )
                )

                val callId = payload.call_id
                if (callId != null) {
                    mainActivity.tmMainViewModel.tmCafeCallAcceptResponse.value = null
                    mainActivity.tmMainViewModel.tmCafeCallAccept(callId, true, false)
                    VibrationHelper.vibrate(mainActivity)
                    // The two checks are independent: a response with success false but a non-null
                    // payload both shows the message, or an empty string if it is null, and
                    // navigates.
                    val callObserver = Observer<TMCafeCallAcceptResponse?> { response ->
                        if (response != null &&!(response.success)) {
                            mainActivity.binding.root.showSnackBar(response.message?:"")
                        }
                        if (response?.payload != null) {
                            // Read before the with block below sets notificationResponse to null,
                            // since the profile is only available there.
                            val profileDetail = mainActivity.notificationResponse?.payload?.host_profile
                            // The timer is passed as a string, and the call starts with the mic
                            // enabled and video disabled.
                            val bundle = bundleOf(
                                "token" to response.payload.token,
                                "roomName" to response.payload.meeting_room_id,
                                "timer" to response.payload.timer.toString(),
                                "isMicEnabled" to true,
                                "isVideoEnabled" to false,
                                "callId" to response.payload.callId,
                                "profileDetail" to profileDetail
                            )
                            with(mainActivity) {
                                // Setting the observed value to null re-delivers null to this same
                                // observer, which then passes neither check, so the navigation is
                                // not repeated.
                                tmMainViewModel.tmCafeCallNotificationAcceptResponse.value = null
                                tmMainViewModel.clearNotificationCallList()
                                notificationResponse = null
                                findNavController(R.id.nav_host_fragment).navigate(
                                    R.id.TMVideoCallFragment,
                                    bundle
                                )
                            }
                        }
                    }
                    // Tied to the activity's lifecycle; each invocation replaces the previous
                    // observer.
                    mainActivity.tmMainViewModel.tmCafeCallNotificationAcceptResponse.removeObservers(mainActivity)
                    mainActivity.tmMainViewModel.tmCafeCallNotificationAcceptResponse.observe(
                        mainActivity,
                        callObserver
                    )
                }
            }
        }
    }
}
