/*
 * Suspending call that clears the stored chat for the view model's matchId.
 */
package com.brivonex.android.v4.chat.ui.chat

class ClearChatSync(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.clearChatRepo.clearChatOfUser(viewModel.matchId)
    }
}
