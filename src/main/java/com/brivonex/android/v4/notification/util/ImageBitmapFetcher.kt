/*
 * Loads a notification image asynchronously with Coil and hands the resulting drawable to the
 * fetchedBitmap callback.
 */
package com.brivonex.android.v4.notification.util

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.brivonex.android.app.R
import com.brivonex.android.v2.utils.isSet

class ImageBitmapFetcher(
  private val context: Context,
  private val url: String?,
  val fetchedBitmap: (drawable: Drawable) -> Unit
) {

  fun createImageRequest() {
    val request = ImageRequest.Builder(context)
    // When url fails isSet, the bundled notify logo is loaded instead, so a request is made either
    // way.
    if(url.isSet()) {
      request.data(url)
    } else {
      request.data(R.drawable.tm_logo_icon_notify)
    }
    val getBitmapTarget = object : Target {
      override fun onSuccess(result: Drawable) {
        fetchedBitmap(result)
      }

      // Failures keep the default Target behaviour and never call fetchedBitmap, so a caller
      // waiting on it receives nothing on error.
      override fun onError(error: Drawable?) {
       super.onError(error)
      }

      override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
      }
    }
    request.target(getBitmapTarget)
    val imageLoader = Coil.imageLoader(context)
    imageLoader.enqueue(request.build())
  }

}
