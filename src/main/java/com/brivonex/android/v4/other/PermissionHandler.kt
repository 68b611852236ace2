/*
 * Runs one runtime permission request at a time through a singleton that keeps the caller's
 * callbacks and the permission name between the request and its result. requestPermission stores
 * both, then either reports an already-granted permission at once or asks through the fragment.
 * The host must later pass the system result to onRequestPermissionsResult, which reports the
 * outcome and clears the state. A second request made before the first result arrives replaces the
 * stored callbacks.
 */
package com.brivonex.android.v4.other

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionHandler {

    /**
     * Set by requestPermission and reset to null once a grant on the fragment path or a system
     * result has been reported.
     */
    private var permissionCallbacks : PermissionCallbacks? = null
    private var permission : String? = null

    fun requestPermission(
        fragment: Fragment,
        permission: String,
        requestCode: Int,
        permissionCallbacks: PermissionCallbacks
    ) {
        this.permissionCallbacks = permissionCallbacks
        this.permission = permission
        handlePermission(null, fragment, permission, requestCode)
    }

    private fun handlePermission(
        context: Activity?,
        fragment: Fragment?,
        permission: String,
        requestCode: Int
    ) {
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context,permission) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(context,permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf(permission),
                        requestCode
                    )
                } else {
                    permissionCallbacks?.neverAskAgain()
                }
            } else {
                permissionCallbacks?.onPermissionGranted()
            }
            return
        }

        fragment?.let {
            if (ContextCompat.checkSelfPermission(it.requireContext(),permission) != PackageManager.PERMISSION_GRANTED) {
                it.requestPermissions(
                    arrayOf(permission),
                    requestCode
                )
            } else {
                // The permission is already granted, so it is reported here and the state is
                // cleared; no later result call is expected.
                permissionCallbacks?.onPermissionGranted()
                permissionCallbacks = null
                this.permission = null
            }
            return
        }
    }

    fun onRequestPermissionsResult(
        activity: FragmentActivity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Only the first result is read. An empty array, as when the request is interrupted,
        // counts as refused.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallbacks?.onPermissionGranted()
        } else {
            // After a refusal, a true rationale flag means the user can still be asked, so it is
            // reported as a plain denial. False is reported as never ask again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString()))
                permissionCallbacks?.permissionDenied()
            else
                permissionCallbacks?.neverAskAgain()
        }
        permissionCallbacks = null
        permission = null
    }

}
