/*
 * Data-binding adapter that sets an image view's picture from an option's selection state by
 * loading one of two remote images.
 */
package com.brivonex.android.v4.genericpopup.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.brivonex.android.v4.genericpopup.model.Option
import com.brivonex.android.v4.other.loadImage

@BindingAdapter("app:multiselectpopupoptionselected")
fun setMultiSelectPopupOptionSelected(imageView: AppCompatImageView, option: Option) {

    // The check-mark image is loaded when the option is selected, and the other image otherwise,
    // so the view follows isSelected each time the binding runs.
    if (option.isSelected) {
        imageView.loadImage(
            "https://static.vecteezy.com/system/resources/previews/000/572/566/original/vector-check-mark-icon.jpg"
        )
    } else {
        imageView.loadImage("https://static.thenounproject.com/png/61724-200.png")
    }
}
