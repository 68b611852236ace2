/*
 * Supplies the host activity's default ViewModel factory whenever a fragment invokes it.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment has no host activity at the time of the call.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
