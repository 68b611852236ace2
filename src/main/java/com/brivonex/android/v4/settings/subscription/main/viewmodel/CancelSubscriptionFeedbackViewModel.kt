/*
 * Drives the cancel-subscription feedback step: it fetches the feedback options, submits the
 * user's message and performs the cancellation, each through the package service. All three calls
 * share one showStartProcess flag, so when calls overlap, whichever finishes first resets it.
 * Results go to three separate LiveData fields that start as null, so observers can tell "not
 * loaded yet" from a delivered value.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionFeedbackPayload
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionPayload
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionFeedbackRequest
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionFeedbackResponse

class CancelSubscriptionFeedbackViewModel : ViewModel() {

    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    val subscriptionCancelFeedbackData = MutableLiveData<CancelSubscriptionFeedbackPayload?>(null)
    val saveSubscriptionCancelFeedbackData = MutableLiveData<SaveSubscriptionFeedbackResponse?>(null)
    val subscriptionCancelData = MutableLiveData<CancelSubscriptionPayload?>(null)

    companion object {

    }

    /**
     * Only the payload of a non-null response is posted. A null response leaves both the flag and
     * the data untouched.
     */
    fun getFeedbackData() {
        showStartProcess.postValue(true)
        packageService.cancelSubscriptionFeedbacks().fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                subscriptionCancelFeedbackData.postValue(it.payload)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)
            }
        })
    }

    /**
     * Wraps the message in a request body. Unlike the other two calls in this class, it posts the
     * whole response object, not just its payload.
     */
    fun saveFeedback(message: String) {
        val req = SaveSubscriptionFeedbackRequest(message)
        showStartProcess.postValue(true)
        packageService.saveCancelSubscriptionFeedbacks(req).fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                saveSubscriptionCancelFeedbackData.postValue(it)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)
            }
        })
    }

    /**
     * Publishes the cancellation payload to subscriptionCancelData. On error, the flag is cleared
     * only when the error has a message.
     */
    fun cancelSubscription() {
        showStartProcess.postValue(true)
        packageService.cancelUserSubscription().fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                subscriptionCancelData.postValue(it.payload)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)

            }
        })
    }
}
