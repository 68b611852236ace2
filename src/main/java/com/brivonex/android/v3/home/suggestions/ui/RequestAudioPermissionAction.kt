/*
 * Asks for the microphone permission on behalf of a call response and hands the outcome to
 * AudioPermissionCallbacks, which may accept the call.
 */
package com.brivonex.android.v3.home.suggestions.ui

import android.Manifest
import com.brivonex.android.v4.other.PermissionHandler
import com.brivonex.android.v4.tmcafe.model.CallStartSocketResponse

class RequestAudioPermissionAction(

    private val fragment: SuggestionProfileFragment,
    private val response: CallStartSocketResponse
) : () -> Unit {
    override fun invoke() {
        // The fragment's request code ties the returning permission result to this request.
        PermissionHandler.requestPermission(
            fragment,
            Manifest.permission.RECORD_AUDIO,
            fragment.AUDIO_PERMISSION_RESULT_CODE,
            AudioPermissionCallbacks(
                response = response,
                fragment = fragment
            )
        )
    }
}
