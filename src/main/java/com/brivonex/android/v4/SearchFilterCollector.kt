/*
 * Sits between the upstream flow and the real collector, building a new filtered list for each
 * emission.
 */
package com.brivonex.android.v4

import com.brivonex.android.v4.chat.data.db.entity.Group

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the groups whose lowercased name contains the search text.
internal class SearchFilterCollector(private val collector: FlowCollector<List<Group>>, private val search: String) : FlowCollector<List<Group>> {
    override suspend fun emit(value: List<Group>) {
        val filteredList = ArrayList<Group>()
        for (group in value) {
            // Only the name is lowercased, so the search text must already be lowercase: "cab"
            // matches "Cabin", "Cab" never does. Every name must be non-null, or !! throws.
            val name = group.name!!.lowercase(Locale.ROOT)
            if (name.contains(search)) {
                filteredList.add(group)
            }
        }
        // When nothing matches, an empty list is still emitted.
        collector.emit(filteredList)
    }

}
