/*
 * Declares the Retrofit endpoints that ReferralVM calls: two GET properties for the referral and
 * redeem details, and two POST functions to redeem cash and apply a code. Each annotation holds an
 * absolute URL, so Retrofit does not use a base URL for these calls.
 */
package com.brivonex.android.v4.referral.api

import com.brivonex.android.v4.referral.model.RedeemCashResponse
import com.brivonex.android.v4.referral.model.RedeemDetail
import com.brivonex.android.v4.referral.model.ReferralDetail
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ReferralService {
    @get:GET("https://app.referral-host.example/api/referral/v1/details")
    val referralPageDetail: Call<ReferralDetail>

    @get:GET("https://app.referral-host.example/api/referral/v1/redeem/details")
    val redeemPageDetail: Call<RedeemDetail>

    // API POST method
    @POST("https://app.referral-host.example/api/referral/v1/redeem/cash")
    fun redeemCash(): Call<RedeemCashResponse>

    /**
     * Both POST calls decode to RedeemCashResponse, so ReferralVM can use the same Resource type
     * for both observers.
     */
    @POST("https://app.referral-host.example/api/referral/v1/code/apply")
    fun applyReferCode(
        @Body params: HashMap<String, String>
    ): Call<RedeemCashResponse>
}
