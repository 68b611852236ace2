/*
 * Wraps each value emitted to it in CacheResource.Success and forwards it unchanged to the
 * downstream collector.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerNetworkSuccessCollector<T>(private val collector: FlowCollector<CacheResource.Success<T>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(CacheResource.Success(value))
    }
}
