/*
 * Holds subscription details as nullable LiveData that starts null. This class has no methods, so
 * only callers writing subscriptionData change it.
 */
package com.brivonex.android.v4.settings.subscription.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsPayload

class PremiumPackagesSubscriptionViewModel : ViewModel() {
    val subscriptionData = MutableLiveData<GetSubscriptionDetailsPayload?>(null)
    private val packageName = MutableLiveData("")

}
