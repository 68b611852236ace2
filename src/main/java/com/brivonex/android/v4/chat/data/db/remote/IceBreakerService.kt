/*
 * Retrofit interface that loads ice-breaker data through a single suspending GET returning an
 * IceBreakerPayload.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.IceBreakerPayload

import retrofit2.http.GET

interface IceBreakerService {

    @GET("misc/v1/ice-breaker")
    suspend fun getIceBreakers(): IceBreakerPayload
}
