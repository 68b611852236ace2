/*
 * Returns the host activity's default ViewModel factory on each call, and throws if the fragment
 * is detached.
 */
package com.brivonex.android.v4.packages.ui.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
