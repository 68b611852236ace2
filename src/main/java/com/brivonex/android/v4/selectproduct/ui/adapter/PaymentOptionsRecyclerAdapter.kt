package com.brivonex.android.v4.selectproduct.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.RowPaymentOptionItemBinding
import com.brivonex.android.v4.selectproduct.model.PaymentOption

class PaymentOptionsRecyclerAdapter(private val selectedPaymentOption: (PaymentOption) -> Unit) :
        ListAdapter<PaymentOption, PaymentOptionsRecyclerAdapter.ViewHolder>(
                PaymentOptionsDiffCallback()
        ) {

    /**
     * The row whose radio is checked, matched by equality against each bound item. It stays null
     * until the first bind.
     */
    private var selectedOption: PaymentOption? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        // A click reports the choice and records it, then rebinds every row so only one radio
        // stays checked.
        holder.itemView.setOnClickListener {
            selectedPaymentOption(getItem(position))
            this.selectedOption = getItem(position)
            notifyDataSetChanged()
        }
        // With no choice made yet, the first item becomes the default selection.
        if (selectedOption == null && getItem(0) != null)
        {
            selectedOption = getItem(0)
            selectedPaymentOption(getItem(position))
        }
        // Set on every bind because recycled rows would otherwise keep the previous row's checked
        // state.
        holder.itemView.findViewById<RadioButton>(R.id.rb_payment_selected)!!.isChecked = getItem(position) == selectedOption
    }

    class ViewHolder private constructor(private val binding: RowPaymentOptionItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                val binding = RowPaymentOptionItemBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        fun bind(paymentItem: PaymentOption) {
            binding.paymentOption = paymentItem
            binding.executePendingBindings()
        }
    }
}
