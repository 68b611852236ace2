/*
 * Bundles chat groups and filter options, plus an untyped no-group-matched value that defaults to
 * null.
 */
package com.brivonex.android.io.model

import com.brivonex.android.v4.chat.data.db.entity.Group
import com.brivonex.android.v4.likesyou.model.filter.FilterOption

data class MQPayload(
        val no_group_matched: Any? = null,
        val groups: List<Group>,
        val filters: List<FilterOption>
)
