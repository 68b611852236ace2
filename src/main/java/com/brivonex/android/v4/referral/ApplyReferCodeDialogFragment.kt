/*
 * Shows a bottom sheet where the user types a referral code and passes on the trimmed code when
 * they tap apply. getInstance puts any preset code into the arguments, and onViewCreated copies it
 * into this sheet's own ReferralVM, whose referCode field the data-bound layout displays. On
 * apply, a code that passes isSet goes to the constructor callback. If there is no callback, it
 * goes to the ReferralVM of the parent fragment instead. The other button only logs a close event
 * and dismisses. binding is only assigned in onCreateView, so it can't be used before then.
 */
package com.brivonex.android.v4.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.DialogApplyReferCodeBinding
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.other.scrollBottomSheetToBottom

class ApplyReferCodeDialogFragment(
        private val callback: ((String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogApplyReferCodeBinding
    val viewModel: ReferralVM by viewModels()

    override fun onStart() {
        super.onStart()
        view?.run {
            // view is null before onCreateView, so the scroll is skipped then. Otherwise it runs
            // on every start.
            scrollBottomSheetToBottom(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, or the custom theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogApplyReferCodeBinding.inflate(inflater, container, false)
        binding.vm = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.track(
                "referral_code_popup_viewed"
        )
        // A missing or null REFER_CODE leaves referCode unchanged. A preset code appears in the
        // input through the binding.
        arguments?.getString("REFER_CODE")?.let {
            viewModel.referCode.set(it)
        }

        binding.tvApplyCode.setOnClickListener {
            val referCode = binding.etReferCode.text.toString().trim()
            // The text is trimmed first, so " AB12 " is applied as "AB12". Input that fails isSet
            // leaves the sheet open and does nothing.
            if (referCode.isSet()) {
                // The fallback calls requireParentFragment, which throws IllegalStateException
                // unless the sheet was shown by a parent fragment.
                dismiss()
                // A sheet that the framework recreated has no callback, so the code goes to the
                // host screen's view model, as the callback of showApplyCodeDialog does.
                callback?.invoke(referCode)
                        ?: ViewModelProvider(requireParentFragment())[ReferralVM::class.java].applyReferCode(referCode)
            }
        }
        binding.tvNoSparks.setOnClickListener {
            Analytics.track(
                    "referral_code_popup_closed"
            )
            dismiss()
        }
    }

    companion object {
        fun getInstance(referCode: String?, callback: (String) -> Unit): ApplyReferCodeDialogFragment {
            val shareBottomSheetDialogFragment = ApplyReferCodeDialogFragment(
                    callback
            )
            val bundle = Bundle()
            // The code is stored in arguments so it survives recreation, which the callback does
            // not. A null code is stored and then skipped in onViewCreated.
            bundle.putString("REFER_CODE", referCode)
            shareBottomSheetDialogFragment.arguments = bundle
            return shareBottomSheetDialogFragment
        }
    }
}
