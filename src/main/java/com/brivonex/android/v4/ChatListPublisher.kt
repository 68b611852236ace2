/*
 * Posts a chat group list to the view model's latest chat list.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.data.db.entity.Group

internal class ChatListPublisher(private val model: TmMainViewModel) {
    fun publish(list: List<Group>) {
        model.latestChatList.postValue(list)
    }
}
