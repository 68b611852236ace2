/*
 * Wraps an upstream flow of chat group lists so every list it emits is narrowed by
 * SearchFilterCollector to name matches before reaching the collector.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.data.db.entity.Group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchChatFlow(private val upstream: Flow<List<Group>>, private val search: String) : Flow<List<Group>> {
    override suspend fun collect(collector: FlowCollector<List<Group>>) {
        upstream.collect(SearchFilterCollector(collector, search))
    }

}
