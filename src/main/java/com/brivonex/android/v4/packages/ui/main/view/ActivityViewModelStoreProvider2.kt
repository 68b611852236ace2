/*
 * Hands back the host activity's ViewModelStore on each call, so ViewModels live at activity
 * scope, and fails when detached.
 */
package com.brivonex.android.v4.packages.ui.main.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
