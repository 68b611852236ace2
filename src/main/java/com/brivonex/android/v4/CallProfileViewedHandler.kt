/*
 * Opens the caller's profile from an incoming call notification, then removes that call from the
 * pending notification list. Chat-routed calls pass isAvChatCall and a source of DATING_COACH or
 * AV_CHAT. Other calls use TM_CAFE. Both branches pass the whole response under "response". When
 * the host uuid is not set, no navigation happens, but the call is still removed.
 */
package com.brivonex.android.v4

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.VibrationHelper
import com.brivonex.android.v4.other.VideoCallSource
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

class CallProfileViewedHandler(
    private val mainActivity: TMMainActivity
) : (TMCafeCallStartSocketResponse) -> Unit {
    override fun invoke(fullDetails: TMCafeCallStartSocketResponse) {
        // Vibration and player release come before the payload check, so they happen even when the
        // payload is null.
        VibrationHelper.vibrate(mainActivity)
        mainActivity.releasePlayer()
        fullDetails.payload?.let { payload ->
            if (payload.host_profile.uuid.isSet()) {
                if (payload.call_route_chat) {
                    // Assigned once in each branch: a set source equal to DATING_COACH maps to
                    // that action, and a missing or other source maps to AV_CHAT.
                    val source: String
                    if (payload.source.isSet()) {
                        // Unlike the accept and reject handlers, this comparison ignores letter
                        // case and checks against VideoCallSource.DATING_COACH.action rather than
                        // Constants.Source.
                        if (payload.source.equals(
                                VideoCallSource.DATING_COACH.action,
                                ignoreCase = true
                            )
                        ) {
                            source = VideoCallSource.DATING_COACH.action
                            Analytics.track(
                                "chat_call_caller_profile_viewed",
                                mapOf(
                                    "match_type" to Constants.Source.DATING_COACH
                                )
                            )
                        } else {
                            source = Constants.Source.AV_CHAT
                            Analytics.track(
                                "chat_call_caller_profile_viewed",
                                mapOf(
                                    "match_type" to "user"
                                )
                            )
                        }
                    } else {
                        source = Constants.Source.AV_CHAT
                        Analytics.track(
                            "chat_call_caller_profile_viewed",
                            mapOf(
                                "match_type" to "user"
                            )
                        )
                    }
                    // Besides the source, the profile receives the full response, the host uuid, a
                    // null userStatus, and flags for compatibility display and notification
                    // origin.
                    mainActivity.findNavController(R.id.nav_host_fragment).navigate(
                        R.id.profileFragment, bundleOf(
                            "isAvChatCall" to true,
                            "source" to source, "response" to fullDetails,
                            "uuid" to payload.host_profile.uuid,
                            "userStatus" to null,
                            "showCompatibility" to true,
                            "callFromNotification" to true
                        )
                    )
                } else {
                    Analytics.track("cafe_caller_profile_viewed")
                    mainActivity.findNavController(R.id.nav_host_fragment).navigate(
                        R.id.profileFragment, bundleOf(
                            "source" to Constants.Source.TM_CAFE, "response" to fullDetails,
                            "uuid" to payload.host_profile.uuid,
                            "userStatus" to null,
                            "showCompatibility" to true,
                            "callFromNotification" to true
                        )
                    )
                }
            }
            // Runs after either branch and even when the uuid is not set, so the entry is removed
            // whenever a call id is present.
            if (payload.call_id != null)mainActivity.tmMainViewModel.removeCallFromNotificationList(payload.call_id)
        }

    }
}
