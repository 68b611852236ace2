/*
 * Loads the product page packages and the payment methods through SuggestionsRepository and
 * exposes the results as LiveData. getProductPackagesInfo sets the progress flag, posts the
 * response and reports the coupon outcome, and applyCoupon and removeCoupon call it again with a
 * coupon action. couponCodeInputText holds the coupon typed by the user and decides whether a
 * coupon result is emitted at all. One-shot signals are set and then cleared straight away, so
 * observers see each value once.
 */
package com.brivonex.android.v4.selectproduct.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.io.model.PaymentInitiate
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository
import com.brivonex.android.v4.chat.data.Event
import com.brivonex.android.v4.chat.ui.DefaultViewModel
import com.brivonex.android.v4.other.CouponApplyType
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel

import kotlinx.coroutines.launch

open class ProductViewModel : DefaultViewModel() {

    /**
     * The repository is built once from the authenticated client, and the private setter means
     * only this class can replace it.
     */
    var repository: SuggestionsRepository =
        SuggestionsRepository(
            ApiClient.authenticatedClient.create(APIService::class.java)
        )
        private set

    private val _productPackagesResponseInfo: MutableLiveData<ProductPageResponseModel> =
        MutableLiveData()
    val productPackagesResponseInfo: LiveData<ProductPageResponseModel> =
        _productPackagesResponseInfo

    private val _availablePaymentMethod: MutableLiveData<PaymentInitiate> =
        MutableLiveData()
    val availablePaymentMethod: LiveData<PaymentInitiate> = _availablePaymentMethod

    private val _availablePaymentMethodFetchFailed: MutableLiveData<String?> =
        MutableLiveData()
    val availablePaymentMethodFetchFailed: LiveData<String?> = _availablePaymentMethodFetchFailed

    /**
     * This is null before the first request, true while a request is running and false after any
     * outcome.
     */
    val productPackagesResponseInfoProgress = MutableLiveData<Boolean?>(null)

    private var _applyCouponSuccess = MutableLiveData<Boolean?>(null)
    var applyCouponSuccess: LiveData<Boolean?> = _applyCouponSuccess
        private set

    private val _goToBottomSelectPackagesView = MutableLiveData<Event<String>>()
    var goToBottomSelectPackagesView: LiveData<Event<String>> = _goToBottomSelectPackagesView
        private set

    val couponCodeInputText = MutableLiveData<String>()

    /**
     * When both arguments are null, the packages load without any coupon action.
     */
    fun getProductPackagesInfo(coupon: String? = null, couponAction: String? = null) {
        viewModelScope.launch {
            try {
                productPackagesResponseInfoProgress.value = true
                val response =
                    repository.getProductPackagesInfo(coupon, couponAction)
                if (response.isSuccessful) {
                    // A successful response with an empty body posts null here.
                    _productPackagesResponseInfo.value = response.body()
                    // A coupon result is emitted only when couponCodeInputText has text, so a
                    // plain load emits nothing.
                    setCouponAppliedIfNotNull(true)
                    productPackagesResponseInfoProgress.value = false
                } else {
                    productPackagesResponseInfoProgress.value = false
                    setCouponAppliedIfNotNull(false)
                }
            } catch (ex: Exception) {
                // A thrown error is handled like an unsuccessful response: progress is turned off,
                // the coupon counts as failed, and the earlier package data stays in place.
                productPackagesResponseInfoProgress.value = false
                setCouponAppliedIfNotNull(false)
            }
        }
    }

    private fun setCouponAppliedIfNotNull(isTrue: Boolean) {
        // The check reads couponCodeInputText at the time the response arrives, not when the
        // request started.
        if (!couponCodeInputText.value.isNullOrEmpty()) {
            _applyCouponSuccess.value = isTrue
            // Reset right away so observers get the result only once
            _applyCouponSuccess.value = null
        }
    }

    /**
     * Success and failure go to separate LiveData, and the failure value is the error body text or
     * the exception message, either of which may be null.
     */
    fun getPaymentMethodList(packageSku: String, action: String) {
        viewModelScope.launch {
            try {
                val response = repository.getAvailablePaymentMethodList(packageSku, action)
                if (response.isSuccessful) {
                    _availablePaymentMethod.value = response.body()
                } else {
                    _availablePaymentMethodFetchFailed.value = response.errorBody()?.string()
                }
            } catch (ex: Exception) {
                _availablePaymentMethodFetchFailed.value = ex.message
            }
        }
    }

    fun goToBottomPackageSelectView(viewClicked: String) {
        _goToBottomSelectPackagesView.value = Event(viewClicked)
        // Active observers receive both values in turn, and an observer that attaches later only
        // sees the empty event.
        _goToBottomSelectPackagesView.value = Event("")
    }

    fun applyCoupon() {
        // Nothing is requested while the input is null or empty.
        if (!couponCodeInputText.value.isNullOrEmpty()) {
            getProductPackagesInfo(
                couponCodeInputText.value,
                CouponApplyType.APPLY.couponName
            )
        }
    }

    fun removeCoupon(coupon: String) {
        getProductPackagesInfo(
            coupon,
            CouponApplyType.REMOVE.couponName
        )
        // The text is cleared right after the request starts, so if it is still empty when the
        // response arrives, no coupon result is emitted for the removal.
        couponCodeInputText.value = ""
        // This drops any coupon result that has not yet been consumed.
        _applyCouponSuccess.value = null
    }
}
