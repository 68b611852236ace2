/*
 * Shows a full-screen, non-cancelable result screen for a payment whose status is "success",
 * "failed" or "pending". newInstance packs the product, status, gateway, ids and the optional
 * benefit and discount data into the arguments. onCreateView reads them back, fills in the amount,
 * badge, title and ids, and restyles the layout for the status. The buttons and the back key close
 * the dialog through dismiss, and onDismiss then picks the next step. On success it opens the
 * benefits screen or post-payment processing; for other statuses it posts RetryPaymentEvent when
 * the action button set retry. A PressBack offer is shown as a discount dialog before closing, and
 * declining it resets the discount through PackagesViewModel, whose observed result closes this
 * dialog.
 */
package com.brivonex.android.v4.billing

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.PaymentPopupBinding
import com.brivonex.android.base.BaseEvent
import com.brivonex.android.base.RetryPaymentEvent
import com.brivonex.android.base.UpdatePackageEvent
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PressBack
import com.brivonex.android.io.model.TransactionResponse
import com.brivonex.android.io.model.UserConfig
import com.brivonex.android.v2.app.billing.PostPaymentProcessing
import com.brivonex.android.v2.models.User
import com.brivonex.android.v2.utils.EmailHelper
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.Utils
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.journeyafterbuying.data.model.ProductBenefits
import com.brivonex.android.v4.journeyafterbuying.main.view.ProductBenefitsFragment
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.STATUS
import com.brivonex.android.v4.packages.ui.main.view.DiscountVanishDialogFragment
import com.brivonex.android.v4.packages.ui.main.view.SharedViewModel
import com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel
import com.brivonex.android.v4.packages.utils.CallUserApiUtil

class PaymentStatusDialogV2 : DialogFragment() {
    private lateinit var binding: PaymentPopupBinding
    /**
     * The argument keys are instance properties, so newInstance builds the fragment first and
     * reads the keys from it when it fills the Bundle.
     */
    val PAYMENT_STATUS = "payment_status"
    val PRODUCT = "product"
    val PAYMENT_GATEWAY = "payment_gateway"
    val TRANSACTION_RESPONSE = "transaction_response"
    val UUID = "uuid"
    val MESSAGE = "message"
    val NEED_HELP = "need_help"
    val PRODUCT_BENEFITS = "product_benefits"
    val PAYMENT_MODE = "payment_mode"
    val PRODUCT_DISCOUNT = "PRODUCT_DISCOUNT"
    val PRESS_BACK = "PRESS_BACK"
    /**
     * Status values are matched exactly and case-sensitively in onCreateView and onDismiss. Any
     * other status, including an empty one, gets no status-specific styling.
     */
    private val SUCCESS: String = "success"
    private val FAILED: String = "failed"
    private val PENDING = "pending"

    /**
     * These defaults hold until onCreateView reads the arguments. A missing string argument leaves
     * its field as an empty string rather than null.
     */
    private var status: String = ""
    private var paymentGateway: String = ""
    private var data: TransactionResponse? = null
    private var uuid: String = ""
    private var message: String = ""
    private var needHelp: String = ""
    /**
     * onCreateView replaces this with the user held in application state, which may be null. A
     * null user skips the quiz check on success and is passed on as null in onDismiss.
     */
    private var user: User? = User()
    private var paymentMode: String = ""
    private var product: Package? = null
    private var productBenefits: ProductBenefits? = null
    private var productDiscount: Int = 0
    private var pressBack: PressBack? = null
    private var userConfig: UserConfig? = null
    /**
     * The action button sets this to true and the cancel button sets it to false, each just before
     * calling updatePackage. onDismiss reads it to decide whether to post RetryPaymentEvent.
     */
    private var retry: Boolean = false
    /**
     * packagesViewModel belongs to this dialog alone, while sharedVM and tmMainVM are shared with
     * the hosting activity, so values set on them are visible outside this dialog.
     */
    private val packagesViewModel: PackagesViewModel by viewModels()
    private val sharedVM: SharedViewModel by activityViewModels()
    private val tmMainVM: TmMainViewModel by activityViewModels()

    companion object {
        // Only product must be non-null. The transaction response, benefits and PressBack may be
        // null; they are stored as null parcelables and read back as null fields.
        fun newInstance(
            product: Package,
            status: String,
            paymentGateway: String,
            transactionResponse: TransactionResponse?,
            uuid: String,
            message: String,
            needHelp: String,
            paymentMode: String,
            productBenefits: ProductBenefits?,
            productDiscount: Int,
            pressBack: PressBack?
        ): PaymentStatusDialogV2 {
            val newFragment = PaymentStatusDialogV2()
            val bundles = Bundle()
            bundles.putParcelable(newFragment.PRODUCT, product)
            bundles.putString(newFragment.PAYMENT_STATUS, status)
            bundles.putString(newFragment.PAYMENT_GATEWAY, paymentGateway)
            bundles.putParcelable(newFragment.TRANSACTION_RESPONSE, transactionResponse)
            bundles.putString(newFragment.UUID, uuid)
            bundles.putString(newFragment.MESSAGE, message)
            bundles.putString(newFragment.NEED_HELP, needHelp)
            bundles.putString(newFragment.PAYMENT_MODE, paymentMode)
            bundles.putParcelable(newFragment.PRODUCT_BENEFITS, productBenefits)
            bundles.putInt(newFragment.PRODUCT_DISCOUNT, productDiscount)
            bundles.putParcelable(newFragment.PRESS_BACK, pressBack)
            newFragment.arguments = bundles
            return newFragment
        }
    }

    /**
     * The window size is set again once the dialog starts, so the full-screen layout holds after
     * the content view is attached.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be removed before the dialog gets its content, which is why it is
        // requested here and not after the view is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the layout's own status colour fill the screen
        // without the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Neither the back key nor outside taps close the dialog by themselves. Back presses are
        // routed to onBackPressed by the key listener set in onResume.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentPopupBinding.inflate(layoutInflater)
        // If the arguments are missing entirely, every field keeps its default, so status stays
        // empty and no status view is applied.
        arguments?.let {
            product = it.getParcelable(PRODUCT)
            status = it.getString(PAYMENT_STATUS, "")
            paymentGateway = it.getString(PAYMENT_GATEWAY, "")
            data = it.getParcelable(TRANSACTION_RESPONSE)
            uuid = it.getString(UUID, "")
            message = it.getString(MESSAGE, "")
            needHelp = it.getString(NEED_HELP, "")
            paymentMode = it.getString(PAYMENT_MODE, "")
            productBenefits = it.getParcelable(PRODUCT_BENEFITS)
            productDiscount = it.getInt(PRODUCT_DISCOUNT)
            pressBack = it.getParcelable(PRESS_BACK)
        }
        // userConfig is read once here, and updatePackage uses it later to decide whether to post
        // UpdatePackageEvent.
        userConfig = BrivoNexApplication.getInstance().appState.userConfig
        val context = binding.action.context
        CallUserApiUtil.getUserData(context)
        user = BrivoNexApplication.getInstance().appState.user
        product?.let {
            // The amount shows the amount label, then the currency, one space and the price, all
            // taken from the product.
            binding.amount.text = "${getString(R.string.amount)}${it.currency} ${it.price}"
            Log.e("paymentStatus", JSONParser.toJSONString(it))
            // Badge matches ignore case, and any other set type falls through to nitro_type_icon.
            // A type that is not set leaves the badge untouched.
            if (it.type.isSet()) {
                when {
                    it.type.equals("select", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_select_badge)
                    }
                    it.type.equals("selectplus", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_select_plus_badge)
                    }
                    it.type.equals("spark", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_spark_badge)
                    }
                    it.type.equals("likes_you", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.likeyou_payment)
                    }
                    it.type.equals("vip", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_vip_badge)
                    }
                    it.type.equals("read_receipt", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_read_receipt_badge)
                    }
                    it.type.equals("call_credits", true) -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.ic_call_credit_product)
                    }
                    else -> {
                        binding.typeIcon.setBackgroundResource(R.drawable.nitro_type_icon)
                    }
                }
            }
        }

        // The payment id and help text keep their layout defaults when the matching argument is
        // not set.
        if (uuid.isSet()) {
            binding.transactionId.text = "${getString(R.string.payment_id)}$uuid"
        }

        if (needHelp.isSet()) {
            binding.helpText.text = needHelp
        }
        Log.e("paymentStatus", "PaymentStatusDialogV2 : ${status}")

        // On success, checkAndAskForSelectQuiz runs after successViewOpen and can overwrite the
        // action text it chose, but only when a user is present.
        if (status.isSet()) {
            when (status) {
                SUCCESS -> {
                    successViewOpen()
                    user?.let {
                        checkAndAskForSelectQuiz(it)
                    }
                }
                FAILED -> {
                    failureViewOpen()
                }
                PENDING -> {
                    pendingViewOpen()
                }
            }
        }
        // The discount dialog appears here only for a failed payment with a PressBack offer. A
        // pending payment, or one without an offer, closes at once with retry cleared, so
        // onDismiss posts no retry event.
        binding.cancelLayout.setOnClickListener {
            if (status == FAILED && pressBack != null) {
                openDiscountVanishDialog(pressBack!!)
            } else {
                retry = false
                updatePackage()
            }
        }
        // With retry set, closing the dialog posts RetryPaymentEvent from onDismiss for failed,
        // pending or unknown statuses. On success retry has no effect.
        binding.action.setOnClickListener {
            retry = true
            updatePackage()
        }
        binding.mailNow.setOnClickListener {
            writeToUsViaMail()
        }

        // Receives the result of resetDiscount, which runs when the discount offer is declined. On
        // success it calls hitUserConfig(true), posts true to updateMeSection, closes this dialog
        // and sets discountVanishClickStatus to ON_CLICK. An error only shows a toast and keeps
        // the dialog open, and other states are ignored. Observing with viewLifecycleOwner stops
        // delivery once this view is destroyed.
        val resetDiscountObserver = packagesViewModel.resetDiscountObserver
        resetDiscountObserver.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    tmMainVM.hitUserConfig(true)
                    tmMainVM.updateMeSection.postValue(true)
                    updatePackage()
                    sharedVM.discountVanishClickStatus.value = STATUS.ON_CLICK
                }
                Resource.Status.ERROR -> {
                    ToastUtil.error(requireContext(), it.message)
                }
                else -> {
                }
            }
        }

        return binding.root
    }

    private fun updatePackage() {
        // retry is set by the callers before this runs, because onDismiss runs during dismissal
        // and posts RetryPaymentEvent for failed or pending payments only while it is true.
        dismiss()
        Log.e("paymentStatus", "PaymentStatusDialogV2 : ${"updatePackage"}")
        Log.e("paymentStatus", "userConfig != null : ${userConfig != null}")
        Log.e(
            "paymentStatus",
            "experimentVerticalSelect : ${userConfig?.experimentVerticalSelect}"
        )
        // UpdatePackageEvent is posted only when experimentVerticalSelect is exactly true. A null
        // config or a false or null flag leaves dismissal as the only effect.
        if (userConfig != null && userConfig?.experimentVerticalSelect == true) {
            Log.e("paymentStatus", "PaymentStatusDialogV2 : inside ${"userConfig != null"}")
            val event: BaseEvent = UpdatePackageEvent()
            event.setEventValues(true)
            event.postEvent()
        }
    }

    /**
     * Passes the status, gateway, payment id, product and payment mode to EmailHelper so the
     * support mail describes this payment.
     */
    private fun writeToUsViaMail() {
        EmailHelper.openEmailForPaymentFailure(
            activity,
            status,
            paymentGateway,
            uuid,
            product,
            paymentMode
        )
    }

    private fun successViewOpen() {
        // Success hides the cancel row, the reason text and the mail section, leaving the action
        // button as the only control.
        binding.cancelLayout.visibility = View.GONE
        binding.reason.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(binding.mailIcon.context, R.color.payment_success_bg))
        binding.action.setTextColor(ContextCompat.getColor(binding.action.context, R.color.payment_success_bg))
        binding.statusIcon.setImageResource(R.drawable.payment_success_icon)
        binding.paymentStatus.text = getString(R.string.payment_successful)
        Log.e("productType", product?.type.toString())
        setUpTitle(product?.type)
        // These type checks are case-sensitive, unlike the badge choice. For example, a type of
        // "VIP" shows the VIP badge but gets back_to_home here.
        when {
            product?.type == "select" || product?.type == "selectplus" || product?.type == "vip" -> {
                binding.action.text = getString(R.string.check_features)
            }
            else -> {
                binding.action.text = getString(R.string.back_to_home)
            }
        }

    }

    private fun failureViewOpen() {
        // Failure shows the cancel row and mail section but keeps the reason text hidden. Apart
        // from colours, icons and status text, that is its only difference from pending.
        binding.cancelLayout.visibility = View.VISIBLE
        binding.reason.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(binding.mailIcon.context, R.color.payment_failure_bg))
        binding.action.setTextColor(ContextCompat.getColor(binding.mailIcon.context, R.color.payment_failure_bg))
        binding.mailLayout.setBackgroundColor(ContextCompat.getColor(binding.mailIcon.context, R.color.failure_bottom_bg))
        binding.statusIcon.setImageResource(R.drawable.payment_failed_icon)
        binding.mailIcon.setImageResource(R.drawable.payment_failed_mail)
        binding.action.text = getString(R.string.payment_try_again)
        binding.paymentStatus.text = getString(R.string.payment_unsuccessful)
        setUpTitle(product?.type)


    }

    /**
     * Every caller passes product?.type, so the later branches, which read product?.type directly,
     * test the same value. A null type leaves the title unchanged. "vip" in any case becomes all
     * capitals, so "Vip" shows as "VIP".
     */
    private fun setUpTitle(s: String?) {
        s?.let {
            binding.type.text = when {
                s.equals("read_receipt", true) -> {
                    getString(R.string.read_receipt)
                }
                product?.type.equals("call_credits", true) -> {
                    getString(R.string.call_credit)
                }
                product?.type.equals("vip", true) -> {
                    product?.type?.uppercase()
                }
                else -> {
                    Utils.capitalizeFirstLetter(product?.type)
                }
            }
        }
    }

    /**
     * Pending is the only status that shows the reason text, alongside the cancel row and the mail
     * section.
     */
    private fun pendingViewOpen() {
        binding.cancelLayout.visibility = View.VISIBLE
        binding.reason.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(binding.mailIcon.context, R.color.payment_pending_bg))
        binding.action.setTextColor(ContextCompat.getColor(binding.mailIcon.context, R.color.payment_pending_bg))
        binding.mailLayout.setBackgroundColor(
            ContextCompat.getColor(
                binding.mailIcon.context,
                R.color.pending_bottom_bg
            )
        )
        binding.statusIcon.setImageResource(R.drawable.payment_pending_icon)
        binding.mailIcon.setImageResource(R.drawable.payment_pending_mail)
        binding.action.text = getString(R.string.payment_try_again)
        binding.paymentStatus.text = getString(R.string.payment_pending)
        setUpTitle(product?.type)

    }

    /**
     * When the user has select data, the action text becomes check_features only if quizPlayed is
     * explicitly false; otherwise the text from successViewOpen stays. Without select data the
     * product type decides and replaces the earlier choice, so a "vip" purchase ends up with
     * back_to_home.
     */
    private fun checkAndAskForSelectQuiz(user: User?) {
        when {
            user?.select != null -> {
                if (user.select?.quizPlayed == false) {
                    binding.action.text = getString(R.string.check_features)
                }
            }
            product?.type == "select" || product?.type == "selectplus" -> {
                binding.action.text = getString(R.string.check_features)
            }
            else -> {
                binding.action.text = getString(R.string.back_to_home)
            }
        }
    }

    /**
     * Called from the key listener set in onResume. When the fragment is added, it posts
     * RetryPaymentEvent whatever the status, then shows the discount offer if one exists, for any
     * status unlike the cancel button, or else closes. Returning true marks the press as handled;
     * when the fragment is not added it does nothing and returns false.
     */
    fun onBackPressed(): Boolean {
        if (isAdded) {
            RetryPaymentEvent.post()
            if (pressBack != null) {
                openDiscountVanishDialog(pressBack!!)
            } else {
                dismiss()
            }
            return true
        }
        return false
    }

    /**
     * Runs after the dialog closes, so every dismiss call, from updatePackage or onBackPressed,
     * ends here.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: a "vip" product with benefits fails the second half of the check because its
        // type is "vip", and since productBenefits is set, the benefits screen opens. A "spark"
        // product with benefits passes both parts of that half and goes to PostPaymentProcessing,
        // as does any product whose benefits are null.
        when (status) {
            SUCCESS -> {
                Log.e("paymentStatus", "onDismiss")
                // On success, "select", "selectplus" and "vip" open ProductBenefitsFragment when
                // benefits were given, and the rest goes to PostPaymentProcessing. These
                // comparisons are case-sensitive, unlike the badge choice in onCreateView.
                if (productBenefits == null || !(this.status == "success" && (product?.type == "select" || product?.type == "selectplus")) && product?.type != "vip") {
                    Log.e("paymentStatus", "onDismiss ${"success else"}")
                    PostPaymentProcessing(requireContext(), activity, paymentGateway).processV2(
                        user,
                        product!!.type
                    )
                } else {
                    activity?.let {
                        ProductBenefitsFragment.newInstance(
                            productBenefits!!,
                            user,
                            product!!,
                            paymentGateway
                        )
                            .show(it.supportFragmentManager, "ProductBenefitsFragment")
                    }
                }
            }
            // For failed, pending and any other status, the only effect is RetryPaymentEvent,
            // posted only when the action button set retry before closing.
            FAILED, PENDING -> {
                if (retry)
                    RetryPaymentEvent.post()
            }
            else -> {
                if (retry)
                    RetryPaymentEvent.post()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable in touch mode and hold focus to receive key events, so
        // this is set each time the dialog resumes.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up of back calls onBackPressed, so one press acts once; the
                // key-down is left unconsumed.
                onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun openDiscountVanishDialog(pressBack: PressBack) {
        // The offer is shown in this dialog's child fragment manager with "payment_cancelled" and
        // the product type as text. That text becomes "null" when the product or its type is null.
        val newFragment: DialogFragment = DiscountVanishDialogFragment.getInstance(
            pressBack,
            "payment_cancelled",
            product?.type.toString()
        ) { applyDisc ->
            if (applyDisc == true) {
                // Accepting the offer closes this dialog with retry left as it is. A false or null
                // answer instead calls resetDiscount, and its result arrives in
                // resetDiscountObserver.
                updatePackage()
            } else {
                packagesViewModel.resetDiscount()
            }
        }
        // The offer cannot be dismissed by back or outside taps, so it ends only through its own
        // callback.
        newFragment.isCancelable = false
        newFragment.show(childFragmentManager, DiscountVanishDialogFragment::class.java.simpleName)
    }
}
