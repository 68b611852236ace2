package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.CafeBannerItemBinding
import com.brivonex.android.app.databinding.CafeBannerMoreItemBinding
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

/**
 * Rows come from submitList and are diffed by AvailableUserDiffCallback. Taps report the user at
 * the bound position.
 */
class CafeUsersBannerAdapter(
    private val userViewClicked: (user: TMCafeMemberResponse) -> Unit
) : ListAdapter<TMCafeMemberResponse, RecyclerView.ViewHolder>(AvailableUserDiffCallback()) {

    //binds the item at the given position and forwards clicks on it
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CafeUsersBannerAdapter.ViewHolder) {
            val itemHolder: CafeUsersBannerAdapter.ViewHolder =
                holder as CafeUsersBannerAdapter.ViewHolder
            itemHolder.bind(getItem(position))
            holder.itemView.setOnClickListener(View.OnClickListener {
                userViewClicked.invoke(
                    getItem(
                        position
                    )
                )
            })
        } else if (holder is CafeUsersBannerAdapter.ViewHolderLastItem) {
            val itemHolder: CafeUsersBannerAdapter.ViewHolderLastItem =
                holder as CafeUsersBannerAdapter.ViewHolderLastItem
            itemHolder.bind(getItem(position))
            holder.itemView.setOnClickListener(View.OnClickListener {
                userViewClicked.invoke(
                    getItem(
                        position
                    )
                )
            })
        }
    }


    /**
     * A user_id of -1 marks the trailing "more" entry. Layout ids serve as view types, so the two
     * types never collide.
     */
    override fun getItemViewType(position: Int): Int {

        val id = getItem(position).user_id
        return when (id) {
            -1L -> R.layout.cafe_banner_more_item
            else -> R.layout.cafe_banner_item
        }
    }

    //this method will call whenever require new viewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come only from getItemViewType, so the throw signals a type outside those two
        // layouts.
        return when (viewType) {
            R.layout.cafe_banner_item -> ViewHolder.from(parent)
            R.layout.cafe_banner_more_item -> ViewHolderLastItem.from(parent)
            else -> throw IllegalArgumentException(
                "Invalid view type: " + viewType
            )
        }
    }

    /**
     * The private constructor forces creation through from(), which inflates the binding without
     * attaching it to the parent.
     */
    class ViewHolder private constructor(private val binding: CafeBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(availableUser: TMCafeMemberResponse) {
            binding.availableUser = availableUser
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CafeBannerItemBinding = CafeBannerItemBinding.inflate(
                    layoutInflater, parent, false
                )
                return ViewHolder(binding)
            }
        }
    }

    /**
     * Bound with the same member object as ViewHolder, though it uses the "more" layout.
     */
    class ViewHolderLastItem private constructor(private val binding: CafeBannerMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(availableUser: TMCafeMemberResponse) {
            binding.availableUser = availableUser
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolderLastItem {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: CafeBannerMoreItemBinding = CafeBannerMoreItemBinding.inflate(
                    layoutInflater, parent, false
                )
                return ViewHolderLastItem(binding)
            }
        }
    }
}
