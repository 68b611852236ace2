/*
 * Retrofit declarations for the backend calls behind the cafe feature, from eligibility, config
 * and appeals through pending calls, speed dates and hide or like actions. Every path is an
 * absolute URL, which Retrofit uses as is rather than resolving against the client's base URL.
 * Each method returns an unexecuted Call, so no request is made until a caller executes or
 * enqueues it.
 */
package com.brivonex.android.v4.tmcafe.db.repository

import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.SuggestionProfile
import com.brivonex.android.v4.tmcafe.model.CafeAppealResponse
import com.brivonex.android.v4.tmcafe.model.CafeConfigApiResponse
import com.brivonex.android.v4.tmcafe.model.CafeStatusPostRequest
import com.brivonex.android.v4.tmcafe.model.EligibilityPayload
import com.brivonex.android.v4.tmcafe.model.GenericResponseModel
import com.brivonex.android.v4.tmcafe.model.SpeedDateCallEnd
import com.brivonex.android.v4.tmcafe.model.TMCafeAppealReq
import com.brivonex.android.v4.tmcafe.model.TMCafeCallListResponse
import com.brivonex.android.v4.tmcafe.model.TMCafeReportReq
import com.brivonex.android.v4.tmcafe.model.TmCafe
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.CafeListing
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.TabDetail
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.SpeedDateModel
import com.brivonex.android.v4.tmcafe.ui.cafe.speeddate.model.StopSpeedDateResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TMCafeService {

    /**
     * Wrapped in GenericResponseModel like config, apply and report; the other endpoints
     * deserialize straight into their own response type.
     */
    @GET("https://app.cafe-dating.example/api/tm-cafe/hype/eligibility")
    fun getTMCafeEligibility(): Call<GenericResponseModel<EligibilityPayload>>

    @GET("https://app.cafe-dating.example/api/tm-cafe/config")
    fun getInfoAboutCafe(): Call<GenericResponseModel<CafeConfigApiResponse>>


    /**
     * Sends no request body, like opt-out and the speed-date search and stop calls.
     */
    @POST("https://app.cafe-dating.example/api/tm-cafe/hype/apply")
    fun postTMCafeApply(): Call<GenericResponseModel<TmCafe>>

    @POST("https://app.cafe-dating.example/api/user/v1/user-appeal")
    fun postTMCafeAppeal(@Body cafeAppealReq: TMCafeAppealReq): Call<CafeAppealResponse>

    @POST("https://app.cafe-dating.example/api/conversation-addon/v1/cafe-report")
    fun postTMCafeReport(@Body reportReq: TMCafeReportReq): Call<GenericResponseModel<Any>>

    /**
     * Typed as Any, so the response body is not mapped to any model class.
     */
    @POST("https://app.cafe-dating.example/api/tm-cafe/v1/notification/status")
    fun postCafeStatus(@Body cafeNotificationValue:CafeStatusPostRequest): Call<Any>

    @POST("https://app.cafe-dating.example/api/tm-cafe/v1/notification/opt-out")
    fun postCafeOptOut(): Call<Any>

    @GET("https://app.cafe-dating.example/api/chat/v3/cafe/tabs")
    fun getCafeTabs() : Call<CafeListing>

    @GET("https://app.cafe-dating.example/api/chat/v3/cafe/tabs/users")
    fun getCafeTabDetail(@Query("action") action: String?): Call<TabDetail>

    @GET("https://app.cafe-dating.example/api/tm-cafe/v1/call/pending")
    fun getCafeCallList() : Call<TMCafeCallListResponse>

    /**
     * The uuid replaces the {UUID} segment and is URL-encoded by Retrofit before the request is
     * sent.
     */
    @GET("https://app.cafe-dating.example/api/user/suggestion/v1/suggestion-detail/{UUID}")
    fun getUserDetails(@Path("UUID") uuid: String) : Call<SuggestionProfile>

    /**
     * Stop and end both return StopSpeedDateResponse; only end carries a body, the
     * SpeedDateCallEnd payload.
     */
    @POST("https://app.cafe-dating.example/api/tm-cafe/v1/speed-date/search")
    fun processSpeedDate() : Call<SpeedDateModel>

    @POST("https://app.cafe-dating.example/api/tm-cafe/v1/speed-date/stop")
    fun postStopSpeedDate() : Call<StopSpeedDateResponse>

    @POST("https://app.cafe-dating.example/api/tm-cafe/v1/speed-date/end")
    fun postEndSpeedDate(@Body speedDateCallEnd: SpeedDateCallEnd) : Call<StopSpeedDateResponse>

    /**
     * Hide and Like are each sent and read back as the same type.
     */
    @POST("https://app.cafe-dating.example/api/v1/user/action/hide")
    fun onUserHide(@Body payload: Hide): Call<Hide>

    @POST("https://app.cafe-dating.example/api/v1/user/action/like")
    fun onUserLike(@Body payload: Like): Call<Like>
}
