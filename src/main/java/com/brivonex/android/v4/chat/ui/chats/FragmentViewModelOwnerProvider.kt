/*
 * Returns the same fragment on every call, for use as the view model owner.
 */
package com.brivonex.android.v4.chat.ui.chats

import androidx.fragment.app.Fragment

internal class FragmentViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
