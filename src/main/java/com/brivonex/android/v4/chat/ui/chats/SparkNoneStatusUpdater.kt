/*
 * Maps an integer onto the shared sparkNoneStatus flag: zero posts true, and any other value,
 * including a negative one, posts false.
 */
package com.brivonex.android.v4.chat.ui.chats

internal class SparkNoneStatusUpdater(private val fragment: ChatsFragment) {
    suspend fun update(value: Int) {
        if (value == 0) {
            fragment.chatSharedViewModel.sparkNoneStatus.postValue(true)
        } else {
            fragment.chatSharedViewModel.sparkNoneStatus.postValue(false)
        }
    }
}
