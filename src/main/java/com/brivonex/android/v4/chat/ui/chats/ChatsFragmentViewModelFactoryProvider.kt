/*
 * Singleton producer that builds a new ChatsViewModelFactory each time it is invoked.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.lifecycle.ViewModelProvider

internal object ChatsFragmentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ChatsViewModelFactory()
}
