/*
 * Answers every request with a ChatViewModel for the given groupId; modelClass is not consulted,
 * so the cast assumes the caller wants ChatViewModel.
 */
package com.brivonex.android.v4.chat.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatViewModelFactory(private val groupId: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(groupId) as T
    }
}
