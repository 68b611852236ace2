/*
 * Pairs a flow of ice breaker lists with one caught exception, so collecting it emits every list
 * as CacheResource.Error through IceBreakerErrorCollector.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.data.db.entity.IceBreaker
import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerErrorFlow(
    private val flow: Flow<List<IceBreaker>>,
    private val e: Exception
) : Flow<CacheResource.Error<List<IceBreaker>>> {
    override suspend fun collect(collector: FlowCollector<CacheResource.Error<List<IceBreaker>>>) {
        // The same exception text is attached to every emission, so all later list updates still
        // report that one failure.
        flow.collect(IceBreakerErrorCollector(collector, e))
    }
}
