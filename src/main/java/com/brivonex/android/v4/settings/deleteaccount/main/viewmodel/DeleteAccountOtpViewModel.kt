/*
 * Runs the OTP step and the final deletion of an account, publishing progress, results and user
 * messages through LiveData fields that the screen observes. OTP verification and subscription
 * cancellation go through the shared Retrofit package service. The deletion itself is posted
 * through a listener on DeleteAccountModel. When the deletion succeeds, the listener cancels any
 * subscription, writes a deleted flag to preferences, logs the user out, clears launch counts,
 * tracks the event and shuts down the image cache before posting a toast. Every update uses
 * postValue, so the callbacks may publish from any thread.
 */
package com.brivonex.android.v4.settings.deleteaccount.main.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.picasso.Picasso
import com.brivonex.android.io.model.DeleteAccountModel
import com.brivonex.android.v2.app.mvploginflow.models.mobileVerifyotp.VerifyOtpRequest
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.settings.deleteaccount.model.GenericSuccessResponse
import com.brivonex.android.app.asynctasks.TrackEventToFbAsyncTask
import com.brivonex.android.app.utility.SPHandler
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.NotificationEnableHelper
import com.android.volley.VolleyError

class DeleteAccountOtpViewModel : ViewModel() {
    /**
     * Set to true when a request starts, and back to false by the completion callbacks.
     */
    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService = RetrofitHelper.packageService
    val genericResponse = MutableLiveData<GenericSuccessResponse>()
    val toastMessage = MutableLiveData<String>()


    fun deleteOtpVerify(otp: String) {
        showStartProcess.postValue(true)
        // Only the OTP is filled in; the other two request fields are sent as empty strings.
        val verifyOtpRequest = VerifyOtpRequest("", "", otp)
        packageService.deleteAccountVerifyOtp(verifyOtpRequest).fireRequest({
            it?.apply {
                showStartProcess.postValue(false)
                genericResponse.postValue(it)
            }
        }, {
            // The progress flag is cleared and the fixed "Invalid Otp" toast is shown only when
            // the error carries a message; the server's own text is never shown.
            it.message?.apply {
                showStartProcess.postValue(false)
                toastMessage.postValue("Invalid Otp")
            }
        })
    }


    fun sendDeleteRequestToServer(context: Context, reason: String, userType: String) {
        val deleteAccountModel = DeleteAccountModel()
        deleteAccountModel.reason = reason
        deleteAccountModel.postModel(object : ModelListener<DeleteAccountModel?> {
            override fun onResponse(model: DeleteAccountModel?) {
                // The cancellation is fired and not awaited, so the local cleanup below runs
                // straight away, whatever its outcome.
                if (userType == "subscribed"){
                    cancelSubscription()
                }
                SPHandler.setBool(context, "IS_ACCOUNT_DELETED_PERSISTANT", true)
                User.onLogoutSuccess()
                NotificationEnableHelper.deleteLaunchCounts(context)
                TrackEventToFbAsyncTask.trackEvent("deleteConfirmed", null, "settings")
                clearCache(Picasso.get(), context)
                // userType chooses the toast text: "subscribed" gets the combined
                // cancellation-and-deletion message, and any other value gets the plain one.
                if (userType == "subscribed"){
                    toastMessage.postValue("Subscription cancelled & account deleted")
                }else{
                    toastMessage.postValue("Account successfully deleted.")
                }
            }
            // On failure only a retry toast is posted; none of the logout or cleanup steps run.
            override fun onErrorResponse(error: VolleyError) {
                toastMessage.postValue("Unable to delete account. Please try again.")
            }
        })
    }

    /**
     * Calls shutdown on the given instance, printing and swallowing any exception, then returns a
     * new Picasso built from the context.
     */
    private fun clearCache(picasso: Picasso, context: Context): Picasso {
        try {
            picasso.shutdown()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
//Finally create a new Picasso
        return Picasso.Builder(context).build()
    }

    // subscription
    fun cancelSubscription(){
        // This only toggles the progress flag; the result of the cancellation is not published to
        // any field.
        showStartProcess.postValue(true)
        packageService.cancelUserSubscription().fireRequest({
            it?.apply { showStartProcess.postValue(false) }
        },{
            it.message?.apply { showStartProcess.postValue(false) }
        })
    }

    companion object
}
