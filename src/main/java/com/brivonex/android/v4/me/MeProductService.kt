/*
 * Declares Retrofit calls for the current user's profile, coupon, preference and stealth
 * endpoints; each method returns an unexecuted Call that the caller must execute or enqueue, and
 * each annotation carries an absolute URL, which overrides any base URL.
 */
package com.brivonex.android.v4.me

import com.brivonex.android.io.model.SetStealth
import com.brivonex.android.v4.me.model.MeResponse
import com.brivonex.android.v4.preferences.data.EditPrefModel
import com.brivonex.android.v4.promoCode.data.PromoCode

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MeProductService {

    @GET("https://app.host.example/api/user/v2/me")
    fun getMeDetailProductInfo(): Call<MeResponse>

    /**
     * The body may be null, and the reply is read back as a PromoCode.
     */
    @POST("https://app.host.example/api/v1/apply-coupon")
    fun applyPromoCode(
        @Body promoCode: PromoCode?
    ): Call<PromoCode>

    /**
     * savePreferences posts to the same path that getEditPref reads, and both use EditPrefModel.
     */
    @POST("https://app.host.example/api/user/preference/v1/preferences")
    fun savePreferences(
        @Body editPref: EditPrefModel
    ): Call<EditPrefModel >

    @GET("https://app.host.example/api/user/preference/v1/preferences")
    fun getEditPref(): Call<EditPrefModel>

    @POST("https://app.host.example/api/v1/stealth/set-state")
    fun setStealthState(
        @Body setStealth: SetStealth
    ): Call<SetStealth>

}
