/*
 * Swaps a fragment into R.id.fragment_container after packing a CommanResponse's fields and a
 * source into its arguments, recording the swap on the back stack.
 */
package com.brivonex.android.v4.other

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivonex.android.app.R
import com.brivonex.android.io.model.CommanResponse
import com.brivonex.android.v2.utils.isSet

object FragmentHelper {
    /**
     * txnFragment must be attached, because parentFragmentManager throws IllegalStateException
     * otherwise.
     */
    fun pushBlockUserFragment(txnFragment: Fragment, fragment: Fragment, loginError: CommanResponse, source : String,tag : String=""){

        val bundle = Bundle()
        bundle.putString("title", loginError.title)
        bundle.putString("subtitle", loginError.subtitle)
        bundle.putString("cta_title", loginError.cta_title)
        bundle.putBoolean("cta_visibility", loginError.cta_visibility)
        bundle.putString("type", loginError.type)
        bundle.putString("uuid", loginError.uuid)
        bundle.putString("source", source)
        val transaction = txnFragment.parentFragmentManager.beginTransaction()

        fragment.arguments = bundle
        // A set tag is used as given; otherwise the class simple name is used, e.g. a
        // BlockFragment instance gets the tag "BlockFragment".
        if(tag.isSet()){
            transaction.replace(R.id.fragment_container, fragment, tag)
        } else {
            transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        }
        transaction.addToBackStack(null)
        // Commits even after state is saved without throwing, but the change can be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss()
    }
}
