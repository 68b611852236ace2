/*
 * Builds Notice objects for the microphone-permission dialogs as Context extensions, reading every
 * label from string resources so each text follows the device language.
 */
package com.brivonex.android.v4.tmcafe

import android.content.Context
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.newonboarding.model.Notice

object TMCafeConstants {
    /**
     * Builds the notice for a permanently denied permission, which has no header and pairs a
     * Settings button with a cancel button.
     */
    fun Context.getPermanentlyDenyMicrophonePermissionNoticeObj() : Notice{
        val detectedBug = Notice()
        detectedBug.setTitle(getString(R.string.string_section_microphone_permission_prermanently_denied_title))
        detectedBug.setButton(getString(R.string.settings))
        detectedBug.setCancellableButtonText(getString(R.string.cancel))
        return detectedBug
    }
    /**
     * Builds the notice for a permission that can still be requested, which has a header and a
     * grant button.
     */
    fun Context.askPermissionForMicrophoneNoticeObj() : Notice {
        val detectedBug = Notice()
        detectedBug.setHeader(getString(R.string.string_section_grant_permission_header))
        detectedBug.setTitle(getString(R.string.string_section_grant_permission_header_title))
        detectedBug.setButton(getString(R.string.string_section_grant_permission_btn_title))
        detectedBug.setCancellableButtonText(getString(R.string.cancel))
        return detectedBug
    }
}
