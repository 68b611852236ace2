/*
 * Hands out the host activity's ViewModelStore, so the activity's fragments can share view models.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Looked up on each call, and throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
