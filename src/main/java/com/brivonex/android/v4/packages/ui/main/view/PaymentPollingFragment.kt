/*
 * Shows a full-screen dialog that waits up to 120 seconds for a pending payment to settle, polling
 * the server and reporting the outcome to a listener. A CountDownTimer pushes the remaining
 * milliseconds into the view model each second. One observer turns that value into a validate
 * request on every fifth second, and a second observer reads the replies. A successful reply whose
 * status is no longer pending is reported and the dialog is dismissed. When the timer finishes,
 * pending is reported instead, and confirming the cancel dialog reports cancelled.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.databinding.FragmentPaymentPollingBinding
import com.brivonex.android.io.model.Package
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.billing.PaymentStatusListenerV2
import com.brivonex.android.v4.other.PackageParams
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.packages.data.callbacks.OnDialogCancel
import com.brivonex.android.v4.packages.data.model.PaymentValidateResponse
import com.brivonex.android.v4.packages.ui.main.viewmodel.PaymentPollingViewModel
import java.util.concurrent.TimeUnit

/**
 * Implements OnDialogCancel so that the cancel confirmation dialog calls onPositive on this
 * fragment.
 */
class PaymentPollingFragment() : DialogFragment(), OnDialogCancel {
    private lateinit var paymentStatusListener: PaymentStatusListenerV2

    /**
     * The listener given here is held only in memory. An instance recreated through the
     * no-argument constructor gets it from parentFragment in onViewCreated instead.
     */
    constructor(paymentStatusListener: PaymentStatusListenerV2) : this() {
        this.paymentStatusListener = paymentStatusListener
    }

    private lateinit var binding: FragmentPaymentPollingBinding
    lateinit var onDialogCancel: OnDialogCancel
    private var product: Package? = null
    /**
     * Whole seconds left, recomputed from the view model's timeMilliSec on each tick.
     */
    private var timeInSec: Int = 0

    private val paymentPollingViewModel: PaymentPollingViewModel by viewModels()
    private var sku: String = ""
    private var source: String = ""
    private var paymentMethodCode: String = ""
    private var paymentUuid: String = ""
    private var methodName: String = ""
    /**
     * Timer length in seconds passed to startTimer; at five-second spacing it leaves up to 24
     * second values (120, 115 … 5) that can trigger a poll.
     */
    private val ttl: Int = 120

    private var subscriptionTypeEvent: String = ""

    /**
     * Sizes the window again at start so that the dialog fills the screen once shown.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, so it is done here before
        // the view from onCreateView is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentPollingBinding.inflate(inflater, container, false)
        binding.setViewModel(paymentPollingViewModel)
        // Handles the back key on the root view so that it opens the cancel confirmation instead
        // of closing the dialog.
        onBackPressed(binding.root)
        return binding.root
    }

    private fun onBackPressed(view: View) {
        // The root must be focusable and hold focus, or its key listener receives no key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(p0: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only ACTION_DOWN is acted on, so each press opens one confirmation; the matching
                // ACTION_UP falls through and returns false.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            CancelDialogFragment.newInstance(onDialogCancel)
                                .show(childFragmentManager, "CancelDialogFragment")
                            // Returning true consumes the back press, so the dialog stays open
                            // until the user confirms.
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing string arguments default to empty strings, and product stays null if no
        // parcelable was stored.
        arguments?.let {
            sku = it.getString(PackageParams.SKU.param, "")
            source = it.getString(PackageParams.SOURCE.param, "")
            paymentMethodCode = it.getString(PackageParams.PAYMENT_METHOD_CODE.param, "")
            paymentUuid = it.getString(PackageParams.PAYMENT_UUID.param, "")
            product = it.getParcelable(PackageParams.PACKAGE.param)
            methodName = it.getString(PackageParams.METHOD_NAME.param, "")

            // setValue updates the value at once, so the subscriptionTypeEvent line below already
            // sees it.
            paymentPollingViewModel.isRecurring
                .setValue(it.getBoolean(PackageParams.IS_RECURRING.param, false))

        }

        // Null or false counts as one_time; for example, with no arguments at all the event type
        // is one_time.
        subscriptionTypeEvent =
            if (paymentPollingViewModel.isRecurring.value != true) "one_time" else "recurring"
        // The fragment handles its own cancel confirmation, so onPositive below runs when the user
        // confirms.
        onDialogCancel = this
        // Recreated by the system, it reports to the packages fragment that added it.
        if (!::paymentStatusListener.isInitialized) paymentStatusListener = parentFragment as PaymentStatusListenerV2
        // Arguments and the listener must be set before the observers and timer start, since every
        // request and report uses them.
        setObserver()
        startTimer(ttl)
        binding.ivBack.setOnClickListener {
            CancelDialogFragment.newInstance(onDialogCancel)
                .show(childFragmentManager, "CancelDialogFragment")
        }
    }

    /**
     * Shared exit path for the timeout and for a user cancel. It logs payment_canceled, reports
     * the given status with the stored ids, then dismisses. A timeout passes pending; a confirmed
     * cancel passes cancelled.
     */
    private fun cancelPayment(status: String) {
        Analytics.paymentFlow(
            "payment_canceled", product, source, methodName, paymentMethodCode, "",
            subscriptionTypeEvent
        )
        paymentStatusListener.onPaymentStatus(
            sku = sku,
            paymentMethodCode = paymentMethodCode,
            paymentUuid = paymentUuid,
            status = status,
            product = product as Package
        )
        dismiss()
    }

    private fun setObserver() {
        paymentPollingViewModel.timeMilliSec.observe(viewLifecycleOwner) {
            // Integer division drops the fraction: 114999 ms gives 114 and no poll, while 110000
            // ms gives 110, which triggers one.
            timeInSec = (it / 1000).toInt()
            // Poll the payment status every 5 seconds while the timer runs
            if (timeInSec > 0 && timeInSec % 5 == 0) {
                // Each poll sends the pending status with the stored ids, and the reply arrives
                // through paymentValidateData.
                paymentPollingViewModel.makeValidateRequest(
                    sku,
                    "",
                    paymentMethodCode, paymentUuid, PaymentStatus.PENDING.status, methodName
                )
            }
        }

        paymentPollingViewModel.paymentValidateData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    var response = it.data as PaymentValidateResponse?
                    if (response != null) {
                        // A reply that is still pending leaves the dialog open for the next poll.
                        // Any other value is passed to the listener as the final status.
                        if (response.payloadPaymentResponse.paymentSuccessful != PaymentStatus.PENDING.status) {
                            Analytics.paymentFlow(
                                "payment_success",
                                product,
                                source,
                                methodName,
                                paymentMethodCode,
                                "",
                                subscriptionTypeEvent
                            )
                            paymentStatusListener.onPaymentStatus(
                                sku = sku,
                                paymentMethodCode = paymentMethodCode,
                                paymentUuid = paymentUuid,
                                status = response.payloadPaymentResponse.paymentSuccessful,
                                product = product as Package
                            )
                            dismiss()
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // An error only shows a toast; the timer keeps running, so the next
                    // five-second mark polls again.
                    activity?.let { activity -> ToastUtil.error(activity, it.message) }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Counts down duration seconds with one-second ticks. A duration of zero or less starts
     * nothing, so neither polling nor the timeout runs.
     */
    private fun startTimer(duration: Int) {
        if (duration > 0) {
            // The product is computed as an Int before widening to Long; 120 gives 120000 ms.
            object : CountDownTimer((duration * 1000).toLong(), 1000) {
                override fun onTick(milliSecondsLeft: Long) {
                    paymentPollingViewModel.timeMilliSec.value = milliSecondsLeft
                    // Splits the remaining time into hours, minutes within the hour and seconds
                    // within the minute; for example, 95000 ms gives 00:01:35.
                    val hms = String.format(
                        "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(milliSecondsLeft),
                        TimeUnit.MILLISECONDS.toMinutes(milliSecondsLeft) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                milliSecondsLeft
                            )
                        ),
                        TimeUnit.MILLISECONDS.toSeconds(milliSecondsLeft) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                milliSecondsLeft
                            )
                        )
                    )
                    // Prefixes the request_time string to the formatted time on each tick.
                    if (binding.tvTimer.text != null) binding.tvTimer.text =
                        activity?.getString(R.string.request_time) + hms
                }

                /**
                 * Running out of time reports the payment as still pending and closes the dialog.
                 */
                override fun onFinish() {
                    cancelPayment(PaymentStatus.PENDING.status)
                }
            }.start()
        }
    }

    /**
     * Called from the cancel confirmation dialog once the user confirms; it reports cancelled and
     * closes.
     */
    override fun onPositive() {
        cancelPayment(PaymentStatus.CANCELLED.status)
    }

    companion object {
        /**
         * Puts every value except the listener into the arguments bundle, which onViewCreated
         * reads back. The listener goes through the constructor and is not stored in the bundle.
         */
        fun newInstance(
            source: String,
            sku: String,
            paymentMethodCode: String,
            paymentUuid: String,
            product: Package,
            listener: PaymentStatusListenerV2,
            methodName: String,
            isRecurring: Boolean
        ): PaymentPollingFragment {
            val args = Bundle()
            args.putString(PackageParams.SOURCE.param, source)
            args.putString(PackageParams.SKU.param, sku)
            args.putString(PackageParams.PAYMENT_METHOD_CODE.param, paymentMethodCode)
            args.putString(PackageParams.PAYMENT_UUID.param, paymentUuid)
            args.putParcelable(PackageParams.PACKAGE.param, product)
            args.putString(PackageParams.METHOD_NAME.param, methodName)
            args.putBoolean(PackageParams.IS_RECURRING.param, isRecurring)
            val fragment = PaymentPollingFragment(listener)
            fragment.arguments = args
            return fragment
        }
    }
}
