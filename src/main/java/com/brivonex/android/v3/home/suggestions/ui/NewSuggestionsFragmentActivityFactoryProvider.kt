/*
 * Returns the host activity's default ViewModelProvider.Factory on each invoke, for
 * activity-scoped view models; requireActivity throws if the fragment is detached.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class NewSuggestionsFragmentActivityFactoryProvider(
    private val fragment: Fragment

) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
