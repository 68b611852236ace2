/*
 * Retrofit API whose one call posts a RatingModel as the body to an absolute URL, which replaces
 * any base URL, and returns a RatingResponse Call.
 */
package com.brivonex.android.v4.ratingus.data.api

import com.brivonex.android.io.model.RatingModel
import com.brivonex.android.v4.ratingus.data.model.RatingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RatingService {

    @POST("https://app.service.example/api/review/v1/feedback/rating")
    fun postRatingModel(@Body ratingModel: RatingModel): Call<RatingResponse>
}
