/*
 * Binding adapter for cafeActiveStatus that loads a status icon into the image view through Coil's
 * shared image loader.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.brivonex.android.app.R
import com.brivonex.android.v4.other.TMCafeUserStatus

@BindingAdapter("cafeActiveStatus")
fun cafeActiveStatus(imageView: AppCompatImageView, status: String) {
    // ONLINE maps to the on-call drawable and ON_CALL to the active drawable; any other status
    // leaves the current image unchanged.
    if (status == TMCafeUserStatus.ONLINE.status) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(R.drawable.ic_cafe_on_call).target(imageView).build()
        )
    } else if (status == TMCafeUserStatus.ON_CALL.status) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(R.drawable.ic_cafe_active).target(imageView).build()
        )
    }
}
