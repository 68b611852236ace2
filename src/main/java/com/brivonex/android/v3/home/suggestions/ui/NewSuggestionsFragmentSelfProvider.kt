/*
 * Returns the wrapped fragment itself, so it can serve as an owner producer.
 */
package com.brivonex.android.v3.home.suggestions.ui

import androidx.fragment.app.Fragment

internal class NewSuggestionsFragmentSelfProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
