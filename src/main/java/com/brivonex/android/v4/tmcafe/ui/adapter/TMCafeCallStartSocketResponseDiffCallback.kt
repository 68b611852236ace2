/*
 * Supplies the DiffUtil comparison for call-start socket responses: whole-object equality decides
 * item identity, and matching payload call_id values decide content equality, so two null payloads
 * also count as equal.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse

class TMCafeCallStartSocketResponseDiffCallback :
    DiffUtil.ItemCallback<TMCafeCallStartSocketResponse>() {
    override fun areItemsTheSame(
        oldItem: TMCafeCallStartSocketResponse,
        newItem: TMCafeCallStartSocketResponse
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TMCafeCallStartSocketResponse,
        newItem: TMCafeCallStartSocketResponse
    ): Boolean {
        return newItem.payload?.call_id == oldItem.payload?.call_id
    }
}
