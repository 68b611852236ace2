/*
 * Declares the Retrofit endpoints the app calls for suggestions, user actions, cities, payments,
 * packages, device and profile data, astrology compatibility, email verification, notification
 * settings and feedback. Paths that start with a slash resolve against the Retrofit instance's
 * base URL, while full URLs replace it for that call. Suspend methods return a Response, so
 * callers check the status and read the body inside a coroutine. Methods returning Call send
 * nothing until the caller executes or enqueues them.
 */
package com.brivonex.android.v3.home.api

import com.brivonex.android.io.model.DeviceInfoModel
import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.PaymentInitiate
import com.brivonex.android.io.model.SendSpark
import com.brivonex.android.io.model.SuggestionData
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response
import com.brivonex.android.v2.models.NewRegistrationModelRequest
import com.brivonex.android.v4.astro.data.AstroCompatResponse
import com.brivonex.android.v4.genericpopup.model.AskEmailVerifyRequest
import com.brivonex.android.v4.genericpopup.model.AskEmailVerifyResponse
import com.brivonex.android.v4.genericpopup.model.AskUserFeedbackRequest
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.selectproduct.model.ProductPageResponseModel
import com.brivonex.android.v4.settings.model.SaveNotificationRequest
import com.brivonex.android.v4.settings.model.SaveNotificationResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService {

    @GET("/api/v4/suggestions")
    suspend fun getSuggestionsData(): Response<SuggestionData>

    @POST("/api/v1/user/action/hide")
    suspend fun postHide(@Body userJson: Hide): Response<Hide>

    @POST("/api/v1/user/action/spark")
    suspend fun sendSpark(@Body userJson: SendSpark): Response<SendSpark>

    /**
     * Both query parameters are non-null, so every request carries country_name and search_text,
     * even when they are blank.
     */
    @GET("https://app.dating.example/api/meta/v1/cities")
    fun getNewCities(@Query("country_name") country: String,
                     @Query("search_text") searchText: String): Call<CityV2Response>

    /**
     * Form-encoded, so packageSku and action travel as fields in the request body rather than in
     * the URL.
     */
    @FormUrlEncoded
    @POST("https://app.dating.example/api/v1/payment/initiate")
    suspend fun getAvailablePaymentMethodList(@Field("packageSku") packageSku: String,
                                              @Field("action") action: String
    ): Response<PaymentInitiate>

    /**
     * Kotlin defaults fill in type and platform when callers omit them, and the coupon parameters
     * default to null. Retrofit leaves null query values out of the URL, so a call without a
     * coupon sends only type and platform.
     */
    @GET("https://app.dating.example/api/v2/packages")
    suspend fun getProductPackagesInfo(@Query("type") type: String = Constants.QueryParams.SELECT_PRODUCT_TYPE,
                                       @Query("platform") platform: String = Constants.QueryParams.ANDROID_PLATFORM,
                                       @Query("coupon_code") couponCode: String? = null,
                                       @Query("coupon_action") couponAction: String? = null): Response<ProductPageResponseModel>

    @POST("https://app.dating.example/api/device/v1/user")
    fun submitDeviceInfo(@Body deviceInfoModel: DeviceInfoModel?): Call<ResponseSuccess>

    @POST("https://app.dating.example/api/user/user/v1/profile")
    fun updateUserdata(@Body userJson: NewRegistrationModelRequest): Call<ResponseSuccess>

    @GET("https://app.dating.example/api/astro/v1/compatibility")
    fun getAstroCompatibilityData(@Query("suggestion_id") suggestionId: String): Call<AstroCompatResponse>

    @POST("https://app.dating.example/api/auth/trust/v1/email/verify")
    fun askEmailVerify(@Body userJson: AskEmailVerifyRequest): Call<AskEmailVerifyResponse>

    /**
     * Shares its path with saveNotificationResponse; only the HTTP method separates reading the
     * settings from saving them.
     */
    @GET("https://app.dating.example/api/account/notification")
    fun getNotificationResponse(): Call<SaveNotificationResponse>

    @POST("https://app.dating.example/api/account/notification")
    fun saveNotificationResponse(@Body saveNotificationRequest: SaveNotificationRequest): Call<SaveNotificationResponse>

    @POST("https://app.dating.example/api/misc/v1/user-feedback")
    fun saveUserFeedback(@Body userFeedback: AskUserFeedbackRequest): Call<ResponseSuccess>

}
