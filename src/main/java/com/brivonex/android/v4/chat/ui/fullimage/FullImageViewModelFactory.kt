/*
 * Passes the image uri and type to a new FullImageViewModel, whichever ViewModel class the
 * provider asks for.
 */
package com.brivonex.android.v4.chat.ui.fullimage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FullImageViewModelFactory(private val uri: String, private val type: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FullImageViewModel(uri, type) as T
    }
}
