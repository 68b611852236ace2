/*
 * Request holding the last_user_id and a list of filter options, which defaults to an empty list.
 * equals and hashCode give it value semantics.
 */
package com.brivonex.android.v4.likesyou.model.filter

class LikesMeRequest (private val last_user_id: String, private val filters: List<FilterOption> = ArrayList()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikesMeRequest) return false

        if (last_user_id != other.last_user_id) return false
        if (filters != other.filters) return false

        return true
    }

    /**
     * Computed as 31 * hash(last_user_id) + hash(filters). The list hash covers each
     * FilterOption's enable flag, so toggling an option changes this request's hash.
     */
    override fun hashCode(): Int {
        var result = last_user_id.hashCode()
        result = 31 * result + filters.hashCode()
        return result
    }

    override fun toString(): String {
        return "LikesMeRequest(last_user_id=$last_user_id, filters=$filters)"
    }
}
