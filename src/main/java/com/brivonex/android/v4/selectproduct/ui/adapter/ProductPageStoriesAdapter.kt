/*
 * Installs a fresh StoryAdapter for each non-null story list and submits the list to it, while a
 * null list leaves the RecyclerView unchanged.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.v4.selectproduct.model.Story

fun bindProductSelectPackageList(
    recyclerView: RecyclerView,
    list: MutableList<Story>?
) {
    list?.let {
        recyclerView.adapter = StoryAdapter()
        (recyclerView.adapter as StoryAdapter).submitList(list)
    }
}
