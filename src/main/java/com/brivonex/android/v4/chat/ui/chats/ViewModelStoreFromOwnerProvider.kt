/*
 * Turns a ViewModelStoreOwner producer into a ViewModelStore producer.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreFromOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    /**
     * Nothing is cached: each call runs ownerProducer again and reads that owner's store.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
