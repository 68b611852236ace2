/*
 * Wraps a flow of ice breaker lists so that collecting it yields each list as
 * CacheResource.Success, using IceBreakerNetworkSuccessCollector.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerNetworkSuccessFlow(private val flow: Flow<List<IceBreaker>>) :
    Flow<CacheResource.Success<List<IceBreaker>>> {
    override suspend fun collect(collector: FlowCollector<CacheResource.Success<List<IceBreaker>>>) {
        // Collection is lazy, and each call to collect starts a fresh collection of the source
        // flow.
        flow.collect(IceBreakerNetworkSuccessCollector(collector))
    }
}
