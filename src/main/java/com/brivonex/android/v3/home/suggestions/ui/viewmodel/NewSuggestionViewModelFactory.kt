/*
 * Hands ViewModelProvider a NewSuggestionsViewModel built around the given repository.
 */
package com.brivonex.android.v3.home.suggestions.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository

/** Builds NewSuggestionsViewModel with its repository. */
class NewSuggestionViewModelFactory(private val repository: SuggestionsRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked. Every request gets a NewSuggestionsViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewSuggestionsViewModel(repository) as T
}
