/*
 * Shows a vertical list of CafeDataItem rows, each drawn in one of three layouts chosen by its
 * tagType: 0 is a title header, 1 is a horizontal nested list, and 2 is the cafe profile banner.
 * onCreateViewHolder and onBindViewHolder both switch on the same numbers, so the casts in
 * onBindViewHolder depend on that mapping staying in step. Content rows build a new
 * CafeSubListingAdapter on each bind and pass it the shared CafeViewModel, which the banner row
 * also uses. The list is held by reference, and this adapter never sends change notifications, so
 * any code that edits the list must notify it.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.CafeProfilesBannerLayoutBinding
import com.brivonex.android.app.databinding.RowItemContentNewCafeBinding
import com.brivonex.android.app.databinding.RowItemHeaderNewCafeBinding
import com.brivonex.android.v4.other.loadGIF
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.CafeViewModel
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.CafeDataItem
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.Header
import com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model.SectionUser

class CafeListingAdapter(private val list: ArrayList<CafeDataItem>, val vm: CafeViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "ListItemViewHolder"
    }

    /**
     * tagType is used directly as the view type, so only the values 0, 1 and 2 get both a layout
     * and a bind step.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].tagType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding: RowItemHeaderNewCafeBinding = RowItemHeaderNewCafeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            1 -> {
                val binding: RowItemContentNewCafeBinding = RowItemContentNewCafeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                ListItemViewHolder(binding)
            }

            2 -> {
                val binding: CafeProfilesBannerLayoutBinding =
                    CafeProfilesBannerLayoutBinding.inflate(inflater, parent, false)
                CafeViewHolder(binding)
            }

            else -> {
                // Any other tagType also gets the banner layout. Its holder keeps that other view
                // type, though, so onBindViewHolder matches no branch and the row stays unbound.
                val binding: CafeProfilesBannerLayoutBinding =
                    CafeProfilesBannerLayoutBinding.inflate(inflater, parent, false)
                CafeViewHolder(binding)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        // The switch is on the holder's view type, not on the item, because that value is what
        // decided the holder class in onCreateViewHolder.
        when (holder.itemViewType) {
            0 -> {
                val viewHolder: CafeListingAdapter.HeaderViewHolder = holder as HeaderViewHolder
                viewHolder.bindHeader(item)
            }

            1 -> {
                val viewHolder: CafeListingAdapter.ListItemViewHolder =
                    holder as ListItemViewHolder
                viewHolder.bindListItem(item)
            }

            2 -> {
                val viewHolder: CafeListingAdapter.CafeViewHolder = holder as CafeViewHolder
                viewHolder.bindCafeData(item)
            }


        }
    }

    /**
     * Forwards its arguments unchanged to the CafeSubListingAdapter constructor. The vm parameter
     * hides the class property of the same name, but the caller passes that same object.
     */
    private fun setUpSubAdapter(
        sectionList: ArrayList<SectionUser>?,
        headerList: ArrayList<Header>?,
        vm: CafeViewModel,
        isHeaderList: Boolean,
        tagType: String,
        title: String?
    ): CafeSubListingAdapter {
        val adapter = CafeSubListingAdapter(
            sectionList,
            headerList,
            vm,
            isHeaderList, tagType, title
        )

        return adapter
    }


    inner class HeaderViewHolder(private val binding: RowItemHeaderNewCafeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(item: CafeDataItem) {
            binding.title = item.title
            binding.executePendingBindings()
        }
    }

    inner class ListItemViewHolder(private val binding: RowItemContentNewCafeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindListItem(item: CafeDataItem) {
            // Each bind replaces both the layout manager and the adapter of the inner list, so
            // nothing from the item this row showed before is kept.
            val manager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.recyclerView.layoutManager = manager
            Log.e(TAG, "list : " + item.sectionList)

            // The header layout is chosen whenever headerList is non-null. item.title becomes the
            // sub-adapter's tagType and item.headerTitle its title.
            binding.recyclerView.adapter =
                setUpSubAdapter(
                    item.sectionList,
                    item.headerList,
                    vm,
                    item.headerList != null,
                    item.title,
                    item.headerTitle
                )
            binding.tag = item.title
            binding.executePendingBindings()
        }
    }

    inner class CafeViewHolder(private val binding: CafeProfilesBannerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindCafeData(item: CafeDataItem) {
            binding.bannerViewModel = vm
            // The banner content, hourglass GIF and title are set only when the application state
            // has a userConfig. Without one, only bannerViewModel is assigned.
            BrivoNexApplication.getInstance()?.appState?.userConfig?.also {
                vm.setCafeStatus(it)
                binding.ivWaitingGlassGif.loadGIF(R.raw.hourglass)
                // The title is taken from the view model's latest tabs payload: the first section
                // whose type equals item.title. For example, if item.title is "online" and one
                // section has that type, its title is shown. If no section matches or nothing has
                // loaded yet, the title is blank.
                val data = vm.cafeTabsDetailObserver.value?.data
                val section =
                    data?.payload?.sections?.filter {
                        it.type == item.title
                    }
                binding.title.text = section?.firstOrNull()?.title ?: ""
            }
            binding.executePendingBindings()
        }
    }


}
