/*
 * Mutable request body whose filters start empty and whose limit defaults to 1000.
 */
package com.brivonex.android.io.model

data class MatchQueueRequest(
        var filters: List<Any> = listOf(),
        var limit: Int = 1000
)
