/*
 * Lets the user type a promo code in a bottom sheet, applies it through the view model and, once
 * it is accepted, reloads package data with that code. The result goes back to whoever opened the
 * sheet. Tapping proceed checks the code and calls applyCouponCode. An applyPromoData emission
 * then calls getPackagesData with the type, coupon and source. A packageData emission closes the
 * sheet and reports the result, and a toastData emission marks the field as invalid. The coupon
 * field is set on click and read by both later observers, while type and source come from the
 * arguments read in initialize.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentApplyPromoBottomSheetBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.packages.data.callbacks.PromoCodeApplied
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentModeViewModel

class ApplyPromoBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentApplyPromoBottomSheetBinding
    /**
     * Set only by newInstance and never put in the arguments, so it is still uninitialized after
     * the system recreates the sheet, which the packageData observer checks.
     */
    private lateinit var promoCodeApplied: PromoCodeApplied

    /**
     * Scoped to this fragment, so the requests and LiveData it holds exist only as long as the
     * sheet does.
     */
    private val paymentModeViewModel: PaymentModeViewModel by viewModels()

    companion object {
        fun newInstance(
            promoCodeApplied: PromoCodeApplied,
            type: String,
            source: String,
        ): ApplyPromoBottomSheetFragment {
            val applyPromoBottomSheetFragment = ApplyPromoBottomSheetFragment()
            applyPromoBottomSheetFragment.promoCodeApplied = promoCodeApplied
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("source", source)
            applyPromoBottomSheetFragment.arguments = bundle
            return applyPromoBottomSheetFragment
        }
    }

    /**
     * The last trimmed code sent by the proceed button, so the observers report that code even if
     * the text field changes later.
     */
    private var coupon = ""
    private var platform = "android"
    private var type = ""
    private var source = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //Change soft input mode to adjust resize
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The sheet behavior is set up when the dialog is shown; if the container view is not
        // found, the default behavior stays.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With skipCollapsed and STATE_EXPANDED the sheet opens at full height, and
                // dragging it down hides it without stopping at the 300 px peek height.
                behavior.halfExpandedRatio = 0.9999f
                behavior.skipCollapsed = true
                behavior.peekHeight = 300
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ApplyCouponBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApplyPromoBottomSheetBinding.inflate(inflater, container, false)
        binding.setViewModel(paymentModeViewModel)
        // Reads type and source from the arguments before any observer can use them for analytics
        // or the package reload.
        initialize()
        setUpObservers()
        return binding.root
    }

    private fun setUpObservers() {
        // The last step of a successful apply: it fires after the reload that the applyPromoData
        // observer started.
        paymentModeViewModel.packageData.observe(viewLifecycleOwner) {
            dismiss()
            Analytics.applyPromoCode("true", source)
            ToastUtil.success(activity, getString(R.string.coupon_code_applied))
            // A sheet recreated by the system has no callback set, so it reports to the packages
            // fragment that showed it.
            (if (::promoCodeApplied.isInitialized) promoCodeApplied else parentFragment as? PromoCodeApplied)
                ?.onPromoCodeApplied(it, coupon)
        }

        // Any toastData emission is treated as a rejected code, whatever it contains, and the
        // sheet stays open.
        paymentModeViewModel.toastData.observe(viewLifecycleOwner) {
            Analytics.applyPromoCode("false", source)
            binding.etCouponName.error = getString(R.string.invalid_coupon_code_or_try)
            binding.etCouponName.requestFocus()
        }

        paymentModeViewModel.applyPromoData.observe(viewLifecycleOwner) {
            ToastUtil.success(activity, it.message)
            // Reloads packages with the accepted code, and the packageData observer above finishes
            // the flow.
            paymentModeViewModel.getPackagesData(type, coupon, source)
        }
    }

    private fun initialize() {
        binding.btnProceed.setOnClickListener {
            // Example: "  ab " trims to "ab", which has 2 characters and is rejected, while "abc"
            // is sent to the view model.
            coupon = binding.etCouponName.text.toString().trim()
            if (coupon.isEmpty() || coupon.length < 3) {
                binding.etCouponName.error = getString(R.string.invalid_coupon_code)
                binding.etCouponName.requestFocus()
            } else {
                paymentModeViewModel.applyCouponCode(coupon)
            }
        }

        // If there are no arguments, source and type stay as empty strings.
        arguments?.let {
            source = it.getString("source", "")
            type = it.getString("type", "")
        }
    }
}
