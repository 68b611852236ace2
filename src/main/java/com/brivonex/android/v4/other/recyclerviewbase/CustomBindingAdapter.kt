/*
 * Data binding adapter that configures a RecyclerView from XML attributes: it picks a layout
 * manager, optionally adds a list divider and installs a new MyRecyclerAdapter over the
 * RecyclerBindingList's items. Because requireAll is false, any attribute may be omitted; omitted
 * Booleans arrive as false, spanCount as 0 and objects as null.
 */
package com.brivonex.android.v4.other.recyclerviewbase

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivonex.android.app.R

@BindingAdapter(
    value = [
        "arrayList",
        "resource",
        "recyclerCallback",
        "viewModel",
        "divider",
        "layoutHorizontal",
        "layoutGrid",
        "spanCount",
        "layoutManager",
        "diffCallback",
        "tag"
    ],
    requireAll = false
)
fun setRecyclerLinearAdapter(
    view: RecyclerView,
    arrayList: RecyclerBindingList<Any>?,
    resource: Int,
    recyclerCallback: RecyclerCallback?,
    viewModel: Any?,
    showDivider: Boolean,
    layoutHorizontal: Boolean,
    layoutGrid: Boolean,
    spanCount: Int,
    layoutManager: RecyclerView.LayoutManager?,
    diffCallback: AsyncListDiffer<Any>?,
    tag: String?
) {

    // Priority: an explicit layoutManager wins, then layoutHorizontal, then layoutGrid, else a
    // vertical list. layoutGrid needs spanCount of at least 1, because GridLayoutManager rejects
    // smaller counts, and an omitted spanCount is 0.
    val manager: RecyclerView.LayoutManager? = if (layoutManager != null) {
        layoutManager
    } else {
        if (layoutHorizontal) {
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        } else {
            if (layoutGrid) {
                GridLayoutManager(view.context, spanCount)
            } else {
                LinearLayoutManager(view.context)
            }
        }
    }
    // Adding only when no decoration exists keeps rebinding from stacking dividers, but any other
    // decoration already present also suppresses it.
    if (showDivider && view.itemDecorationCount == 0) {
            view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(view.context, R.drawable.shape_list_divider)!!
                )
            })
    }
    view.layoutManager = manager

    // A null list leaves any earlier adapter in place; otherwise each binding replaces the adapter
    // with a new one.
    if (arrayList != null) {
        val recyclerAdapter =
            MyRecyclerAdapter(
                resource,
                arrayList.itemsList,
                recyclerCallback,
                viewModel,
                view.context,
                tag,
                diffCallback
            )
        view.adapter = recyclerAdapter
    }

}
