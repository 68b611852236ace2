/*
 * Binding adapter for the conditionsMet attribute: true shows the green checkbox icon, false shows
 * the error icon.
 */
package com.brivonex.android.v4.tmcafe.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.brivonex.android.app.R

@BindingAdapter("conditionsMet")
fun submitSelectedIcons(imageView: ImageView, conditionsMet: Boolean) {
    if (!conditionsMet) {
        imageView.setImageResource(R.drawable.ic_error)
    } else {
        imageView.setImageResource(R.drawable.ic_checkbox_green)
    }
}
