/*
 * Declares the Retrofit endpoints for received sparks: a paged list fetch, plus accept and reject
 * posts that share the SparkRequest body type.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.SparkPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.SparkRequest
import com.brivonex.android.v4.chat.data.db.entity.payload.SparkResponsePayload
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SparkService {

    /**
     * skip and limit are sent as query parameters. Each method returns a Call, which does no
     * network work until it is executed or enqueued.
     */
    @GET("v1/spark/received/list")
    fun getSparkList(@Query("skip") skip: Int, @Query("limit") limit: Int): Call<SparkPayload>

    @POST("v1/spark/received/accept")
    fun sparkAccept(@Body sparkRequest: SparkRequest): Call<SparkResponsePayload>

    @POST("v1/spark/received/reject")
    fun sparkReject(@Body sparkRequest: SparkRequest): Call<SparkResponsePayload>
}
