/*
 * Clears the chat for the given matchId, and only after that suspending call returns posts the
 * unmatch response to unMatchResponseData.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.payload.UnMatchResponse

class UnMatchClearChat(
    private val viewModel: ChatViewModel,
    private val matchId: Int,
    private val response: UnMatchResponse
) {
    suspend operator fun invoke() {
        viewModel.clearChatRepo.clearChatOfUser(matchId)
        viewModel.unMatchResponseData.postValue(response)
    }
}
