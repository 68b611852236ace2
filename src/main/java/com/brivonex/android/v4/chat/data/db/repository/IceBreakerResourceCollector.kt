/*
 * Forwards each CacheResource to the wrapped collector without changing it, which lets the typed
 * Success and Error flows feed a collector of the general CacheResource type.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerResourceCollector(private val collector: FlowCollector<CacheResource<List<IceBreaker>>>) :
    FlowCollector<CacheResource<List<IceBreaker>>> {
    override suspend fun emit(value: CacheResource<List<IceBreaker>>) {
        collector.emit(value)
    }
}
