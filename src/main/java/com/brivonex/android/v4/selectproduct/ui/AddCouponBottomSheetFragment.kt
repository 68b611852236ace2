/*
 * Shows a bottom sheet where the user types a coupon code and reacts to the result the view model
 * reports through applyCouponSuccess. The layout is bound to the view model in onCreateView.
 * onViewCreated then forces the sheet open, clears and focuses the input, and starts observing the
 * result. A true result logs analytics, posts a PackageUpdateEvent and closes the sheet. A false
 * result logs analytics and shows the error styling, and the next edit clears that styling again.
 */
package com.brivonex.android.v4.selectproduct.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.AddCouponBottomSheetFragmentBinding
import com.brivonex.android.base.PackageUpdateEvent
import com.brivonex.android.v4.other.BaseBottomSheetDialogFragment
import com.brivonex.android.v4.other.hide
import com.brivonex.android.v4.other.invisible
import com.brivonex.android.v4.other.setBackground
import com.brivonex.android.v4.other.show
import com.brivonex.android.v4.selectproduct.viewmodel.ProductViewModel

/**
 * The view model comes in through the constructor (or, recreated by the system, from the screen
 * that showed it), so the sheet reads and reports coupon state on the same instance as that screen.
 */
class AddCouponBottomSheetFragment() : BaseBottomSheetDialogFragment() {
    private lateinit var viewModel: ProductViewModel

    constructor(viewModel: ProductViewModel) : this() {
        this.viewModel = viewModel
    }

    lateinit var binding: AddCouponBottomSheetFragmentBinding

    companion object {
        fun addCouponBottomSheetInstance(viewModel: ProductViewModel): AddCouponBottomSheetFragment {
            return AddCouponBottomSheetFragment(viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the system recreates the sheet through the no-argument constructor, this fallback
        // needs the sheet to be a child of a SelectProductPageFragment. Any other parent makes the
        // cast throw, and having no parent fragment makes requireParentFragment throw.
        if (!::viewModel.isInitialized) viewModel = (requireParentFragment() as SelectProductPageFragment).viewModel
        binding = AddCouponBottomSheetFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Applies the bound view-model values now instead of on the next frame, so the returned
        // view is already filled in.
        binding.executePendingBindings()
        // Resizes the dialog window when the keyboard opens, so the focused coupon field stays
        // visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet view only exists once the dialog is shown. It is then set to expanded and its
        // container is laid out again so the whole form appears at once.
        dialog?.setOnShowListener {
            val dialogBottomSheet = it as BottomSheetDialog
            val bottomSheet = dialogBottomSheet.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = dialogBottomSheet.behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val parent = bottomSheet.parent
                parent.parent.requestLayout()
            }
        }

        binding.inputCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit and resets the field to its normal background while hiding the
            // invalid-code message, so an earlier rejection disappears as soon as the user types.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.inputCouponCode.setBackground(R.drawable.edittext_bg_selected)
                binding.tvInvalidCode.invisible()
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        // The watcher is already attached, so clearing the text here also resets the error styling
        // when the sheet opens.
        binding.inputCouponCode.setText("")
        binding.inputCouponCode.requestFocus()
        viewModel.applyCouponSuccess.observe(viewLifecycleOwner) {
            // A null value means there is no result yet, so neither branch runs.
            if (it == null) return@observe
            if (it == true) {
                binding.tvInvalidCode.hide()
                Analytics.applyPromoCode("true", "product_page")

                PackageUpdateEvent().apply {
                    this.setEventValues(true)
                    this.postEvent()
                }
                dismiss()
            } else {
                // Rejected code: the sheet stays open, the message is shown and the field gets the
                // error background until the next edit.
                Analytics.applyPromoCode("false", "product_page")
                binding.tvInvalidCode.show()
                binding.inputCouponCode.setBackground(R.drawable.edittext_bg_error)
            }
        }
    }
}
