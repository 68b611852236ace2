/*
 * Shows a bottom sheet where the user types a coupon code and submits it through
 * PackageData.applyOrRemoveCouponCode, together with the type and feature taken from the fragment
 * arguments. onCreateView inflates the layout, binds the views, reads the arguments and then wires
 * the listeners, so every lateinit view is set before any listener uses it. A non-null success
 * response records analytics, disables the apply button, posts a PackageUpdateEvent with the
 * returned data and dismisses the sheet. An error response shows the server message under the
 * field on an error background, and the text watcher clears it on the next edit.
 */
package com.brivonex.android.v2.app.packages

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.karumi.dexter.R
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.base.PackageUpdateEvent
import com.brivonex.android.io.http.rest.ErrorHelper
import com.brivonex.android.io.http.rest.listeners.ModelListener
import com.brivonex.android.io.model.PackageData
import com.brivonex.android.v4.other.CouponApplyType
import com.brivonex.android.v4.other.setBackground

/**
 * Acts as its own click listener, and onClick reacts only to the apply button.
 */
class OldFlowAddCouponBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    val TAG: String = "OldFlowAddCouponBottomSheet"
    /**
     * Both stay empty strings when no arguments are passed or a key is absent, and both are sent
     * unchanged with every coupon request.
     */
    private var type = ""
    private var feature = ""

    lateinit var designBottomSheet: ConstraintLayout
    lateinit var inputCouponCode: EditText
    lateinit var tvInvalidCode: TextView
    lateinit var tvApply: TextView


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The show listener runs once the dialog's views exist, so the sheet container can be
        // found and expanded there rather than while the dialog is being built.
        dialog.setOnShowListener(DialogInterface.OnShowListener {
            val d = it as BottomSheetDialog
            setupFullHeight(d)
        })
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The cast throws if the dialog has no view with this id.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.getLayoutParams()

        bottomSheet.setLayoutParams(layoutParams)
        // Forcing STATE_EXPANDED opens the sheet at full height instead of stopping at its peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(com.brivonex.android.app.R.layout.old_flow_addcoupon_bottomsheet, container, false)
        // initView must run before initClickListner, because wiring touches tvApply,
        // inputCouponCode and tvInvalidCode, and reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        initView(view)
        initDataFromBundle()
        initClickListner()
        return view
    }

    private fun initView(view: View) {
        designBottomSheet = view.findViewById<ConstraintLayout>(R.id.design_bottom_sheet)
        inputCouponCode = view.findViewById<EditText>(com.brivonex.android.app.R.id.input_coupon_code)
        tvInvalidCode = view.findViewById<TextView>(com.brivonex.android.app.R.id.tv_invalid_code)
        tvApply = view.findViewById<TextView>(com.brivonex.android.app.R.id.tv_apply)
    }

    private fun initDataFromBundle() {
        val bundle = arguments
        if (bundle != null) {
            type = bundle.getString("type", "")
            feature = bundle.getString("feature", "")
        }
    }

    private fun initClickListner() {
        tvApply.setOnClickListener(this)
        inputCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }

            // Any edit hides the previous error and restores the selected background, so an error
            // stays visible only until the user types again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tvInvalidCode.visibility = View.GONE
                inputCouponCode.setBackground(com.brivonex.android.app.R.drawable.edittext_bg_selected)
            }
        })
    }

    /**
     * Whitespace-only input such as "   " trims to empty and sends nothing, while valid input is
     * sent untrimmed, so " AB1 " keeps its spaces.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == com.brivonex.android.app.R.id.tv_apply
                && inputCouponCode.getText().toString().trim().isNotEmpty()) {
            getProductPackagesInfo(inputCouponCode.getText().toString(), CouponApplyType.APPLY.couponName)
        }
    }

    fun getProductPackagesInfo(couponCode: String, couponName: String) {
        PackageData.applyOrRemoveCouponCode(type, feature,
                couponCode, couponName,
                object : ModelListener<PackageData?>
                {
                    // A null response does nothing: the sheet stays open, the button stays enabled
                    // and no analytics are recorded.
                    public override fun onResponse(packageData: PackageData?) {
                        if (packageData != null) {
                            Analytics.applyPromoCode("true", "product_page")
                            // Disabling the button before dismissing blocks a second submission
                            // while the sheet closes.
                            tvApply.setClickable(false)
                            tvApply.setEnabled(false)
                            packageData.toJson()
                            // Listeners of PackageUpdateEvent receive the returned package data,
                            // and the sheet dismisses only after the event is posted.
                            val event = PackageUpdateEvent()
                            event.setPackageData(packageData)
                            event.setEventValues(true)
                            event.postEvent()
                            dismiss()
                        }
                    }

                    // The apply button stays enabled on this path, so the user can edit the code
                    // and retry.
                    override fun onErrorResponse(volleyError: VolleyError) {
                        ErrorHelper.getMsg(volleyError)
                        Analytics.applyPromoCode("false", "product_page")
                        tvInvalidCode.text = ErrorHelper.getMsg(volleyError)
                        tvInvalidCode.visibility = View.VISIBLE
                        inputCouponCode.setBackground(com.brivonex.android.app.R.drawable.edittext_bg_error)
                    }
                })
    }

    /**
     * Gives the sheet its dimmed dialog style instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int {
        return com.brivonex.android.app.R.style.BottomSheetDialogDimTheme
    }
}
