/*
 * Carries one outgoing group chat message, with optional multipart media and an optional content
 * URL.
 */
package com.brivonex.android.v4.chat.data.db.entity

import okhttp3.MultipartBody

data class MessageRequest(
        val _id: String,
        var group_id: Int,
        var content: String,
        var content_type: String,
        var media: MultipartBody.Part? = null,
        var sent_at: String,
        var content_url: String? = null)
