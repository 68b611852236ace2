/*
 * Passes each emitted sticker list unchanged to stickerListV2 through postValue, so the flow may
 * be collected on any thread.
 */
package com.brivonex.android.v4.chat.ui.chat

import com.brivonex.android.v4.chat.data.db.entity.payload.StickersPayloadItem

import kotlinx.coroutines.flow.FlowCollector

class StickerListCollector(private val viewModel: ChatViewModel) :
    FlowCollector<List<StickersPayloadItem>> {
    override suspend fun emit(value: List<StickersPayloadItem>) {
        viewModel.stickerListV2.postValue(value)
    }
}
