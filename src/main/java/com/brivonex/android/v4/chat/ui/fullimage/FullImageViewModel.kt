/*
 * Holds the image shown by the full-image screen, as LiveData seeded from the constructor's uri
 * and type.
 */
package com.brivonex.android.v4.chat.ui.fullimage

import androidx.lifecycle.MutableLiveData
import com.brivonex.android.v4.chat.data.model.FullImage
import com.brivonex.android.v4.chat.ui.DefaultViewModel

class FullImageViewModel(private val uri: String, private val type: String): DefaultViewModel() {
    var fullImage: MutableLiveData<FullImage> = MutableLiveData(FullImage(uri, type))
        private set
}
