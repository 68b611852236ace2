/*
 * Shows a bottom sheet where the user enters a code to confirm account deletion, then sends the
 * deletion once the code is verified. onCreate reads the reason argument and derives the user type
 * from whether subscription data exists. onViewCreated then wires the code input, the buttons and
 * the view model observers. Typed digits flow through otpCaptured into otp, which recolours the
 * confirm button and gates the verify call, and a successful verify response triggers the delete
 * request.
 */
package com.brivonex.android.v4.settings.deleteaccount.main.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.FragmentDeleteAccountOtpBinding
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.restartApp
import com.brivonex.android.v4.settings.deleteaccount.main.viewmodel.DeleteAccountOtpViewModel
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

class DeleteAccountOtpFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Stores the given source under the "reason" key, which onCreate reads back into reason.
         */
        fun newInstance(source: String): DeleteAccountOtpFragment {
            val fragment = DeleteAccountOtpFragment()
            val bundle = Bundle()
            bundle.putString("reason", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // In the following lines, you're setting the listener to be called when the dialog is shown
        dialog.setOnShowListener {

            // Retrieve views
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(com.karumi.dexter.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // A ratio just under 1, together with skipCollapsed, keeps the sheet from resting at a
            // partial height, so it opens and stays fully expanded.
            behavior.setHalfExpandedRatio(0.9999f)
            behavior.skipCollapsed = true
            behavior.peekHeight = 300
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }


    private lateinit var binding: FragmentDeleteAccountOtpBinding

    lateinit var otpView: OtpTextView

    private val viewModel: DeleteAccountOtpViewModel by viewModels()
    private var reason : String = ""
    /**
     * Read once when the fragment is constructed; onCreate only checks whether it is null.
     */
    private var subscriptionData = BrivoNexApplication.getInstance().appState.userConfig.userSubscriptionData
    /**
     * Sent with each analytics event and with the delete request; stays "non_subscribed" unless
     * subscription data exists.
     */
    private var userType : String = "non_subscribed"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ApplyCouponBottomSheetDialogTheme)
        if(subscriptionData!=null){
            userType = "subscribed"
        }
        arguments?.let {
            reason = it.getString("reason").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeleteAccountOtpBinding.inflate(inflater, container, false)
        otpView = binding.root.findViewById<OtpTextView>(R.id.otp_view)!!
        Analytics.track("delete_account_otp_screen_viewed", mapOf("user_type" to userType))
        return binding.root
    }

    /**
     * Holds the current code text; onInteractionListener posts to it, and its observer copies it
     * into otp.
     */
    val otpCaptured = MutableLiveData<String>("")
    private var otp: String = ""
    private fun initOtpView() {
        val imm: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(otpView, InputMethodManager.SHOW_IMPLICIT)
        otpView.setOnClickListener{
            otpView.requestFocus()
        }
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // postValue delivers asynchronously, so otp and the button colour update shortly
                // after each keystroke rather than immediately.
                otpCaptured.postValue(otpView.otp)
            }

            override fun onOTPComplete(otp: String) {
                hidekeyboard(binding.otpView)
            }
        })
        otpCaptured.observe(viewLifecycleOwner) { it ->
            otp = it
            // Four or more characters, e.g. "1234", turn the button blue; three, e.g. "123", show
            // the inactive background.
            if (otp.length > 3) {
                binding.btnKeepPremium.background =
                    ContextCompat.getDrawable(
                        binding.btnKeepPremium.context,
                        R.drawable.rounded_rect_12_radius_blue
                    )
            } else {
                binding.btnKeepPremium.background =
                    ContextCompat.getDrawable(
                        binding.btnKeepPremium.context,
                        R.drawable.rect_deact_btn_bg
                    )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOtpView()
        setupClickListeners()
        setupObservers()
    }

    private fun setupClickListeners() {
        // Both the text and the line beside it leave the flow by restarting the app with a
        // thank-you message, without deleting anything.
        binding.tvNoIdontWant.setOnClickListener {
            binding.tvNoIdontWant.context.restartApp(getString(R.string.thank_you))
        }
        binding.tvLine.setOnClickListener {
            binding.tvNoIdontWant.context.restartApp(getString(R.string.thank_you))
        }
        binding.btnKeepPremium.setOnClickListener {
            // Uses the same four-character threshold as the button colour; shorter or empty input
            // only shows an error toast and makes no request.
            if (otp.isEmpty() || otp.length < 4) {
                ToastUtil.error(context, getString(R.string.please_enter_the_otp))
            } else {
                viewModel.deleteOtpVerify(otpCaptured.value!!)
                Analytics.track("delete_account_otp_screen_cta_clicked", mapOf("user_type" to userType))
            }
        }
    }

    private fun setupObservers() {
        // Only a successful verify response starts the actual deletion, passing the stored reason
        // and user type; an unsuccessful response does nothing here.
        viewModel.genericResponse.observe(viewLifecycleOwner) { response ->
            if (response.success) {
                viewModel.sendDeleteRequestToServer(binding.otpView.context, reason,userType)
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            ToastUtil.error(context, it)
        }
    }

    fun hidekeyboard(view: View) {
        activity?.apply {
            val imm = getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
