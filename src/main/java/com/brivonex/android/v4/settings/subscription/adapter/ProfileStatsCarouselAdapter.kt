/*
 * Shows profile stats as carousel cards, each a count over a title. assignList replaces the
 * adapter's own list in place and redraws every card at once, with no per-item animation.
 */
package com.brivonex.android.v4.settings.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.databinding.ItemProfileStatsBinding
import com.brivonex.android.v4.settings.subscription.data.model.ProfileStatsBenefit

class ProfileStatsCarouselAdapter(private val dataList: ArrayList<ProfileStatsBenefit> = ArrayList()) :
    RecyclerView.Adapter<ProfileStatsCarouselAdapter.ViewHolder>() {

    fun assignList(list: ArrayList<ProfileStatsBenefit>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemProfileStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(dataList[position])

    override fun getItemCount() = dataList.size

    inner class ViewHolder(private val binding: ItemProfileStatsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(stat: ProfileStatsBenefit) {
            // toString makes the count its text, because a bare Int passed to setText would be
            // taken as a string resource id.
            binding.tvCount.text = stat.count.toString()
            binding.tvTitle.text = stat.title
        }
    }
}
