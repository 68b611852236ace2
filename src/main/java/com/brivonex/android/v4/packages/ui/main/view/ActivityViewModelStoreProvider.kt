/*
 * Returns the host activity's ViewModelStore, so fragment ViewModels share activity scope, and
 * fails when the fragment is detached.
 */
package com.brivonex.android.v4.packages.ui.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
