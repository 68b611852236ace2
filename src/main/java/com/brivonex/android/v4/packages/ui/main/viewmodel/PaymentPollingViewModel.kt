/*
 * Builds a payment validation request from the fields of a payment result and sends it through
 * PackageService. Only a non-null response is posted, wrapped as a success, to
 * paymentValidateData. makeValidateRequest is the entry point and validatePayment stays private.
 * The recurring flag is read from isRecurring at build time, so callers set that flag first.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.data.api.PackageService
import com.brivonex.android.v4.packages.data.model.PaymentResRequest
import com.brivonex.android.v4.packages.data.model.PaymentValidateRequest
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse

class PaymentPollingViewModel : ViewModel() {
    companion object {

    }

    private val packageService: PackageService = RetrofitHelper.packageService

    val paymentValidateData = MutableLiveData<Resource<PaymentValidateResponse>>()
    val timeMilliSec = MutableLiveData<Long>()
    val isRecurring = MutableLiveData<Boolean>(false)

    private fun validatePayment(request: PaymentValidateRequest) {
        // postValue can be called from any thread, unlike setting value directly.
        packageService.paymentValidate(request).fireRequest({
            // A null response body posts nothing, so observers keep their last value.
            if (it != null)
                paymentValidateData.postValue(Resource.success(it))
        }, { it.message })
    }

    fun makeValidateRequest(
        sku: String,
        token: String,
        paymentMethodCode: String,
        paymentUuid: String,
        status: String,
        methodName:String
    ) {
        // sku and token are grouped into the nested result object.
        val paymentResRequest =
            PaymentResRequest(sku, token)
        // Arguments are positional and must follow the constructor's order. A null isRecurring
        // counts as false.
        val request = PaymentValidateRequest(
            paymentMethodCode,
            paymentResRequest,
            status,
            paymentUuid,
            methodName,
            isRecurring.value == true
        )
        validatePayment(request)
    }

}
