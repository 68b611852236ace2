/*
 * Returns the attached activity's default ViewModel factory, so a fragment can build view models
 * scoped to the activity.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws while the fragment has no host activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
