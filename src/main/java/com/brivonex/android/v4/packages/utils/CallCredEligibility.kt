package com.brivonex.android.v4.packages.utils

import android.content.Context
import android.content.pm.PackageManager

import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.PaymentApp
import com.brivonex.android.v4.packages.data.model.CredEligibilityRequest

/**
 * Requests a CRED eligibility check only when the user has a phone number and the CRED app is
 * installed; otherwise it does nothing.
 */
object CallCredEligibility {
    fun checkCredEligibility(context: Context) {
        val credEligibilityApi =
            RetrofitHelper.packageService
        val phoneNumber =
            BrivoNexApplication.getInstance().appState.user.phoneNumber
        val isAppInstalled = isAppInstalled(context, PaymentApp.CRED.packageName)
        phoneNumber?.let {
            val credEligibilityRequest =
                CredEligibilityRequest(11000, isAppInstalled, "INR", phoneNumber)
            if (isAppInstalled) {
                credEligibilityApi.credEligibility(credEligibilityRequest).fireRequest(
                    {},
                    { obj: Throwable -> obj.message }
                )
            }
        }
    }

    /**
     * To check if app is installed
     *
     * @param context    is the application context
     * @param packageName is the application package name
     * @return true if the app is installed or no package name is given
     */
    private fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // A null package name skips the lookup and counts as installed.
        return try {
            if (packageName != null) {
                context.packageManager.getApplicationInfo(packageName, 0)
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
