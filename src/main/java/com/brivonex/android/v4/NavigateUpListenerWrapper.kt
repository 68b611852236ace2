/*
 * Adapts a Boolean function into an up-navigation listener that returns the function's result;
 * hashCode follows the function to stay consistent with equals.
 */
package com.brivonex.android.v4

import androidx.navigation.ui.AppBarConfiguration

internal class NavigateUpListenerWrapper(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function()
    }

    // Wrappers around the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is NavigateUpListenerWrapper && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
