/*
 * Shows referral eligibility rows in a RecyclerView, diffed by ReferItemListDiffCallback, and
 * passes a tap on any row to the callback given at construction. Each bind shows a progress
 * spinner for two seconds, then swaps it for the end icon. A CountDownTimer held by the view
 * holder handles the timing, and rebinding cancels the holder's earlier timer, so a recycled row
 * is never finished by a countdown started for an item it showed before.
 */
package com.brivonex.android.v4.referral

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.RowRedeemValidationBinding
import com.brivonex.android.v4.referral.model.ReferralEligibility

class ReferValidationAdapter(private val onBottomItemSelected: (item: ReferralEligibility) -> Unit) :
    ListAdapter<ReferralEligibility, ReferValidationAdapter.ViewHolder>(ReferItemListDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Holders are only built through from, which inflates the row layout.
        return ViewHolder.from(parent, onBottomItemSelected)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(
        val binding: RowRedeemValidationBinding,
        onBottomItemSelected: (item: ReferralEligibility) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val onBottomItemSelected = onBottomItemSelected
        /**
         * One timer per holder, kept across binds so that a rebind can cancel it.
         */
        private var timer: CountDownTimer? = null

        fun bind(item: ReferralEligibility) {
            binding.model = item
            // The listener is set again on each bind so that a tap reports the item bound at that
            // moment.
            binding.root.setOnClickListener {
                onBottomItemSelected(item)
            }
            binding.progressBar.visibility = View.VISIBLE
            binding.icEndIcon.visibility = View.GONE
            binding.isProcessing = true

            // Without this cancel, a recycled holder could hide its spinner early when a timer
            // from a previous item finishes.
            timer?.cancel()
            // The countdown runs 2000 ms with 1000 ms ticks; onTick does nothing, and only
            // onFinish changes the row.
            timer = object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    binding.progressBar.visibility = View.GONE
                    binding.icEndIcon.visibility = View.VISIBLE
                    binding.isProcessing = false
                }
            }.start()
            // Applies the model and processing flag at once instead of on the next frame, so the
            // row is drawn with its new content.
            binding.executePendingBindings()
        }

        companion object {
            fun from(
                parent: ViewGroup,
                onBottomItemSelected: (item: ReferralEligibility) -> Unit
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The row is not attached to the parent here, because RecyclerView attaches holder
                // views itself.
                val binding = RowRedeemValidationBinding.inflate(
                    layoutInflater, parent, false
                )
                return ViewHolder(binding, onBottomItemSelected)
            }
        }
    }
}
