/*
 * Runs the request flow for one runtime permission inside a fragment. handlePermission first
 * checks whether the permission is already held. If not, it shows a PermissionBottomSheet, and
 * that sheet's positive button either launches the system request or opens the settings screen.
 * The system result callback stores a per-permission boolean through SharedPrefManager, and that
 * boolean decides which Notice text and which positive action the next sheet uses. Camera and
 * audio outcomes are sent to Analytics tagged "custom" or "system". The launcher is registered
 * while the object is constructed, so the handler has to be created early in the fragment's
 * lifecycle, as AndroidX requires for registerForActivityResult.
 */
package com.brivonex.android.v4.tmcafe.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.v2.app.newonboarding.model.Notice
import com.brivonex.android.v2.data.SharedPrefManager
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.other.PermissionBottomSheet
import com.brivonex.android.v4.other.isPermissionGiven
import com.brivonex.android.v4.other.openSettingsScreen
import com.brivonex.android.v4.other.shouldAskRotationalPermission

class AppPermissionHandler(
        private val activity: Activity,
        private val fragment: Fragment,
        private val context: Context,
        private val permission: PermissionType,
        private val onPermissionGranted: () -> Unit,
        private val onPermissionAlreadyGranted: (() -> Unit)? = null
){


    /**
     * Holds only the chosen permission string, yet it is an array because isPermissionGiven and
     * the RequestMultiplePermissions launcher both take one.
     */
    private var REQUIRED_PERMISSIONS =  arrayOf(permission.type)
    /**
     * Names the preference key that holds the denied flag, so each PermissionType keeps its own
     * flag; `permission` is a constructor property, so it is already set here.
     */
    private var preferenceNameForPermanentlyDeniedPermission: String = getPreferenceNameForAlreadyDenied()

    enum class PermissionType(val type: String) {
        CAMERA(Manifest.permission.CAMERA),
        RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),
        BLUETOOTH(Manifest.permission.BLUETOOTH)
    }

    /**
     * The callback runs the body once per entry in the result map, which is one pass for the
     * single requested permission. A grant clears the flag and calls onPermissionGranted. On a
     * denial where shouldAskRotationalPermission returns true, handlePermission shows the custom
     * sheet again. Otherwise the flag is set to true, so the next handlePermission shows the
     * settings wording and askPermission opens settings instead of the system dialog.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.forEach {
                    if (it.value) {
                        setCameraPermissionDeniedOnce(false)
                        onPermissionGranted()
                        permissionGranted("system")
                    } else {
                        if(activity.shouldAskRotationalPermission(it.key))
                        {
                            handlePermission()
                            permissionNotGranted("system")
                        }
                        else{
                            setCameraPermissionDeniedOnce(true)
                            permissionNotGranted("system")
                        }
                    }
            }
        }

    /**
     * This is the entry point. When the permission is already held it calls only the optional
     * onPermissionAlreadyGranted and never onPermissionGranted, so a null callback means nothing
     * visible happens. Otherwise the stored flag picks the settings Notice (true) or the first-ask
     * Notice (false).
     */
    internal fun handlePermission() {
        if (isPermissionGiven(REQUIRED_PERMISSIONS)) {
            onPermissionAlreadyGranted?.invoke()
        }
        else{
            openPermissionBottomSheet(if (isPermissionDeniedOnce()) askPermissionWhenCompletelyDenyObj()
            else askPermissionObj())
        }
    }

    /**
     * A positive click logs "on"/"custom" before the system dialog or settings screen returns any
     * answer. The "viewed" event is logged right after show is called, whatever the user then
     * does.
     */
    private fun openPermissionBottomSheet(notice: Notice) {
        PermissionBottomSheet(notice, getPermissionIcon(), onPositiveClicked = {
            askPermission()
            permissionGranted("custom")
        }, onNegativeClicked = {
            permissionNotGranted("custom")

        }).apply {
            show(
                fragment.childFragmentManager,
                PermissionBottomSheet::class.java.name
            )
        }
        permissionPopupViewed("custom")
    }

    /**
     * BLUETOOTH falls into the empty else branch, so it produces no event here, in
     * permissionGranted or in permissionPopupViewed.
     */
    private fun permissionNotGranted(popup_style: String) {
        when(permission)
        {
            PermissionType.CAMERA -> {
                Analytics.track("video_permission", mapOf("permission" to "off", "popup_style" to popup_style))
            }
            PermissionType.RECORD_AUDIO -> {
                Analytics.track("audio_permission", mapOf("permission" to "off", "popup_style" to popup_style))
            }
            else->{}
        }
    }

    private fun permissionGranted(popup_style: String) {
        when(permission)
        {
            PermissionType.CAMERA -> {
                Analytics.track("video_permission", mapOf("permission" to "on", "popup_style" to popup_style))
            }
            PermissionType.RECORD_AUDIO -> {
                Analytics.track("audio_permission", mapOf("permission" to "on", "popup_style" to popup_style))
            }
            else -> {}
        }
    }

    private fun permissionPopupViewed(popup_style: String) {
        when(permission)
        {
            PermissionType.CAMERA -> {
                Analytics.track("permission_popup_viewed", mapOf("popup" to "video", "popup_style" to popup_style))
            }
            PermissionType.RECORD_AUDIO -> {
                Analytics.track("permission_popup_viewed", mapOf("popup" to "audio", "popup_style" to popup_style))
            }
            else->{}
        }
    }

    /**
     * The settings branch sends nothing through requestPermissionLauncher. A permission granted in
     * settings therefore does not reach onPermissionGranted from here; a later handlePermission
     * call reports it through onPermissionAlreadyGranted.
     */
    private fun askPermission()
    {
        if(isPermissionDeniedOnce())
            context.openSettingsScreen()
        else
        {
            requestPermissionLauncher.launch(REQUIRED_PERMISSIONS)
            permissionPopupViewed("system")
        }
    }

    /**
     * Reads the flag that the launcher callback writes under this handler's own key.
     */
    private fun isPermissionDeniedOnce(): Boolean {
        return SharedPrefManager.newInstance().getBoolean(preferenceNameForPermanentlyDeniedPermission)
    }

    /**
     * These Notices have no header, unlike those from askPermissionObj, and their button text is
     * "settings", which matches askPermission opening the settings screen when the flag is set.
     * BLUETOOTH shares the RECORD_AUDIO strings. The RECORD_AUDIO and BLUETOOTH branches resolve
     * strings through the fragment, while CAMERA uses the context.
     */
    private fun askPermissionWhenCompletelyDenyObj(): Notice {
        return when(permission)
        {
            PermissionType.CAMERA -> {
                Notice().apply {
                    //This Object will be used when permanently denied for showing the texts
                    title = context.getString(R.string.string_section_camera_permission_prermanently_denied_title)
                    button = context.getString(R.string.settings)
                    cancellableButtonText = context.getString(R.string.cancel)
                }
            }
            PermissionType.RECORD_AUDIO -> {
                Notice().apply {
                    title = fragment.getString(R.string.string_section_microphone_permission_prermanently_denied_title)
                    button = fragment.getString(R.string.settings)
                    cancellableButtonText = fragment.getString(R.string.cancel)
                }
            }
            PermissionType.BLUETOOTH -> {
                Notice().apply {
                    title = fragment.getString(R.string.string_section_microphone_permission_prermanently_denied_title)
                    button = fragment.getString(R.string.settings)
                    cancellableButtonText = fragment.getString(R.string.cancel)
                }
            }
        }
    }

    /**
     * These are the first-ask texts, used while the denied flag is false. Their button label is
     * the grant-permission string, and tapping it leads to the system request.
     */
    private fun askPermissionObj(): Notice {
        return when(permission)
        {
            PermissionType.CAMERA -> {
                Notice().apply {
                    header = context.getString(R.string.sring_section_permission_camera_header)
                    title = context.getString(R.string.string_section_permission_camera_title)
                    button = context.getString(R.string.string_section_grant_permission_btn_title)
                    cancellableButtonText = context.getString(R.string.cancel)
                }
            }
            PermissionType.RECORD_AUDIO -> {
                Notice().apply {
                    header = context.getString(R.string.string_section_grant_permission_header)
                    title = context.getString(R.string.string_section_grant_permission_header_title)
                    button = context.getString(R.string.string_section_grant_permission_btn_title)
                    cancellableButtonText = context.getString(R.string.cancel)
                }
            }
            PermissionType.BLUETOOTH -> {
                Notice().apply {
                    header = context.getString(R.string.string_section_grant_permission_header)
                    title = context.getString(R.string.string_section_grant_bluetooth_permission_header_title)
                    button = context.getString(R.string.string_section_grant_permission_btn_title)
                    cancellableButtonText = context.getString(R.string.cancel)
                }
            }
        }
    }

    /**
     * It writes the key from getPreferenceNameForAlreadyDenied, so it covers whichever
     * PermissionType this handler was built with, not only the camera. A grant resets the flag to
     * false, so a later revoke starts again from the first-ask sheet.
     */
    private fun setCameraPermissionDeniedOnce(isDenied: Boolean) {
        SharedPrefManager.newInstance().saveBoolean(preferenceNameForPermanentlyDeniedPermission, isDenied)
    }

    /**
     * The when is exhaustive over the enum, so adding a PermissionType constant fails to compile
     * until a key is mapped here, in getPermissionIcon and in both Notice builders.
     */
    private fun getPreferenceNameForAlreadyDenied(): String {
        return when (permission)
        {
            PermissionType.CAMERA -> Constants.PermissionFirstTimeDenied.VIDEO_PERMISSION_NEVER_ASK
            PermissionType.RECORD_AUDIO -> Constants.PermissionFirstTimeDenied.AUDIO_RECORD_PERMISSION_NEVER_ASK
            PermissionType.BLUETOOTH -> Constants.PermissionFirstTimeDenied.BLUETOOTH_PERMISSION_NEVER_ASK
        }
    }

    /**
     * RECORD_AUDIO and BLUETOOTH both show the microphone image.
     */
    private fun getPermissionIcon(): Int {
        return when(permission)
        {
            PermissionType.CAMERA -> R.drawable.img_camera_permission
            PermissionType.RECORD_AUDIO, PermissionType.BLUETOOTH  -> R.drawable.img_mic_permission
        }
    }
}
