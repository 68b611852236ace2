/*
 * Wraps a flow of ice breaker lists so that collecting it yields each list as
 * CacheResource.Success, using IceBreakerCacheSuccessCollector for the wrapping.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerCacheSuccessFlow(private val flow: Flow<List<IceBreaker>>) :
    Flow<CacheResource.Success<List<IceBreaker>>> {
    override suspend fun collect(collector: FlowCollector<CacheResource.Success<List<IceBreaker>>>) {
        // The source flow only runs when this flow is collected, and it runs again on each collect
        // call.
        flow.collect(IceBreakerCacheSuccessCollector(collector))
    }
}
