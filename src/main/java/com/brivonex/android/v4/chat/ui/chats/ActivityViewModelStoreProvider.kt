/*
 * Resolves the hosting activity's ViewModelStore from the given fragment each time it is invoked.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws if the fragment has no activity yet.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
