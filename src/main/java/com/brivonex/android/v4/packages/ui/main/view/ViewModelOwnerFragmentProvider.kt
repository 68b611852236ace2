/*
 * Returns the same wrapped fragment on every call, so it can serve as a ViewModel owner.
 */
package com.brivonex.android.v4.packages.ui.main.view

import androidx.fragment.app.Fragment

class ViewModelOwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
       return fragment
    }
}
