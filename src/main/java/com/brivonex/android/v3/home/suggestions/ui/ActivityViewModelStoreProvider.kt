/*
 * Lambda-shaped supplier of the hosting activity's store, letting a fragment share view models
 * with its activity.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Custom provider for getting the activity ViewModelStore
internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Read on each call; throws if the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
