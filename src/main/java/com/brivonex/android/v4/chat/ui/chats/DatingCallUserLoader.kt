/*
 * Suspends while the fragment's view model loads one user by the stored id, and ignores any
 * returned value.
 */
package com.brivonex.android.v4.chat.ui.chats

internal class DatingCallUserLoader(private val fragment: ChatsFragment, private val id: Int) {
    suspend fun load() {
        fragment.viewModel.getUserById(id)
    }
}
