/*
 * Wraps the APIService calls used by the suggestions screen and runs each one on Dispatchers.IO
 * combined with NonCancellable. Because of NonCancellable, a request that has started runs to
 * completion even if the calling coroutine is cancelled. Nothing is caught here, so an
 * unsuccessful HTTP status comes back inside the Response, while network failures propagate as
 * exceptions.
 */
package com.brivonex.android.v3.home.suggestions.data.repository

import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.PaymentInitiate
import com.brivonex.android.io.model.SendSpark
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import retrofit2.Response

class SuggestionsRepository(val apiService: APIService) {

    suspend fun getSuggestionsData(): Response<SuggestionData> = withContext(Dispatchers.IO + NonCancellable) {
        apiService.getSuggestionsData()
    }

    suspend fun hideClicked(hide: Hide): Response<Hide> = withContext(Dispatchers.IO + NonCancellable) {
        apiService.postHide(hide)
    }

    suspend fun sendSparkClicked(spark: SendSpark): Response<SendSpark> = withContext(Dispatchers.IO + NonCancellable) {
        apiService.sendSpark(spark)
    }

    suspend fun getProductPackagesInfo(couponCode: String?, couponAction: String?): Response<ProductPageResponseModel> =
            withContext(Dispatchers.IO + NonCancellable) {
                // The named arguments pass only the coupon values, so type and platform take the
                // defaults declared in APIService.
                apiService.getProductPackagesInfo(couponCode = couponCode, couponAction = couponAction)
            }

    suspend fun getAvailablePaymentMethodList(packageSku: String, action: String): Response<PaymentInitiate> =
            withContext(Dispatchers.IO + NonCancellable) {
                apiService.getAvailablePaymentMethodList(packageSku, action)
            }
}
