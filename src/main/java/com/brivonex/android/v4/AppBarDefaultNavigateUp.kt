/*
 * Always answers false, reporting that no custom up navigation happened.
 */
package com.brivonex.android.v4

internal object AppBarDefaultNavigateUp : () -> Boolean {
    override fun invoke(): Boolean { return false }
}
