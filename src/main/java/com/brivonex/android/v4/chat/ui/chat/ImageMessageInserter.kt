/*
 * Inserts an outgoing message payload and updates its group through the repository, then clears
 * the input text; a null payload skips only the insert.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.payload.MessagePayload

class ImageMessageInserter(
    private val messagePayload: MessagePayload,
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        messagePayload.payload?.let {
            viewModel.messageRepo.insertNewMessageAndUpdateGroup(it)
        }
        viewModel.messageInputText.value = null
    }
}
