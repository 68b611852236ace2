/*
 * Builds the suggestions view-model factory: each invoke creates a new APIService from the
 * authenticated client, wraps it in a SuggestionsRepository and hands that to
 * NewSuggestionViewModelFactory, with nothing cached between calls.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.lifecycle.ViewModelProvider
import com.brivonex.android.io.http.rest.listeners.ApiClient
import com.brivonex.android.v3.home.api.APIService
import com.brivonex.android.v3.home.suggestions.data.repository.SuggestionsRepository
import com.brivonex.android.v3.home.suggestions.ui.viewmodel.NewSuggestionViewModelFactory

internal class NewSuggestionsFragmentViewModelFactoryProvider :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val api = ApiClient.authenticatedClient
            .create(APIService::class.java)
        val repository = SuggestionsRepository(api)
        return NewSuggestionViewModelFactory(repository)
    }
}
