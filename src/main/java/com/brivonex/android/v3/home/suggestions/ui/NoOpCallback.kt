/*
 * Shared do-nothing function for callers that require a callback.
 */
package com.brivonex.android.v3.home.suggestions.ui

object NoOpCallback : () -> Unit {
    override fun invoke() {
        // NoOp implementation
    }
}
