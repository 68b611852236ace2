/*
 * Loads the benefits data tied to cancelling and exposes the response through looseBenefits.
 * showStartProcess is true while the request runs.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel

class CancelSubscriptionWillLooseBenefitsViewModel : ViewModel() {

    val showStartProcess = MutableLiveData<Boolean>()
    private val packageService: PackageService = RetrofitHelper.packageService
    val looseBenefits = MutableLiveData<CancelSubscriptionLooseBenefitsModel>()

    companion object {

    }

    /**
     * As in saveFeedback, the whole response model is posted rather than a payload field. A null
     * response posts nothing and leaves the flag set.
     */
    fun getLooseBenefitsData() {
        showStartProcess.postValue(true)
        packageService.cancelSubscriptionLooseBenefits().fireRequest({
            it?.let {
                showStartProcess.postValue(false)
                looseBenefits.postValue(it)
            }
        }, {
            if (it.message != null) {
                showStartProcess.postValue(false)
            }
        })
    }
}
