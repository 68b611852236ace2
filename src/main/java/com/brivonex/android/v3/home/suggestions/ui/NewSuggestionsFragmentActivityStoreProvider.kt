/*
 * Hands out the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity; this needs an attached fragment.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class NewSuggestionsFragmentActivityStoreProvider(
    private val fragment: Fragment

) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
