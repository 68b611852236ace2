/*
 * Opens the settings screen from the fragment's context, doing nothing if the fragment is
 * detached.
 */
package com.brivonex.android.v3.home.suggestions.ui

import com.brivonex.android.v4.other.openSettingsScreen

class OpenSettingsAction(private val fragment: SuggestionProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            it.openSettingsScreen()
        }
    }
}
