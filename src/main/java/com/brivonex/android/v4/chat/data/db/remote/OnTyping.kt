/*
 * Parses a typing socket event and posts its inner Typing value to the repository's LiveData.
 */
package com.brivonex.android.v4.chat.data.db.remote

import androidx.lifecycle.MutableLiveData
import com.brivonex.android.v4.chat.data.db.entity.Typing
import com.brivonex.android.v4.chat.data.db.entity.payload.TypingPayload
import com.brivonex.android.v4.chat.util.JSONParser
import org.json.JSONObject

fun SocketService.handleTyping(json: JSONObject) {

    val typingPayload = JSONParser.fromJSON(json, TypingPayload::class.java)

    val typing = typingPayload?.payload

    val typingLiveData: MutableLiveData<Typing>? = userLastSeenRepo.typing
    // postValue is used because it can be called off the main thread. If parsing fails, typing is
    // null and null is still posted, so observers must accept a null value.
    typingLiveData?.postValue(typing)
}
