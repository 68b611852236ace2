/*
 * Runs the package purchase flow. Each public method sends one request on the shared package
 * service through fireRequest and reports the outcome by posting to LiveData fields that the UI
 * observes. Package listing and the Cred and Paytm eligibility checks raise and clear
 * showStartProcess, while payment initiation and validation use showApiProcess, so the two loading
 * states stay separate. Payment results are wrapped in Resource success or error values.
 * resolveSuccessOrPendingStatus only reports a verification outcome to Analytics.
 */
package com.brivonex.android.v4.packages.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.io.model.DiscountVanishResponse
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PackageData
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.utils.isNotSet
import com.brivonex.android.v3.home.suggestions.data.SingleLiveEvent
import com.brivonex.android.v4.chat.util.RetrofitHelper
import com.brivonex.android.v4.chat.util.fireRequest
import com.brivonex.android.v4.other.PaymentErrorMessages
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.data.model.CredEligibilityRequest
import com.brivonex.android.v4.packages.data.model.CredEligibilityResponse
import com.brivonex.android.v4.packages.data.model.PaymentInitiateRequest
import com.brivonex.android.v4.packages.data.model.PaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentResRequest
import com.brivonex.android.v4.packages.data.model.PaymentValidateRequest
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse
import com.brivonex.android.v4.packages.data.model.PaytmEligibilityRequest
import com.brivonex.android.v4.packages.data.model.PaytmEligibilityResponse

class PackagesViewModel : ViewModel() {

    companion object {
    }

    /**
     * Passed as the platform argument of every getPackages call made here.
     */
    private var platform = "android"

    private val packageService = RetrofitHelper.packageService

    val packageData = MutableLiveData<PackageData>()
    val credEligibilityData = MutableLiveData<CredEligibilityResponse>()
    val paytmEligibilityData = MutableLiveData<PaytmEligibilityResponse>()
    /**
     * Error values carry a null body and the failure's message, so observers must check the
     * Resource status before reading data.
     */
    val paymentInitiateData = MutableLiveData<Resource<PaymentInitiateResponse>>()
    val paymentValidateData = MutableLiveData<Resource<PaymentValidateResponse>>()
    val showApiProcess = MutableLiveData<Boolean>()
    val showStartProcess = MutableLiveData<Boolean>()
    val couponVisibleStatus = MutableLiveData<Boolean>()
    val timerVisibleStatus = MutableLiveData<Boolean>()
    val discountBannerStatus = MutableLiveData<Boolean>()
    val discountTitleData = MutableLiveData<String>()
    val showDropDown = MutableLiveData<Boolean>()
    val enablePromoCode = MutableLiveData<Boolean>()
    val upsellVisibleStatus = MutableLiveData<Boolean>()
    val upsellTitle = MutableLiveData<String>()
    val upsellSubtitle = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Starts as false and is read only when a validate request is built, so it must be set before
     * makeValidateRequest to mark a payment as recurring.
     */
    val isRecurring = MutableLiveData<Boolean>(false)
    val resetDiscountObserver = SingleLiveEvent<Resource<DiscountVanishResponse>>()

    private val userConfigData = MutableLiveData<UserConfig>()

    /**
     * Failures post their message to errorMessage; a failure whose message is null posts nothing.
     */
    fun getPackagesData(type: String, feature: String, source: String) {
        showStartProcess.postValue(true)

        packageService.getPackages(type, platform, feature, source).fireRequest({
            it?.let {
                packageData.postValue(it)
                showStartProcess.postValue(false)
            }
        },{
            it.message?.let {
                showStartProcess.postValue(false)
                errorMessage.postValue(it)
            }
        })
    }

    /**
     * The loading flag is raised before the call and cleared inside whichever callback posts the
     * Resource.
     */
    fun initiatePayment(paymentInitiateRequest: PaymentInitiateRequest) {
        showApiProcess.postValue(true)
        packageService.paymentInitiate(paymentInitiateRequest).fireRequest({
            it?.let {
                showApiProcess.postValue(false)
                paymentInitiateData.postValue(Resource.success(it))
            }
        }, {
            it.message?.let {
                showApiProcess.postValue(false)
                paymentInitiateData.postValue(Resource.error(null, it))
            }
        })
    }

    private fun validatePayment(request: PaymentValidateRequest) {
        // A request that fails either uuid check is never sent: only the generic payment message
        // is posted, and showApiProcess is left untouched.
        if(request.uuid.isNotSet() || request.uuid.isEmpty()) {
            errorMessage.postValue(PaymentErrorMessages.GENERIC_MESSAGE.error)
            return
        }
        showApiProcess.postValue(true)
        packageService.paymentValidate(request).fireRequest({
            it?.let {
                showApiProcess.postValue(false)
                paymentValidateData.postValue(Resource.success(it))
            }
        }, {
            it.message?.let {
                showApiProcess.postValue(false)
                paymentValidateData.postValue(Resource.error(null, it))
            }
        })
    }

    /**
     * With only paymentMethodCode given, sku, token and paymentUuid are all empty strings and
     * status is the FAILED status. validatePayment then rejects the empty uuid and posts the
     * generic error without calling the service.
     */
    fun makeValidateRequest(
        sku: String = "",
        token: String? = "",
        paymentMethodCode: String,
        paymentUuid: String = "",
        status: String = PaymentStatus.FAILED.status,
        methodName: String = ""
    ) {
        val request = PaymentResRequest(sku, token)
        val validateRequest =
            PaymentValidateRequest(
                paymentMethodCode,
                request,
                status,
                paymentUuid,
                methodName,
                isRecurring.value == true
            )
        validatePayment(validateRequest)
    }

    fun resolveSuccessOrPendingStatus(
        status: String,
        product: Package,
        source: String,
        paymentGateway: String,
        gateway: String,
        paymentPageType: String,
        subscriptionType: String
    ) {
        // Matching is exact and case-sensitive. "success" and "consumed" share one event, and any
        // status other than the four listed, such as "Success" or "cancelled", is logged as
        // pending.
        when (status) {
            "success", "consumed" -> {
                Analytics.paymentFlow("payment_verification_success",product, source, paymentGateway, gateway, paymentPageType, subscriptionType)

            }
            "failed" -> {
                Analytics.paymentFlow("payment_verification_failed",product, source, paymentGateway, gateway, paymentPageType, subscriptionType)

            }
            "pending" -> {
                Analytics.paymentFlow("payment_verification_pending",product, source, paymentGateway, gateway, paymentPageType, subscriptionType)

            }
            else -> {
                Analytics.paymentFlow("payment_verification_pending",product, source, paymentGateway, gateway, paymentPageType, subscriptionType)

            }
        }
    }

    fun checkCredEligibility(
        amount: Int,
        phoneNumber: String,
        recurring: Boolean,
        currency: String
    ) {
        // The constructor takes its arguments in a different order from this method: amount,
        // recurring, currency, then phoneNumber.
        val credEligibilityRequest =
            CredEligibilityRequest(amount, recurring, currency, phoneNumber)
        showStartProcess.postValue(true)
        packageService.credEligibility(credEligibilityRequest).fireRequest({
            it?.let {
                credEligibilityData.postValue(it)
                showStartProcess.postValue(false)
            }
        },{
            // On failure only the loading flag is cleared; no error message is posted for this
            // check.
            it.message?.let {
                showStartProcess.postValue(false)
            }
        })


    }

    fun resetDiscount() {
        // The user id is read from the application state at call time. This call raises no loading
        // flag, and both outcomes go to resetDiscountObserver.
        packageService.resetDiscount(
            mapOf(
                "user_id" to (BrivoNexApplication.getInstance().appState.user.userId)
            )
        ).fireRequest({
            it?.let {
                resetDiscountObserver.postValue(Resource.success(it))
            }
        },{
            it.message?.let {
                resetDiscountObserver.postValue(Resource.error(null, it))

            }
        })
    }


    fun checkPaytmEligibility(phoneNumber: String) {
        val request = PaytmEligibilityRequest(phoneNumber)
        showStartProcess.postValue(true)

        packageService.paytmPostpaidEligibility(request).fireRequest({
            it?.let {
                paytmEligibilityData.postValue(it)
                showStartProcess.postValue(false)
            }
        },{
            // As with Cred, a failure just hides the loading state and leaves paytmEligibilityData
            // unchanged.
            it.message?.let {
              showStartProcess.postValue(false)
            }
        })
    }
}
