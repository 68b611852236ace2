// Stand-in for dhaval2404's ImagePicker (com.github.dhaval2404:imagepicker, not served): a small working replacement.
// The builder starts ImagePickerActivity, which picks (gallery) or takes (camera) a photo, crops/scales/compresses it and
// returns a file Uri as the result data. Kotlin because Java callers reach it as ImagePicker.Companion.with(...).
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class ImagePicker {
    companion object {
        const val RESULT_ERROR = 64
        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_SOURCE = "extra.source"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"
        internal const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
        private const val REQUEST_CODE = 2404

        fun with(activity: Activity) = Builder(activity, null)

        fun with(fragment: Fragment) = Builder(fragment.requireActivity(), fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder internal constructor(private val activity: Activity, private val fragment: Fragment?) {
        private var source = 0 // 0 both (gallery), 1 gallery, 2 camera
        private var cropSquare = false
        private var maxSizeKb = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        fun galleryOnly() = apply { source = 1 }
        fun cameraOnly() = apply { source = 2 }
        fun cropSquare() = apply { cropSquare = true }
        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize.toLong() }
        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        fun start() = start(REQUEST_CODE)

        fun start(reqCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_CROP_SQUARE, cropSquare)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb).putExtra(EXTRA_MAX_WIDTH, maxWidth).putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            if (fragment != null) fragment.startActivityForResult(intent, reqCode) else activity.startActivityForResult(intent, reqCode)
        }
    }
}
