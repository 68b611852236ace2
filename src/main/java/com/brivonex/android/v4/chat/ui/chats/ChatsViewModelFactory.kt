/*
 * Whatever ViewModel class is requested, create returns a new ChatsViewModel built with no
 * arguments.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChatsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatsViewModel() as T
    }
}
