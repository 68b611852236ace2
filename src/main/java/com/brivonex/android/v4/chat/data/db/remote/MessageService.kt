/*
 * Declares the chat module's Retrofit endpoints for conversations, messages, stickers, unmatching,
 * read receipts, config, audio/video calls and mystery matches. Suspending methods return the
 * parsed body and throw when the request fails. Methods returning Call send nothing until the
 * caller executes or enqueues them. Paths written as full URLs bypass the Retrofit base URL, so
 * changing the base moves only the relative ones.
 */
package com.brivonex.android.v4.chat.data.db.remote

import com.brivonex.android.io.model.MatchQueueRequest
import com.brivonex.android.io.model.MatchQueueResponse
import com.brivonex.android.io.model.MysteryMatchActionRequest
import com.brivonex.android.io.model.MysteryMatchActionResponse
import com.brivonex.android.io.model.MysteryMatchResponse
import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.data.db.entity.payload.ChatListPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.MessageListPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload
import com.brivonex.android.v4.chat.data.db.entity.payload.StickerPayload
import com.brivonex.android.v4.chat.data.db.entity.payload.UnMatchRequest
import com.brivonex.android.v4.chat.data.db.entity.payload.UnMatchResponse
import com.brivonex.android.v4.chat.data.model.ChatConfig
import com.brivonex.android.v4.chat.data.model.ReadReceiptEnableRequest
import com.brivonex.android.v4.chat.data.model.ReadReceiptEnableResponse
import com.brivonex.android.v4.chat.data.model.call.accept.AcceptCallResponse
import com.brivonex.android.v4.chat.data.model.call.config.AvCallConfig
import com.brivonex.android.v4.chat.data.model.call.end.EndCall
import com.brivonex.android.v4.chat.data.model.call.feedback.RateChatCallRequest
import com.brivonex.android.v4.chat.data.model.call.mute.MuteCallResponse
import com.brivonex.android.v4.chat.data.model.call.reject.RejectCallResponse
import com.brivonex.android.v4.chat.data.model.call.start.StartCallResponse
import com.brivonex.android.v4.tmcafe.model.GenericResponseModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface MessageService {

    /**
     * A null timestamp or latest is left out of the query string, while limit is always sent; for
     * example getChatList(null, 20, true) requests chat/v3/groups?limit=20&latest=true.
     */
    @GET("chat/v3/groups")
    suspend fun getChatList(
        @Query("timestamp") timestamp: String?, @Query("limit") limit: Int,
        @Query("latest") latest: Boolean?
    ): ChatListPayload

    /**
     * Uses the same endpoint as getMatchQueueFilter, but this variant suspends and returns the
     * body directly instead of handing back a Call.
     */
    @POST("https://app.datingservice.example/api/chat/v3/groups/matches/filters")
    suspend fun getMatchQueueV2(@Body request: MatchQueueRequest): MatchQueueResponse

    @POST("https://app.datingservice.example/api/chat/v3/groups/matches/filters")
    fun getMatchQueueFilter(@Body request: MatchQueueRequest): Call<MatchQueueResponse>

    /**
     * Both query parameters are always sent, since lastSeenAt is non-null and cannot be dropped
     * from the query the way a null would be.
     */
    @GET("chat/v3/messages")
    suspend fun getMessages(
        @Query("group_id") groupId: Int,
        @Query("last_seen_at") lastSeenAt: String
    ): MessageListPayload

    /**
     * Posts to the same path as sendTextMessage, but as multipart form data. The file part has no
     * name in its annotation, so the supplied MultipartBody.Part must carry its own form-data
     * name. Each text field goes under the name given in its annotation.
     */
    @Multipart
    @POST("chat/v3/messages")
    fun sendImageMessage(
        @Part part: MultipartBody.Part,
        @Part("message_id") message_id: RequestBody,
        @Part("group_id") group_id: RequestBody,
        @Part("content") content: RequestBody,
        @Part("content_type") content_type: RequestBody,
        @Part("sent_at") sent_at: RequestBody
    ): Call<MessagePayload>

    /**
     * Sends the whole Message as one serialized request body, unlike the image route, which splits
     * fields into separate parts.
     */
    @POST("chat/v3/messages")
    fun sendTextMessage(@Body message: Message): Call<MessagePayload>

    @GET("misc/v1/stickers")
    suspend fun loadStickers(): StickerPayload

    /**
     * This path is relative, unlike most endpoints below, so it follows the configured base URL.
     */
    @POST("conversation-addon/unmatch-reason/v1")
    fun unMatchUser(@Body request: UnMatchRequest): Call<UnMatchResponse>

    @POST("https://app.datingservice.example/api/packages/v2/credits/activate-read-receipts")
    fun activateReadReceipt(@Body request: ReadReceiptEnableRequest):
            Call<ReadReceiptEnableResponse>

    @GET("https://app.datingservice.example/api/chat/v3/config")
    fun getChatConfig(): Call<GenericResponseModel<ChatConfig>>

    @GET("https://app.datingservice.example/api/chat/v3/call/chat-config")
    fun avCallConfig(@Query("group_id") groupId: Int,
    @Query("receiver_id") receiverId: Int): Call<AvCallConfig>

    /**
     * Shares the call/start endpoint with startCallCafe. This form sends group_id and an Int
     * receiver_id, while the cafe form sends an action string and a Long receiver_id.
     */
    @POST("https://app.datingservice.example/api/chat/v3/call/start")
    fun startCallChat(@Query("group_id") groupId: Int,
                      @Query("receiver_id") receiverId: Int): Call<StartCallResponse>

    @POST("https://app.datingservice.example/api/chat/v3/call/start")
    fun startCallCafe(@Query("action") action:String, @Query("receiver_id") receiverId: Long): Call<StartCallResponse>

    /**
     * Like the other call actions, this posts with no body and passes its arguments as query
     * parameters, with booleans written as true or false.
     */
    @POST("https://app.datingservice.example/api/chat/v3/call/reject")
    fun rejectCallChat(@Query("call_id") callId: String,
    @Query("auto_reject") autoReject: Boolean): Call<RejectCallResponse>

    @POST("https://app.datingservice.example/api/chat/v3/call/end")
    fun endCallChat(@Query("call_id") callId: String,
                    @Query("is_reported") isReported: Boolean): Call<EndCall>

    @POST("https://app.datingservice.example/api/chat/v3/call/accept")
    fun acceptCallChat(@Query("call_id") callId: String): Call<AcceptCallResponse>

    @POST("https://app.datingservice.example/api/chat/v3/call/mute")
    fun muteCaller(@Query("receiver_id") groupId: Int,
                    @Query("group_id") receiverId: Int,
                    @Query("is_mute") isMute: Boolean): Call<MuteCallResponse>

    @GET("https://app.datingservice.example/api/algo/v1/mystery-match")
    fun getMysteryMatch(): Call<MysteryMatchResponse>

    @POST("https://app.datingservice.example/api/algo/v1/mystery-match/action")
    fun mysteryMatchAction(@Body requestBody: MysteryMatchActionRequest):
            Call<MysteryMatchActionResponse>

    @POST("https://app.datingservice.example/api/report/v1/feedback")
    fun rateChatCall(@Body requestBody: RateChatCallRequest): Call<AcceptCallResponse>
}
