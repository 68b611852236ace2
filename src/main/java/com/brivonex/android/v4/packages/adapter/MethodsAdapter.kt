/*
 * Shows payment methods as data-bound rows and sends taps to a listener supplied by the bottom
 * sheet fragment. assignList copies the caller's items into a list the adapter owns. Later changes
 * to the caller's list appear only after another assignList call.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.MethodListItemBinding
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v4.packages.ui.main.view.PaymentModesBottomSheetFragment

class MethodsAdapter(private val onMethodItemClickListener: PaymentModesBottomSheetFragment.OnMethodItemClickListener) :
    RecyclerView.Adapter<MethodsAdapter.MethodsViewHolder>() {
    /**
     * This list is private and replaced in place. getItemCount and onBindViewHolder both read it,
     * so they always agree.
     */
    private var list = arrayListOf<PaymentMethods>()
    fun assignList(dataList: List<PaymentMethods>) {
        list.clear()
        list.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodsViewHolder {
        val methodListItemBinding = MethodListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MethodsViewHolder(methodListItemBinding)
    }

    override fun onBindViewHolder(holder: MethodsViewHolder, position: Int) {
        holder.onBind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class MethodsViewHolder(private val mBinding: MethodListItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun onBind(data: PaymentMethods) {
            mBinding.methodResponse = data
            // Bindings are flushed before the listener is attached, so the row shows this item at
            // once.
            mBinding.executePendingBindings()
            // Only ivEmpty reacts to taps. Each bind replaces the listener, so a recycled row
            // reports its current item, not an earlier one.
            mBinding.ivEmpty.setOnClickListener {
                onMethodItemClickListener.onMethodItemClicked(data)
            }
        }
    }
}
