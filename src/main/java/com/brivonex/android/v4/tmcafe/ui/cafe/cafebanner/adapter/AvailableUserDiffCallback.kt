package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import androidx.recyclerview.widget.DiffUtil

import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

/**
 * Identity is matched by user_id; content is compared on the whole item, so a user whose other
 * fields change gets rebound.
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
        // Any field change counts as changed content, so ListAdapter rebinds that row.
        return oldItem == newItem
    }
}
