/*
 * Diffs ice-breaker questions: rows with the same id are the same row, and any difference by
 * equals rebinds that row.
 */
package com.brivonex.android.v4.mysterymatch

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.chat.data.db.entity.IceBreaker

class MatchQuestionDiffCallback : DiffUtil.ItemCallback<IceBreaker>() {
    override fun areItemsTheSame(oldItem: IceBreaker, newItem: IceBreaker) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: IceBreaker, newItem: IceBreaker) = oldItem == newItem
}
