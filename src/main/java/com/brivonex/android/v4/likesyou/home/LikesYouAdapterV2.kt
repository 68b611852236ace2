/*
 * Lists the users who liked the current user, binding each LikesMeUser into a data-binding row
 * along with the adapter-wide isValidForLikesYou flag. Tapping a row calls selectedProfile with
 * that user and the adapter position captured when the row was bound.
 */
package com.brivonex.android.v4.likesyou.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.LikesMeItemV2Binding
import com.brivonex.android.v4.likesyou.api.LikesMeUser

class LikesYouAdapterV2(
    val selectedProfile: (LikesMeUser, Int) -> Unit,
    private val isValidForLikesYou: Boolean
) : ListAdapter<LikesMeUser, LikesYouAdapterV2.ViewHolder>(
    ProfileListDiffCallback()
) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, isValidForLikesYou) {
            selectedProfile(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }


    fun submitItems(loadUserList: List<LikesMeUser>) {
        submitList(loadUserList)
        // Rebinds every visible row whatever ProfileListDiffCallback reports for the submitted
        // list.
        notifyDataSetChanged()
    }


    class ViewHolder private constructor(private val binding: LikesMeItemV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(likesMeUser: LikesMeUser, isValidForLikesYou: Boolean, onItemClicked: (LikesMeUser) -> Unit) {
            binding.apply {
                userProfile = likesMeUser
                this.isValidForLikesYou = isValidForLikesYou
                executePendingBindings()
            }
            // Each bind replaces the previous listener, so a recycled row reports the user it was
            // last bound to.
            binding.root.setOnClickListener {
                onItemClicked(likesMeUser)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val binding = LikesMeItemV2Binding.inflate(
                    LayoutInflater.from(parent.context)
                    , parent, false
                )
                return ViewHolder(binding)
            }
        }
    }
}
