/*
 * Diff callback for report reasons: the reason value is each row's key, so reasons must be
 * distinct within one list, and equals decides whether a row is rebound.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.tmcafe.model.CafeReportReason

class ReportUserDiffCallback : DiffUtil.ItemCallback<CafeReportReason>() {
    override fun areItemsTheSame(oldItem: CafeReportReason, newItem: CafeReportReason): Boolean {
        return oldItem.reason == newItem.reason
    }

    override fun areContentsTheSame(oldItem: CafeReportReason, newItem: CafeReportReason): Boolean {
        return oldItem == newItem
    }
}
