/*
 * Base for data-binding fragments. onCreateView inflates the layout id a subclass returns from
 * getLayoutParams. setFragmentProperties can make the host activity transparent and hook back
 * presses. onDestroyView undoes the transparency and drops the binding, so binding is non-null
 * only between onCreateView and onDestroyView.
 */
package com.brivonex.android.v4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.brivonex.android.v4.chat.util.removeTransparentBackground
import com.brivonex.android.v4.chat.util.setTransparentBackground
import com.brivonex.android.v4.other.registerBackPressListenerInFragment

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {
    protected var binding: B? = null
    private var isBackgroundTransparent = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutParams(),
            container,
            false
        )
        // Tying the binding to the view lifecycle rather than the fragment's stops LiveData-backed
        // bindings once the view is destroyed, even while the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    abstract fun getLayoutParams(): Int

    fun setFragmentProperties(transparentBackground : Boolean, registerBackPresso: Boolean,
                                        backPressCall: () ->Unit
    ) {
        // Remembered so onDestroyView can remove the transparency; requireActivity throws if the
        // fragment is not attached, so call this only after attachment.
        isBackgroundTransparent = transparentBackground
        if(transparentBackground){
            requireActivity().setTransparentBackground()
        }
        if (registerBackPresso) {
            registerBackPressListenerInFragment {
                backPressCall.invoke()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if(isBackgroundTransparent && activity != null) {
            activity!!.removeTransparentBackground()
        }
        binding = null
    }

}
