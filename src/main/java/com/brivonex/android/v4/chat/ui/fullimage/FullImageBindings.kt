/*
 * Data binding adapter that loads a message's full image into an image view with Glide.
 */
package com.brivonex.android.v4.chat.ui.fullimage

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.brivonex.android.v4.chat.data.model.FullImage

@BindingAdapter("bindMessageFullImage")
fun bindMessageFullImage(imageView: AppCompatImageView, image: FullImage?) {
    // A null image or any other type matches no branch, so the view is left unchanged.
    when (image?.type) {
        "IMAGE", "GIF", "STICKER" -> {
            Glide.with(imageView)
                .load(image?.uri)
                .into(imageView)
        }
    }
}
