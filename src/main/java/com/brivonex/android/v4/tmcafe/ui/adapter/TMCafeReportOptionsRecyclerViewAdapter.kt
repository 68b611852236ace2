/*
 * Lists report reasons as single-choice radio rows. A row tap passes the reason to the callback,
 * stores it in selectedReportReason and redraws every row. Each bind then checks the radio button
 * only for the row equal to that stored reason.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.RowTmCafeReportItemBinding
import com.brivonex.android.v4.tmcafe.model.CafeReportReason

class TMCafeReportOptionsRecyclerViewAdapter(private val cafeReportClicked: (reportReason: CafeReportReason) -> Unit) :
    ListAdapter<CafeReportReason, TMCafeReportOptionsRecyclerViewAdapter.ViewHolder>(ReportUserDiffCallback()) {

    /**
     * Null until the first tap, and only a row click changes it.
     */
    var selectedReportReason: CafeReportReason? = null
        private set

    /**
     * Holds only the binding of the most recently created row; each holder keeps its own.
     */
    lateinit var binding: RowTmCafeReportItemBinding

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        binding = RowTmCafeReportItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            cafeReportClicked(item)
            selectedReportReason = item
            // Rebinds all rows, so the previously checked radio button clears while the new one is
            // checked.
            notifyDataSetChanged()
        }
    }

    fun RadioButton.setReportReason(isSelected: Boolean) {
        isChecked = isSelected
    }

    /**
     * Inner so that bind can read the adapter's selectedReportReason.
     */
    inner class ViewHolder(private val binding: RowTmCafeReportItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reportReason: CafeReportReason) {
            binding.reportReason = reportReason
            binding.executePendingBindings()

            val isSelected = reportReason == selectedReportReason

            binding.rbReason.setReportReason(isSelected)
        }

    }

}
