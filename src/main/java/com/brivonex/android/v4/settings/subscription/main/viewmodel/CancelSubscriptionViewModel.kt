/*
 * Fetches cancellation profile statistics from the package service and exposes them as LiveData,
 * alongside a showStartProcess loading flag.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionProfileStatsPayload

class CancelSubscriptionViewModel : ViewModel() {

    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    /**
     * Null until the first non-null response, so observers can skip the initial empty state.
     */
    val subscriptionCancelProfileStats = MutableLiveData<CancelSubscriptionProfileStatsPayload?>(null)

    /**
     * Because postValue is used, true and false posted in quick succession may reach observers
     * only as the last value.
     */
    fun getProfileStats() {
        showStartProcess.postValue(true)
        packageService.cancelSubscriptionProfileStats().fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                subscriptionCancelProfileStats.postValue(
                    it.payload
                )
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)

            }
        })
    }
}
