/*
 * Shows date requests in a RecyclerView list. ListAdapter diffs submitted lists with
 * DateRequestDiffCallback, each row is inflated through ViewHolder.from and filled via data
 * binding, and a row tap hands the request to the constructor callback.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.RowCallerHistoryItemBinding
import com.brivonex.android.v4.tmcafe.model.DateRequest

class TMCafeDateRequestAdapter(
    private val dateRequestClicked: (dateRequest: DateRequest) -> Unit
) : ListAdapter<DateRequest, TMCafeDateRequestAdapter.ViewHolder>(DateRequestDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateRequest = getItem(position)
        holder.bind(dateRequest)
        holder.itemView.setOnClickListener {
            // The item is looked up again at click time, using the holder's current position.
            val currentPosition = holder.adapterPosition
            // A holder that is being removed or not yet laid out reports NO_POSITION, and getItem
            // would fail for it, so such taps are dropped.
            if (currentPosition != RecyclerView.NO_POSITION) {
                dateRequestClicked(getItem(currentPosition))
            }
        }
    }

    class ViewHolder private constructor(private val binding: RowCallerHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dateRequest: DateRequest) {
            binding.dateRequest = dateRequest
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView adds the row view itself; the
             * private constructor makes this the only way to build a holder.
             */
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RowCallerHistoryItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
