/*
 * Submits the retention offer a user picked while cancelling and publishes the service's reply.
 * showStartProcess is true during the request. saveSubscriptionCancelRewardPayload stays null
 * until a response arrives.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionRewardPayload
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionRewardRequest

class CancelSubscriptionOfferRewardViewModel : ViewModel() {

    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    val saveSubscriptionCancelRewardPayload = MutableLiveData<SaveSubscriptionRewardPayload?>(null)

    companion object {

    }

    /**
     * The title is sent unchanged in the request body. A non-null response clears the flag and
     * posts its payload. An error clears the flag only if it has a message.
     */
    fun claimOffer(title: String) {
        val req = SaveSubscriptionRewardRequest(title)
        showStartProcess.postValue(true)
        packageService.saveCancelSubscriptionReward(req).fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                saveSubscriptionCancelRewardPayload.postValue(it.payload)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)
            }
        })
    }
}
