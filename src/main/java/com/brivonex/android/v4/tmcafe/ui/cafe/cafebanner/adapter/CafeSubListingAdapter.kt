/*
 * Fills one horizontal nested row from either a sectionList of users or a headerList. When both
 * are present, sectionList is used for the count and for every item lookup. An entry in
 * sectionList whose type is "view_all" gets the view-all tile. Every other entry gets either the
 * header layout or the child layout, depending on the isHeaderList flag passed in. Each holder
 * binds the shared CafeViewModel, and the user and view-all holders also set tagType as their tag.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.databinding.ItemCafeContentChildBinding
import com.brivonex.android.app.databinding.ItemCafeContentHeaderBinding
import com.brivonex.android.app.databinding.ItemCafeViewAllBinding
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser

class CafeSubListingAdapter(
    private val sectionList: ArrayList<SectionUser>?,
    private val headerList: ArrayList<Header>?,
    val vm: CafeViewModel,
    private val isHeaderList: Boolean,
    private val tagType: String,
    private val title: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_VIEW_ALL = 1
    /**
     * The count is taken once in init, and getItemCount returns it. Adding to either list later
     * does not change the number of rows.
     */
    private var itemCount = 0


    init {
        // If sectionList has 3 entries and headerList has 5, the count is 3. If both are null, it
        // is 0.
        itemCount = if (sectionList != null)
            sectionList.size
        else if (headerList != null)
            headerList.size
        else 0
    }

    /**
     * Entries from headerList never get the view-all tile. Only a sectionList entry with type
     * "view_all" does.
     */
    override fun getItemViewType(position: Int): Int {
        return if (sectionList != null) {
            if (sectionList[position].type == "view_all") {
                VIEW_TYPE_VIEW_ALL
            }else {
                VIEW_TYPE_ITEM
            }
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_ITEM, which in practice means VIEW_TYPE_VIEW_ALL,
        // inflates the view-all layout.
        return if (viewType == VIEW_TYPE_ITEM) {
            if (isHeaderList) {
                val header_listBinding = ItemCafeContentHeaderBinding.inflate(inflater, parent, false)
                HeaderListViewHolder(header_listBinding)
            } else {
                val binding = ItemCafeContentChildBinding.inflate(inflater, parent, false)
                ItemViewHolder(binding)
            }
        } else {
            val viewAllBinding = ItemCafeViewAllBinding.inflate(inflater, parent, false)
            ViewAllViewHolder(viewAllBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item comes from sectionList first, then headerList. The empty-string fallback is
        // reached only when both lists are null, and then the count is 0 so no bind happens.
        val item = sectionList?.get(position) ?: headerList?.get(position) ?: ""

        if (holder.itemViewType == VIEW_TYPE_ITEM) {
            if (isHeaderList) {
                (holder as HeaderListViewHolder).bind(item)
            } else {
                (holder as ItemViewHolder).bind(item)
            }
        } else if (holder.itemViewType == VIEW_TYPE_VIEW_ALL) {
            (holder as ViewAllViewHolder).bind(item)
        }
    }

    inner class ItemViewHolder(private val binding: ItemCafeContentChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            binding.model = item as SectionUser
            binding.viewModel = vm
            binding.tag = tagType
            binding.executePendingBindings()
        }
    }

    inner class HeaderListViewHolder(private val binding: ItemCafeContentHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            // A header row's tag is the header's own action, not the shared tagType.
            binding.model = item as Header
            binding.tag = item.action
            binding.viewModel = vm
            binding.executePendingBindings()
        }
    }

    inner class ViewAllViewHolder(private val binding: ItemCafeViewAllBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {

            // The tile is bound only for a SectionUser. A null remaining_count is shown as 0.
            if (item is SectionUser) {
                binding.moreItemCount = item.remaining_count ?: 0
                binding.viewModel = vm
                binding.tag = tagType
                binding.setImage(item.profile_pic)
                binding.executePendingBindings()
            }
        }
    }
}
