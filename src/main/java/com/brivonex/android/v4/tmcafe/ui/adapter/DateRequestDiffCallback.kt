/*
 * Diff callback that pairs date request rows by uuid and rebinds a paired row only when equals
 * reports a change.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.tmcafe.model.DateRequest

class DateRequestDiffCallback : DiffUtil.ItemCallback<DateRequest>() {
    override fun areItemsTheSame(oldItem: DateRequest, newItem: DateRequest): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: DateRequest, newItem: DateRequest): Boolean {
        return oldItem == newItem
    }
}
