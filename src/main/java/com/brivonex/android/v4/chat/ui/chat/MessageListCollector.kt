/*
 * Collects cached message-list resources and passes each one unchanged to messageList through
 * postValue, so the flow may be collected off the main thread.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.Message
import com.brivonex.android.v4.chat.util.CacheResource

import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector(private val viewModel: ChatViewModel) :
    FlowCollector<CacheResource<List<Message>>> {
    override suspend fun emit(value: CacheResource<List<Message>>) {
        viewModel.messageList.postValue(value)
    }
}
