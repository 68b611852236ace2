/*
 * Turns each incoming value into a CacheResource.Error that carries both the value and the stored
 * exception's toString() text, then forwards it downstream.
 */
package com.brivonex.android.v4.chat.data.db.repository

import com.brivonex.android.v4.chat.util.CacheResource
import kotlinx.coroutines.flow.FlowCollector

class IceBreakerErrorCollector<T>(
    private val collector: FlowCollector<CacheResource.Error<T>>,
    private val e: Exception
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(CacheResource.Error(e.toString(), value))
    }
}
