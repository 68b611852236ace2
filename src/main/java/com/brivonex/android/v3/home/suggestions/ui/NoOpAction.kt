/*
 * Shared do-nothing action for places that require a no-argument callback.
 */
package com.brivonex.android.v3.home.suggestions.ui

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NoOp implementation
    }
}
