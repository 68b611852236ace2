/*
 * Renders the member list in a RecyclerView and reports taps on rows. ListAdapter diffs each
 * submitted list with AvailableUserDiffCallback, onCreateViewHolder inflates a row through
 * ViewHolder.from, and onBindViewHolder fills the row and attaches the tap handler that the
 * constructor receives.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.AvailableUserOnTmBinding
import com.brivonex.android.v4.tmcafe.model.TMCafeMemberResponse

/**
 * userViewClicked is called with the member of a tapped row, and the caller decides what a tap
 * does.
 */
class AvailableUserAdapter(private val userViewClicked: (availableUser: TMCafeMemberResponse) -> Unit) :
    ListAdapter<TMCafeMemberResponse, AvailableUserAdapter.ViewHolder>(AvailableUserDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // A recycled view keeps only the listener set by its latest bind, because
        // setOnClickListener replaces the previous one.
        holder.itemView.setOnClickListener {
            userViewClicked(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    /**
     * The private constructor makes from() the only way to create a holder, so every row is
     * inflated the same way.
     */
    class ViewHolder private constructor(private val binding: AvailableUserOnTmBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row view itself.
                val binding = AvailableUserOnTmBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(availableUser: TMCafeMemberResponse) {
            binding.availableUser = availableUser
            // Binding right away rather than on the next frame means the row shows this member's
            // data before it is measured and drawn.
            binding.executePendingBindings()
        }
    }

}
