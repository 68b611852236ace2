/*
 * Holds two top-level helpers for the package list: one sets or clears a row's highlight and radio
 * check, and the other hands a package list to the RecyclerView's existing
 * ProductPagePackagesAdapter.
 */
package com.brivonex.android.v4.selectproduct.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.brivonex.android.app.R
import com.brivonex.android.io.model.Package
import com.brivonex.android.v4.other.setBackground

/**
 * A selected row gets the yellow rounded background and a checked radio button, and any other row
 * gets both cleared; if either view is missing, !! throws.
 */
fun setSelectedPackageBackground(rootView: View, isPackageSelected: Boolean) {
    if (isPackageSelected) {
        rootView.let {
            it.findViewById<FrameLayout>(R.id.layout_selected_background)!!.setBackground(
                R.drawable.background_round_corner_solid_yellow
            )
            it.findViewById<RadioButton>(R.id.rb_select_package)!!.isChecked = true
        }
    } else {
        rootView.findViewById<RadioButton>(R.id.rb_select_package)!!.isChecked = false
        rootView.findViewById<FrameLayout>(R.id.layout_selected_background)!!.apply {
            background = null
        }
    }
}

/**
 * The adapter is cast, so it must already be a ProductPagePackagesAdapter; a null list leaves the
 * current contents in place.
 */
fun bindProductSelectPackageList(
    recyclerView: RecyclerView,
    packages: List<Package>?
) {
    packages?.let {
        (recyclerView.adapter as ProductPagePackagesAdapter).submitList(packages)
    }
}
