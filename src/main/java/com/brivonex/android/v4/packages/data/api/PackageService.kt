/*
 * Declares a Retrofit interface in which each method maps to one HTTP request and returns an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue on it. Every
 * annotation carries a full URL, which Retrofit uses in place of the client's base URL. The calls
 * cover package listing, payment eligibility, payment initiate and validate, and coupon and
 * discount handling. They also cover subscription cancellation, the user profile and account
 * deactivation or deletion. Bodies are serialized and responses parsed by whatever converter the
 * Retrofit instance was built with.
 */
package com.brivonex.android.v4.packages.data.api

import com.brivonex.android.io.model.DiscountVanishResponse
import com.brivonex.android.io.model.PackageData
import com.brivonex.android.v2.app.mvploginflow.models.mobileVerifyotp.VerifyOtpRequest
import com.brivonex.android.v2.models.User
import com.brivonex.android.v4.packages.data.model.ApplyPromoRequest
import com.brivonex.android.v4.packages.data.model.ApplyPromoResponse
import com.brivonex.android.v4.packages.data.model.CredEligibilityRequest
import com.brivonex.android.v4.packages.data.model.CredEligibilityResponse
import com.brivonex.android.v4.packages.data.model.PaymentInitiateRequest
import com.brivonex.android.v4.packages.data.model.PaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentValidateRequest
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse
import com.brivonex.android.v4.packages.data.model.PaytmEligibilityRequest
import com.brivonex.android.v4.packages.data.model.PaytmEligibilityResponse
import com.brivonex.android.v4.settings.deleteaccount.model.DeactivateAccountRequest
import com.brivonex.android.v4.settings.deleteaccount.model.DeleteAccountPopupData
import com.brivonex.android.v4.settings.deleteaccount.model.GenericSuccessResponse
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionFeedback
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionLooseBenefitsModel
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionModel
import com.brivonex.android.v4.settings.subscription.data.model.CancelSubscriptionProfileStatsModel
import com.brivonex.android.v4.settings.subscription.data.model.GetSubscriptionDetailsModel
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionFeedbackRequest
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionFeedbackResponse
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionRewardRequest
import com.brivonex.android.v4.settings.subscription.data.model.SaveSubscriptionRewardResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PackageService {

    @GET("https://app.service.example/api/v2/packages")
    fun getPackages(
        @Query("type") type: String,
        @Query("platform") platform: String,
        @Query("feature") feature: String,
        @Query("action") action: String,
        @Query("coupon_code") couponCode: String?=null,
        @Query("coupon_action") couponAction: String?=null
    ): Call<PackageData>

    /**
     * Each eligibility check posts a method-specific request model and gets back a matching
     * response type; the Paytm call below follows the same shape.
     */
    @POST("https://app.service.example/api/payment/v1/eligibility/cred")
    fun credEligibility(
        @Body request: CredEligibilityRequest
    ): Call<CredEligibilityResponse>

    @POST("https://app.service.example/api/payment/v1/eligibility/paytm")
    fun paytmPostpaidEligibility(
        @Body request: PaytmEligibilityRequest
    ): Call<PaytmEligibilityResponse>


    /**
     * Initiate and validate are independent declarations, and nothing in this interface links a
     * validate request to an earlier initiate, so any pairing is carried by the request models and
     * the callers.
     */
    @POST("https://app.service.example/api/payment/v1/initiate")
    fun paymentInitiate(
        @Body request: PaymentInitiateRequest
    ):Call<PaymentInitiateResponse>

    @POST("https://app.service.example/api/payment/v1/validate")
    fun paymentValidate(
        @Body request: PaymentValidateRequest
    ):Call<PaymentValidateResponse>

    @POST("https://app.service.example/api/v1/apply-coupon")
    fun applyCoupon(
        @Body request: ApplyPromoRequest
    ): Call<ApplyPromoResponse>

    /**
     * The body is a plain string map rather than a typed model, so the keys sent are whatever the
     * caller puts in, encoded by the configured converter.
     */
    @POST("https://app.service.example/api/packages/v1/reevaluate")
    fun resetDiscount(@Body request: Map<String, String> ):
            Call<DiscountVanishResponse>

    @GET("https://app.service.example/api/account/v1/subscription/loose-benefits")
    fun cancelSubscriptionLooseBenefits() : Call<CancelSubscriptionLooseBenefitsModel>

    @GET("https://app.service.example/api/account/v1/profile-stats")
    fun cancelSubscriptionProfileStats() : Call<CancelSubscriptionProfileStatsModel>

    /**
     * The feedback path is shared by this GET, which returns CancelSubscriptionFeedback, and the
     * POST below, which sends a SaveSubscriptionFeedbackRequest; only the HTTP method tells them
     * apart.
     */
    @GET("https://app.service.example/api/account/v1/subscription/feedback")
    fun cancelSubscriptionFeedbacks() : Call<CancelSubscriptionFeedback>

    @POST("https://app.service.example/api/account/v1/subscription/feedback")
    fun saveCancelSubscriptionFeedbacks(@Body request: SaveSubscriptionFeedbackRequest) : Call<SaveSubscriptionFeedbackResponse>

    @POST("https://app.service.example/api/account/v1/subscription/rewards")
    fun saveCancelSubscriptionReward(@Body request: SaveSubscriptionRewardRequest) : Call<SaveSubscriptionRewardResponse>

    @GET("https://app.service.example/api/payment/v1/subscription/details")
    fun getSubscriptionDetails() : Call<GetSubscriptionDetailsModel>

    @GET("https://app.service.example/api/user/user/v1/profile")
    fun getUserData() : Call<User>

    /**
     * This POST carries no parameters or body, so nothing in the call itself names which
     * subscription to cancel.
     */
    @POST("https://app.service.example/api/payment/v1/subscription/cancel")
    fun cancelUserSubscription() : Call<CancelSubscriptionModel>

    @GET("https://app.service.example/api/account/v1/delete/popup")
    fun getDeleteAccountPopupData(@Query("type") type: String) : Call<DeleteAccountPopupData>

    @POST("https://app.service.example/api/account/v1/deactivate")
    fun deactivateAccount(@Body request: DeactivateAccountRequest) : Call<GenericSuccessResponse>

    /**
     * Delete verification reuses VerifyOtpRequest from the login flow and, like deactivateAccount,
     * returns GenericSuccessResponse.
     */
    @POST("https://app.service.example/api/account/v1/delete/verify-otp")
    fun deleteAccountVerifyOtp(@Body request: VerifyOtpRequest) : Call<GenericSuccessResponse>
}
