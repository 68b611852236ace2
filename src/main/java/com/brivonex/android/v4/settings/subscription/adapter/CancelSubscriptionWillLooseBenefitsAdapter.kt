/*
 * Shows a list of Benefit items as carousel cards, each with its heading and description. The
 * adapter owns the list it draws: assignList replaces that list's contents in place and redraws
 * every card at once, with no per-item animation.
 */
package com.brivonex.android.v4.settings.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.ModelCancelSubscriptionCarousalBinding
import com.brivonex.android.v4.settings.subscription.data.model.Benefit

class CancelSubscriptionWillLooseBenefitsAdapter(private val dataList: ArrayList<Benefit> = ArrayList()) :
    RecyclerView.Adapter<CancelSubscriptionWillLooseBenefitsAdapter.ViewHolder>() {

    /**
     * The list given to the constructor is the one cleared and refilled here, and later changes to
     * the list passed in are not seen.
     */
    fun assignList(list: ArrayList<Benefit>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.model_cancel_subscription_carousal, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class ViewHolder(private val binding: ModelCancelSubscriptionCarousalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(benefit: Benefit) {
            binding.tvHeading.text = benefit.heading
            binding.tvDesc.text = benefit.desc
        }
    }
}
