/*
 * Shows a list of payment methods in a RecyclerView and reports a tapped method to the bottom
 * sheet's listener. assignList swaps in a new list and banner text, then redraws every row. Each
 * row is bound through data binding with its own method plus the one banner text that all rows
 * share.
 */
package com.brivonex.android.v4.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.CredMethodItemBinding
import com.brivonex.android.io.model.PaymentMethods
import com.brivonex.android.v4.packages.ui.main.view.PaymentModesBottomSheetFragment

class OtherMethodsAdapter(
    private val onMethodItemClickListener: PaymentModesBottomSheetFragment.OnMethodItemClickListener
) : RecyclerView.Adapter<OtherMethodsAdapter.MethodsViewHolder>() {

    private var list = ArrayList<PaymentMethods>()
    private var credBannerText = ""

    /**
     * The items are copied into the adapter's own list, so later changes to dataList by the caller
     * do not appear until assignList runs again.
     */
    fun assignList(dataList: List<PaymentMethods>, credBannerText: String) {
        list.clear()
        list.addAll(dataList)
        this.credBannerText = credBannerText
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MethodsViewHolder =
        MethodsViewHolder(
            CredMethodItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MethodsViewHolder, i: Int) {
        holder.onBind(list[i])
    }

    override fun getItemCount(): Int = list.size

    inner class MethodsViewHolder(private val binding: CredMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: PaymentMethods) {
            binding.methodResponse = data
            binding.bannerText = credBannerText
            // Flushing the bindings here makes a recycled row show its new method at once, rather
            // than on the next frame.
            binding.executePendingBindings()

            // The same data goes to onMethodItemClicked from four views, so a tap on the icon, sub
            // heading, discount text or parent layout has one effect.
            binding.ivMethodIcon.setOnClickListener {
                onMethodItemClickListener.onMethodItemClicked(data)
            }


            binding.tvSubHeading.setOnClickListener {
                onMethodItemClickListener.onMethodItemClicked(data)
            }

            binding.tvDiscountText.setOnClickListener {
                onMethodItemClickListener.onMethodItemClicked(data)
            }

            binding.parentLayout.setOnClickListener {
                onMethodItemClickListener.onMethodItemClicked(data)
            }

        }
    }

}
