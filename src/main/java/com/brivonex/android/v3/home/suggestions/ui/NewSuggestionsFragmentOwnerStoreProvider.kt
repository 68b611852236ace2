/*
 * Resolves a ViewModelStore lazily from whatever owner the producer returns; the cast throws
 * ClassCastException if that result is not a ViewModelStoreOwner.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class NewSuggestionsFragmentOwnerStoreProvider(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
