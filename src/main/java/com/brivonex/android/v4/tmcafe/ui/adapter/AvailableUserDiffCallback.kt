package com.brivonex.android.v4.tmcafe.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

class AvailableUserDiffCallback : DiffUtil.ItemCallback<TMCafeMemberResponse>() {
    override fun areItemsTheSame(
        oldItem: TMCafeMemberResponse,
        newItem: TMCafeMemberResponse
    ): Boolean {
        return oldItem.user_id == newItem.user_id
    }

    override fun areContentsTheSame(
        oldItem: TMCafeMemberResponse,
        newItem: TMCafeMemberResponse
    ): Boolean {
        // Contents count as equal only when all fields match, so changed fields of the same user are
        // rebound.
        return oldItem == newItem
    }
}
