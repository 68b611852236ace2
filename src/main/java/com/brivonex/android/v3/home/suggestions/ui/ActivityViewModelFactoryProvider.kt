/*
 * Lambda-shaped supplier that returns the hosting activity's default factory, so view models
 * created with it match the activity-scoped ones.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Custom provider for getting the activity ViewModel factory
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is detached when this is called.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
