/*
 * Feeds a list of image paths into a ViewPager2 through data binding. The submitImages binding
 * adapter creates a carousel adapter, attaches it to the pager and copies the list into it. Each
 * page is an inflated item binding whose imagePath variable is set and bound straight away.
 */
package com.brivonex.android.v4.genericpopup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.brivonex.android.app.databinding.ImageCarousalItemBinding

class PopupImageCarousalAdapter :
    RecyclerView.Adapter<PopupImageCarousalAdapter.ViewHolder>() {

    /**
     * This is the adapter's own list; assignList copies elements into it, so later changes to the
     * caller's list do not reach the pages.
     */
    private val dataList: MutableList<String> = mutableListOf()

    class ViewHolder private constructor(private val binding: ImageCarousalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(imagePath: String) {
            binding.imagePath = imagePath
            // Binds at once so a recycled holder does not briefly show its previous image.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ImageCarousalItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopupImageCarousalAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PopupImageCarousalAdapter.ViewHolder, position: Int) {
        val item = dataList[position]
        holder.bind(item)
    }

    fun assignList(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        // A full refresh is used because the whole list is replaced with no item diffing.
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return dataList.size
    }
}

@BindingAdapter("app:submitImages")
fun submitImages(viewPager2: ViewPager2, list: List<String>?) {
    // A new adapter is attached every time the binding runs, so earlier pages are dropped, and a
    // null list leaves the pager with no pages.
    val carousalAdapter = PopupImageCarousalAdapter()
    viewPager2.adapter = carousalAdapter
    list?.let {
        carousalAdapter.assignList(it)
    }
}
