/*
 * Loads the current user's subscription details from the package service and exposes them as
 * LiveData. The showStartProcess flag is true while the request is in flight.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsPayload

class AccountSubscriptionViewModel : ViewModel() {
    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    val subscriptionData = MutableLiveData<GetSubscriptionDetailsPayload>()
    val packageName = MutableLiveData("")
    val planDescText = MutableLiveData("")
    val planDetails = MutableLiveData("")
    val planDetail = MutableLiveData("")
    val renewsOn = MutableLiveData("")
    val paymentGateway = MutableLiveData("")

    companion object {

    }

    /**
     * Sets the flag and fires the request. A non-null result clears the flag and posts its payload
     * to subscriptionData. On failure the flag is cleared only if the error carries a message.
     */
    fun getSubscriptionDetails() {
        showStartProcess.postValue(true)
        packageService.getSubscriptionDetails().fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                subscriptionData.postValue(it.payload)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)
            }
        })
    }
}
