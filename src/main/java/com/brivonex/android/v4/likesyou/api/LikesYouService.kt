/*
 * Declares Retrofit calls for the likes screens and user actions. Both likes-you endpoints return
 * LikesMeResponseV2; the full list takes a LikesMeRequest body and the preview takes none. The
 * hide, like and trial-claim calls use absolute URLs, which override the client's base URL, and
 * each call is returned unexecuted.
 */
package com.brivonex.android.v4.likesyou.api

import com.brivonex.android.io.model.Hide
import com.brivonex.android.io.model.Like
import com.brivonex.android.io.model.TrialPackage
import com.brivonex.android.v4.likesyou.model.ClaimSelectPlus
import com.brivonex.android.v4.likesyou.model.filter.LikesMeRequest
import com.brivonex.android.v4.likesyou.model.filter.LikesMeResponseV2
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LikesYouService {

    @POST("algo/v1/likes-you/all")
    fun getLikeMeAllV2(@Body body: LikesMeRequest): Call<LikesMeResponseV2>

    @POST("algo/v1/likes-you/preview")
    fun getLikeMePreviewAllV2(): Call<LikesMeResponseV2>

    @POST("https://app.example/api/v1/user/action/hide")
    fun postActionHide(@Body body: Hide): Call<Hide>

    @POST("https://app.example/api/v1/user/action/like")
    fun postActionLike(@Body body: Like): Call<Like>

    @POST("https://app.example/api/v1/trailpackage/claim")
    fun postClaimTrial(@Body body: ClaimSelectPlus): Call<TrialPackage>

}
