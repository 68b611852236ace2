/*
 * Fetches the current subscription details and exposes them together with a loading flag.
 * getSubscriptionDetails sets showStartProcess to true, fires the request, then posts the payload
 * and clears the flag on a non-null response. The string fields start empty and are not written
 * here.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsPayload

class SubscriptionUpgradeViewModel : ViewModel() {
    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    /**
     * Stays null until a response delivers a payload.
     */
    val subscriptionData = MutableLiveData<GetSubscriptionDetailsPayload?>(null)
    val packageName = MutableLiveData("")
    val packageStatus = MutableLiveData("")
    val packageRenewOn = MutableLiveData("")
    val planDetails = MutableLiveData("")

    fun getSubscriptionDetails() {
        showStartProcess.postValue(true)
        packageService.getSubscriptionDetails().fireRequest({
            // A null response posts nothing, so showStartProcess stays true.
            it?.let { model ->
                showStartProcess.postValue(false)
                subscriptionData.postValue(model.payload)
            }
        }, {
            // The loading flag is cleared only when the error carries a non-null message.
            it.message?.let {
                showStartProcess.postValue(false)
            }
        })
    }

}
