/*
 * Styles a filter chip's text view as selected or unselected, swapping both its background
 * drawable and its text colour according to the enabled flag.
 */
@file:JvmName("ItemsSelectionFilterAdapterKt")

package com.brivonex.android.v4.likesyou.filter.adapters

import androidx.appcompat.widget.AppCompatTextView
import com.brivonex.android.app.R
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.other.textColor

 fun AppCompatTextView.selectedFilterBackground(enabled: Boolean) {
    if (enabled) {
        this.setBackground(R.drawable.likes_you_filter_selected_bg)
        this.textColor(R.color.likes_you_filter_selected)
    } else {
        this.setBackground(R.drawable.likes_you_filter_unselected_bg)
        this.textColor(R.color.tm_gray)
    }
}
