/*
 * Compares liked-you profiles for DiffUtil: a row keeps its identity by uuid and is rebound
 * whenever the LikesMeUser differs by equals.
 */
package com.brivonex.android.v4.likesyou.home

import androidx.recyclerview.widget.DiffUtil
import com.brivonex.android.v4.likesyou.api.LikesMeUser

class ProfileListDiffCallback : DiffUtil.ItemCallback<LikesMeUser>() {
    override fun areItemsTheSame(oldItem: LikesMeUser, newItem: LikesMeUser) = oldItem.uuid == newItem.uuid
    override fun areContentsTheSame(oldItem: LikesMeUser, newItem: LikesMeUser) = oldItem == newItem
}
