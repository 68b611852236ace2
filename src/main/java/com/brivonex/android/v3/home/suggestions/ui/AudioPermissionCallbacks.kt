/*
 * Handles the outcome of the microphone permission request for an incoming call. A grant clears
 * the stored once-denied flag and accepts the call; a permanent refusal sets that flag.
 */
package com.brivonex.android.v3.home.suggestions.ui

import com.brivonex.android.v4.other.PermissionCallbacks
import com.brivonex.android.v4.other.setAudioPermissionsOnceDenied
import com.brivonex.android.v4.tmcafe.model.CallStartSocketResponse

class AudioPermissionCallbacks(
    private val response: CallStartSocketResponse,
    private val fragment: SuggestionProfileFragment

) :
    PermissionCallbacks {
    override fun onPermissionGranted() {
        setAudioPermissionsOnceDenied(false)
        // Without a call id there is nothing to accept, so only the flag changes.
        if (response.call_id != null) {
            fragment.tmCafeViewModel.tmCafeCallAccept(response.call_id)
        }
    }

    override fun neverAskAgain() {
        setAudioPermissionsOnceDenied(true)
    }

    override fun permissionDenied() {
        // permission denied
    }
}
