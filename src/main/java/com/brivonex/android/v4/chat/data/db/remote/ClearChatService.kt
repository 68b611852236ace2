/*
 * Retrofit interface that fetches inactive chat groups in a single suspending GET returning a
 * ClearChatPayload.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.v4.chat.data.db.entity.payload.ClearChatPayload

import retrofit2.http.GET

interface ClearChatService {

    @GET("chat/v3/groups/inactive")
    suspend fun getGroups(): ClearChatPayload
}
