/*
 * Turns off the spark shimmer flag first, then hands the new spark list to the chat list adapter.
 */
package com.brivonex.android.v4.chat.ui.chats

import com.brivonex.android.v4.chat.data.db.entity.SparkItem

internal class SparkListUpdater(private val fragment: ChatsFragment) {
    suspend fun update(list: List<SparkItem>) {
        fragment.viewModel.sparkShimmerStatus.value = false
        fragment.chatListAdapter.updateSparkList(list)
    }
}
