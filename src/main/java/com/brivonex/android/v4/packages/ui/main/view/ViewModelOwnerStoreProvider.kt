/*
 * Resolves the owner lazily and returns its ViewModelStore, and the cast throws ClassCastException
 * when the owner is not a ViewModelStoreOwner.
 */
package com.brivonex.android.v4.packages.ui.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerStoreProvider(private val ownerProducer: () -> Any): ()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
