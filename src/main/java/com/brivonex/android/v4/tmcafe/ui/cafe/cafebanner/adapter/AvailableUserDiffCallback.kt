package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import androidx.recyclerview.widget.DiffUtil

import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

/**
 * Identity and content checks both compare only user_id, so a user whose other fields change keeps
 * the old bound row.
 */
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
        // Same user_id counts as unchanged content, so ListAdapter skips rebinding that row.
        return oldItem.user_id == newItem.user_id
    }
}
