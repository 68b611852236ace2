/*
 * Shows available cafe members in a horizontal grid. A ListAdapter uses AvailableUserDiffCallback
 * to diff each submitted list. An entry with user_id -1 is a "more" tile with its own layout, and
 * tapping any tile passes the member to the click callback. bindAvailableUser builds the adapter
 * with a callback that logs analytics and then navigates: the -1 entry opens the member list and
 * any other entry opens that user's profile. It then sets up a grid of one or two rows and
 * restores the scroll position from the old grid, if there was one.
 */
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
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.v4.other.Constants
import com.brivonex.android.v4.tmcafe.model.TMCafeCallStartSocketResponse
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeFragmentDirections

class CafeUsersBannerAdapter(
    private val userViewClicked: (user: TMCafeMemberResponse) -> Unit
) : ListAdapter<TMCafeMemberResponse, RecyclerView.ViewHolder>(AvailableUserDiffCallback()) {

    //binds the item at the given position and forwards clicks on it
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The two holder classes are told apart by type and are bound the same way. The click
        // listener looks up the item by the position captured at bind time.
        if (holder is CafeUsersBannerAdapter.ViewHolder) {
            holder.bind(getItem(position))
            holder.itemView.setOnClickListener(View.OnClickListener {
                userViewClicked.invoke(
                    getItem(
                        position
                    )
                )
            })
        } else if (holder is CafeUsersBannerAdapter.ViewHolderLastItem) {
            holder.bind(getItem(position))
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
     * The view type is the layout resource id itself, and onCreateViewHolder maps it back to a
     * holder. A user_id of -1 marks the "more" tile.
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
        // getItemViewType returns only these two layout ids, so the exception branch is reached
        // only if that mapping changes.
        return when (viewType) {
            R.layout.cafe_banner_item -> ViewHolder.from(parent)
            R.layout.cafe_banner_more_item -> ViewHolderLastItem.from(parent)
            else -> throw IllegalArgumentException(
                "Invalid view type: " + viewType
            )
        }
    }

    /**
     * The constructor is private, so holders are created only through from(parent).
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
     * Holds the "more" tile, which is bound from the same member type as the regular tiles.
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

/**
 * If the list is null, this returns before touching the RecyclerView. Each call creates a new
 * adapter, so submitList diffs against an empty list rather than against the list shown before.
 */
fun bindAvailableUser(recyclerView: RecyclerView, list: List<TMCafeMemberResponse>?) {
    val adapter = list?.let {
        CafeUsersBannerAdapter { clickedItem ->
            val analyticsProperties = mapOf("status" to clickedItem.user_status)
            Analytics.track("cafe_profile_clicked", analyticsProperties)

            // Both navigation branches cast the RecyclerView's context to AppCompatActivity and
            // expect a nav_host_fragment inside it.
            if (clickedItem.user_id == -1L) {
                (recyclerView.context as AppCompatActivity).findNavController(
                    R.id.nav_host_fragment
                ).navigate(R.id.action_cafe_banner_to_AvailableMemberFragment)

            } else {
                (recyclerView.context as AppCompatActivity).findNavController(
                    R.id.nav_host_fragment
                )
                    .navigate(
                        CafeFragmentDirections.actionTmCafeBannerToSuggestionProfile(
                            Constants.Source.TM_CAFE,
                            clickedItem.uuid.toString(),
                            TMCafeCallStartSocketResponse(null, null, null),
                            clickedItem.user_status
                        )
                    )
            }

            // This event is logged after navigating, for the "more" tile and for a regular profile
            // alike.
            Analytics.track(
                "cafe_profile_viewed", mapOf(
                    "status" to clickedItem.user_status,
                    "source" to "cafe_home_page"
                )
            )
        }
    } ?: return

    // In a horizontal GridLayoutManager, the span count is the number of rows.
    val layoutManager = GridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL, false)
    // The list is known to be non-null here, so the first branch covers only an empty list. For
    // example, 5 members give 2 rows, while 4 members give 1.
    val spanCount = when {
        list.isNullOrEmpty() -> 1 // Min span count
        list.size > 4 -> 2 // Max span count
        else -> 1 // Default to 1 when 4 or fewer items are available
    }
    // The first visible position is read from the old layout manager before it is replaced. If
    // that manager is not a GridLayoutManager, or nothing is visible, the result is NO_POSITION
    // and no scroll is restored.
    val firstVisibleItemPosition = (recyclerView.layoutManager as? GridLayoutManager)
        ?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
    recyclerView.apply {
        this.layoutManager = layoutManager
    }

    layoutManager.apply {
        this.spanCount = spanCount
    }

    adapter.apply {
        submitList(list)
    }
    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
        val scrollToPosition = firstVisibleItemPosition
        // The scroll is requested on the new manager before the adapter is attached. The manager
        // keeps it as a pending position and applies it at the next layout.
        layoutManager.scrollToPosition(scrollToPosition)
    }

    recyclerView.adapter = adapter
}
