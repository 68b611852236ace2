/*
 * Shows a full-screen dialog with a trial package offer and turns its main button into a payment.
 * onCreate asks the activity-scoped main view model for the offer. The cafeTrialResponse observer
 * fills product, subscriptionType, paymentMethodCode and paymentMethodName. A click calls
 * paymentInitiate, and the paymentInitiateData observer sends the resulting response to a gateway:
 * Google billing, a UPI intent, the PAYTM controller or a CREDPAY intent. Gateway results come
 * back through onPaymentStatus or onActivityResult, and both end in makeValidateRequest; the
 * paymentValidateData observer then logs analytics and shows PaymentStatusDialogV2, so every step
 * reads fields an earlier step wrote.
 */
package com.brivonex.android.v4.packages.ui.main.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.app.BrivoNexApplication
import com.brivonex.android.app.databinding.TrailFragmentBinding
import com.brivonex.android.io.model.Package
import com.brivonex.android.io.model.PaytmPurchaseData
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v2.utils.isSet
import com.brivonex.android.v4.TMMainActivity
import com.brivonex.android.v4.TmMainViewModel
import com.brivonex.android.v4.billing.GoogleBillingControllerV2
import com.brivonex.android.v4.billing.PaymentStatusDialogV2
import com.brivonex.android.v4.billing.PaymentStatusListenerV2
import com.brivonex.android.v4.billing.PaytmBillingControllerV2
import com.brivonex.android.v4.chat.util.JSONParser
import com.brivonex.android.v4.chat.util.showSnackBar
import com.brivonex.android.v4.other.GATEWAYS
import com.brivonex.android.v4.other.PaymentApp
import com.brivonex.android.v4.other.PaymentErrorMessages
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.other.PaytmResponseCodes
import com.brivonex.android.v4.other.Resource
import com.brivonex.android.v4.other.SubscriptionType
import com.brivonex.android.v4.other.UpiApp
import com.brivonex.android.v4.packages.adapter.TrialPackageAdapter
import com.brivonex.android.v4.packages.data.model.PayloadPaymentInitiateResponse
import com.brivonex.android.v4.packages.data.model.PaymentInitiateRequest
import com.brivonex.android.v4.packages.data.model.TrialBannerDetails
import com.brivonex.android.v4.packages.ui.main.viewmodel.PackagesViewModel

/**
 * Registers itself as the PaymentStatusListenerV2 given to both billing controllers, so their
 * results come back into onPaymentStatus here.
 */
class TrialPackageFragment : DialogFragment(), PaymentStatusListenerV2 {
    /**
     * Assigned in onCreateView; every observer and click handler writes to it, so none of them may
     * run before the view exists.
     */
    lateinit var binding: TrailFragmentBinding
    /**
     * Stays null until the trial response succeeds; the main button does nothing while it is null.
     */
    private var product: Package? = null

    /**
     * Payment initiate and validate state is scoped to this fragment, while the trial offer and
     * loading flags live in the activity-scoped mainViewModel below.
     */
    private val packagesViewModel: PackagesViewModel by viewModels()
    /**
     * Both controllers are lateinit and are built only when an activity is attached in
     * onViewCreated; the gateway branches assume they exist.
     */
    private lateinit var paytmBillingController: PaytmBillingControllerV2
    private lateinit var googleBillingController: GoogleBillingControllerV2
    private val mainViewModel: TmMainViewModel by activityViewModels()
    /**
     * Written from the initiate response and sent again in validation requests for cancelled or
     * data-less activity results.
     */
    private var paymentUuid: String = ""
    /**
     * These three are copied from the trial response; paymentMethodCode is sent in the initiate
     * request and echoed into validation and the status dialog.
     */
    private var subscriptionType: String = ""
    private var paymentMethodCode: String = ""
    private var paymentMethodName: String = ""

    // request code of the Paytm result handled in onActivityResult
    private var activityRequestCode = 2
    /**
     * Replaced in onCreateView by "trial" or "trial_banner" from the fromMe argument; it is sent
     * with the initiate request and with every analytics event.
     */
    private var source = "trial_banner"
    private var isFromMe = false

    override fun getTheme() : Int = R.style.FullScreenDialogTheme

    /**
     * Holds elapsedRealtime of the last tap, which wall-clock changes do not affect, for the
     * one-second tap filter in paymentInitiate.
     */
    private var mLastClickTime: Long = 0

    /**
     * Set to this in onCreateView, which runs before onViewCreated hands it to the controllers.
     */
    private lateinit var paymentStatusListener: PaymentStatusListenerV2
    private var trialBannerDetails: TrialBannerDetails? = null

    /**
     * Stays empty unless the app state holds a user with a phone number; it is sent in the
     * initiate request.
     */
    private var phoneNumber = ""

    /**
     * The trial request goes out once per fragment creation, before any view exists; the response
     * reaches the cafeTrialResponse observer added later in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTrailPackageApi()

    }

    private fun getTrailPackageApi()
    {
        // Reads the current config value without observing it; if the config or its
        // trial_package_banner field is null, "select" is sent instead.
        val userConfig = mainViewModel.userConfigData.value
        val isTrialPackage = userConfig?.trial_package_banner ?: "select"
        mainViewModel.getTrailPackage(isTrialPackage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the dialog attaches the root view itself.
        binding = TrailFragmentBinding.inflate(inflater, container, false)

        binding.mainViewModel = mainViewModel
        // Gives data binding a lifecycle owner, so LiveData bound in the layout through
        // mainViewModel refreshes the views.
        binding.lifecycleOwner = viewLifecycleOwner
        paymentStatusListener = this

        // Each link of the chain is checked, so a missing app state, user or phone number leaves
        // phoneNumber empty rather than throwing.
        if (BrivoNexApplication.getInstance().appState != null && BrivoNexApplication.getInstance().appState.user != null && BrivoNexApplication.getInstance().appState.user.phoneNumber != null) {
            val phoneNumber = BrivoNexApplication.getInstance().appState.user.phoneNumber
            this.phoneNumber = phoneNumber

        }

        arguments?.let {
            // getBoolean returns false when the key is absent, so a fragment built without
            // newInstance acts as the banner entry.
            isFromMe = it.getBoolean("fromMe")
        }

        // Fires on every view creation, so recreating the view logs another view event.
        Analytics.track("trial_banner_viewed")

        source = if (isFromMe) {
            "trial"
        } else{
            "trial_banner"
        }


        return binding.root
    }

    companion object {
        /**
         * The flag goes into the arguments bundle, so it is read back in onCreateView after the
         * fragment is recreated.
         */
        fun newInstance(isFromMe: Boolean = false): TrialPackageFragment {
            val fragment = TrialPackageFragment()

            val bundle = Bundle()
            bundle.putBoolean("fromMe", isFromMe)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no activity is attached here, the controllers stay uninitialized.
        activity?.let {
            paytmBillingController = PaytmBillingControllerV2(it, paymentStatusListener)
            googleBillingController = GoogleBillingControllerV2(it, paymentStatusListener)
        }


        mainViewModel.cafeTrialResponse.observe(this.viewLifecycleOwner) {
            when (it.status) {

                Resource.Status.SUCCESS -> {
                    // A partial payload leaves the missing fields null or empty: orEmpty turns
                    // absent strings into "".
                    product = it.data?.payload?.`package`
                    binding.trialBannerDetails = it.data?.payload?.trial_banner_details
                    trialBannerDetails = it.data?.payload?.trial_banner_details
                    subscriptionType = it.data?.payload?.subscription_type.orEmpty()
                    paymentMethodCode = it.data?.payload?.payment_method?.gateway.orEmpty()
                    paymentMethodName = it.data?.payload?.payment_method?.name.orEmpty()
                    // True only when subscription_type equals the RECURRING type string; a null
                    // payload gives false, and paymentInitiate sends this flag.
                    packagesViewModel.isRecurring.value = (it.data?.payload?.subscription_type == SubscriptionType.RECURRING.type)

                    it.data?.let { data ->
                        val trialPackageAdapter = TrialPackageAdapter(ArrayList())
                        binding.trialItems.apply {
                            adapter = trialPackageAdapter
                        }
                        trialPackageAdapter.assignList(data.payload.trial_banner_details.steps)
                    }
                }
                Resource.Status.ERROR -> {
                    // An error closes the dialog first, then tells the user they are not eligible.
                    dismiss()
                    ToastUtil.error(activity, getString(R.string.user_is_not_eligible_for_trial))
                }
                else -> {

                }

            }
        }

        mainViewModel.isLoaded().observe(viewLifecycleOwner) {
            // A null loading flag changes nothing; true shows the content and hides the spinner,
            // false does the reverse.
            it?.let {
                if (it) {
                    binding.loadingProgressBar.visibility = View.GONE
                    binding.parentLayout.visibility = View.VISIBLE

                } else {
                    binding.loadingProgressBar.visibility = View.VISIBLE
                    binding.parentLayout.visibility = View.GONE
                }
            }
        }


        binding.viewPrimaryBtn.setOnClickListener {
            // call payment method to start making payments
            product?.let {
                // The payment starts only once a product has arrived; the CTA event is logged
                // after the request call.
                paymentInitiate(it)

                Analytics.track("trial_banner_cta_clicked", mapOf("cta" to "main"))
            }

        }
        mainViewModel.dontWantToBuyPackageStats.observe(viewLifecycleOwner) {
            if (it == TmMainViewModel.STATUS.ON_CLICK){
                Analytics.track("trial_banner_cta_clicked", mapOf("cta" to "close"))

                // Restarting clears the task, so the close event is tracked before it.
                restartApp()
                // Reset to NO_ACTION so that a later observer, given the latest value, does not
                // restart the app again.
                mainViewModel.dontWantToBuyPackageStats.value = TmMainViewModel.STATUS.NO_ACTION
            }
        }

        setUpObservers()
    }

    private fun restartApp() {
        // CLEAR_TASK with NEW_TASK starts a fresh main activity as the root of its task, dropping
        // the current back stack.
        val intent = Intent(requireActivity(), TMMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        requireActivity().startActivity(intent)
    }


    /**
     * Registers the payment pipeline: initiate result, validate result and payment error messages,
     * all tied to the view lifecycle.
     */
    private fun setUpObservers() {
        packagesViewModel.paymentInitiateData.observe(
            viewLifecycleOwner
        )
        { state ->

            when (state.status) {
                Resource.Status.ERROR -> {
                    ToastUtil.error(
                        activity, resources.getString(
                            R.string.something_went_wrong_try_again_later
                        )
                    )
                }
                Resource.Status.LOADING, Resource.Status.NETWORK_DISCONNECTED -> {

                }
                Resource.Status.SUCCESS -> {

                    state.data?.let { data ->
                        paymentUuid = data.payloadPaymentInitiateResponse.paymentUuid

                        // Both the payment uuid and the product sku must be set; product is
                        // expected to be non-null because initiation starts only from a click with
                        // a product.
                        if (data.payloadPaymentInitiateResponse.paymentUuid.isSet() && product!!.sku.isSet()) {
                            product?.let {
                                Analytics.productBuyClicked(it, source, it.type, "")
                            }

                            when {
                                // The gateway in the response, not the one in the trial offer,
                                // picks the flow; an unknown gateway only shows an error toast.
                                data.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.GOOGLE.param -> {
                                    // make google play purchases call
                                    product?.let { googleBillingController.launchPurchaseFlow(it, source, data.payloadPaymentInitiateResponse, packagesViewModel.isRecurring.value ?: false) }
                                }

                                // upi
                                data.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.SETU.param -> {
                                    // Passes paymentMethodName from the trial offer as the service
                                    // that chooses which UPI app the intent targets.
                                    launchSetuFlow(data.payloadPaymentInitiateResponse, paymentMethodName)
                                }
                                data.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.PAYTM.param -> {
                                    // make paytm purchases call
                                    product?.let {
                                        paytmBillingController.launchPurchaseFlow(
                                            it,
                                            source,
                                            data.payloadPaymentInitiateResponse, true
                                        )
                                    }
                                }
                                data.payloadPaymentInitiateResponse.paymentGateway == GATEWAYS.CREDPAY.param -> {
                                    // The CREDPAY flow opens the response intent URL directly,
                                    // with no billing controller.
                                    launchCredPay(data.payloadPaymentInitiateResponse)
                                }

                                else -> activity?.let {
                                    ToastUtil.error(
                                        it,
                                        resources.getString(
                                            R.string.something_went_wrong_try_again_later
                                        )
                                    )
                                }
                            }
                        } else {
                            activity?.let {
                                ToastUtil.error(
                                    it, resources.getString(
                                        R.string.something_went_wrong_try_again_later
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        packagesViewModel.paymentValidateData.observe(
            viewLifecycleOwner
        )
        { state ->

            when (state.status) {
                Resource.Status.ERROR -> {
                    activity?.let {
                        ToastUtil.error(
                            it, resources.getString(
                                R.string.something_went_wrong_try_again_later
                            )
                        )
                    }
                }
                Resource.Status.LOADING, Resource.Status.NETWORK_DISCONNECTED -> {

                }
                Resource.Status.SUCCESS -> {
                    state.data?.let { data ->

                        if (data.payloadPaymentResponse.firstPayment) {
                            product.let {
                                val paymentMode = data.payloadPaymentResponse.paymentMode
                                Analytics.paymentFlow(
                                    "first_payment", it,
                                    source,
                                    paymentMode,
                                    data.payloadPaymentResponse.gateway,
                                    this.product?.type ?: "",
                                    subscriptionType
                                )
                            }
                        }
                        // Revenue is logged only when the validated status equals the SUCCESS
                        // status.
                        if (data.payloadPaymentResponse.paymentSuccessful == PaymentStatus.SUCCESS.status) {
                            Analytics.revenue(
                                product,
                                paymentUuid,
                                data.payloadPaymentResponse.sendPaymentEventToMMP
                            )
                        }

                        // Runs for every validated result, before the status dialog, with the
                        // validated status and the payment mode and gateway from the response.
                        packagesViewModel.resolveSuccessOrPendingStatus(
                            data.payloadPaymentResponse.paymentSuccessful,
                            product!!,
                            source,
                            data.payloadPaymentResponse.paymentMode,
                            data.payloadPaymentResponse.gateway,
                            this.product?.type ?: "",
                            subscriptionType
                        )

                        // Shown on the child fragment manager, so the status dialog belongs to
                        // this dialog's lifecycle.
                        PaymentStatusDialogV2.newInstance(
                            product!!,
                            data.payloadPaymentResponse.paymentSuccessful,
                            paymentMethodCode,
                            transactionResponse = null, productDiscount = 0, pressBack = null,
                            uuid = data.payloadPaymentResponse.uuid,
                            message = data.payloadPaymentResponse.message,
                            needHelp = data.payloadPaymentResponse.needHelp,
                            paymentMode = data.payloadPaymentResponse.paymentMode,
                            productBenefits = data.payloadPaymentResponse.productBenefits
                        )
                            .show(childFragmentManager, PaymentStatusDialogV2::class.java.name)
                    }
                }
            }
        }

        packagesViewModel.errorMessage.observe(viewLifecycleOwner) {
            // The generic error value gets a please-try-again message, and any other value gets a
            // general error message; both need a context and a view, otherwise nothing is shown.
            if (it == PaymentErrorMessages.GENERIC_MESSAGE.error) {
                context?.let { context ->
                    view?.let { myView ->
                        val msg = context.getString(R.string.please_try_again_payment)
                        myView.showSnackBar(msg, Snackbar.LENGTH_LONG)
                    }
                }
            } else {
                context?.let {
                    view?.let { it1 ->
                        it1.showSnackBar(
                            it.getString(R.string.oops_something_went_wrong),
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            }

        }
    }


    /**
     * Drops taps that come less than 1000 ms after the previous tap. The timestamp is updated even
     * when a tap is dropped: taps at 5000, 5800 and 6900 ms send only the first, because 800 <
     * 1000 and 6900 - 5800 = 1100 lets the third through.
     */
    fun paymentInitiate(packages: Package) {
        val currTime = SystemClock.elapsedRealtime()
        if (currTime - mLastClickTime >= 1000) {
            val productId = packages.sku
            val paymentRequest = PaymentInitiateRequest(
                source, "default",
                productId, paymentMethodCode, paymentMethodName, phoneNumber, packagesViewModel.isRecurring.value ?: false
            )
            // The result arrives later through the paymentInitiateData observer, not as a return
            // value.
            packagesViewModel.initiatePayment(paymentRequest)
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Called by the billing controllers; it sends their result for validation together with
     * paymentMethodName from the trial offer.
     */
    override fun onPaymentStatus(
        sku: String,
        token: String,
        paymentMethodCode: String,
        paymentUuid: String,
        status: String,
        product: Package
    ) {
        packagesViewModel.makeValidateRequest(
            sku,
            token,
            paymentMethodCode,
            paymentUuid,
            status,
            paymentMethodName
        )
    }

    /**
     * Logs payment_started with the service and gateway from the response, then launches the app
     * only while attached.
     */
    private fun launchSetuFlow(response: PayloadPaymentInitiateResponse, serviceUsed: String) {
        Analytics.paymentFlow(
            "payment_started", product,
            source,
            response.serviceUsed,
            response.paymentGateway, product?.type, subscriptionType
        )

        activity?.let {
            // run only while attached to an activity
            launchUPIorPaytmApp(response, serviceUsed)
        }
    }

    /**
     * Builds an ACTION_VIEW intent on the response's intentUrl and pins it to one app package when
     * serviceUsed names a known UPI app.
     */
    private fun launchUPIorPaytmApp(
        it1: PayloadPaymentInitiateResponse,
        serviceUsed: String
    ) {
        val dataString = it1.intentUrl

        // intentUrl must be at least six characters long, because this substring call sits outside
        // the try block.
        val intentData = dataString.substring(6, dataString.length)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(it1.intentUrl)

        try {
            activity?.let { act ->
                // any other UPI app is left to the system to resolve
                if (serviceUsed == UpiApp.PHONE_PE.app)
                    intent.setPackage(PaymentApp.PHONE_PE.packageName)
                else if (serviceUsed == UpiApp.GOOGLE_PAY.app)
                    intent.setPackage(PaymentApp.GOOGLE_PAY.packageName)
                else if (serviceUsed == UpiApp.PAYTM.app)
                    intent.setPackage(PaymentApp.PAYTM.packageName)
                else if (serviceUsed == UpiApp.CRED.app)
                    intent.setPackage(PaymentApp.CRED.packageName)

                // A launch failure, such as a pinned app that is not installed, is only logged;
                // the user sees no message.
                act.startActivityForResult(intent, 0)
            }
        } catch (e: Exception) {
            Log.e("PackagesFragment", "upiError =  " + e.message)
        }

    }

    /**
     * Opens the CREDPAY intent URL through the activity; any exception while building or starting
     * the intent shows an error toast instead.
     */
    private fun launchCredPay(it1: PayloadPaymentInitiateResponse) {
        Analytics.paymentFlow(
            "payment_started", product,
            source,
            it1.serviceUsed,
            it1.paymentGateway, product?.type ?: "", subscriptionType
        )
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it1.intentUrl)

            activity?.let {
                it.startActivityForResult(intent, 111)
            }
        } catch (e: Exception) {
            ToastUtil.error(
                activity, activity?.getString(
                    R.string.something_went_wrong_try_again_later
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // No result data at all is treated as a cancellation; it is validated with the stored
        // paymentUuid, and the sku is empty when no product is set.
        if (data == null) {
            packagesViewModel.makeValidateRequest(
                product?.sku ?: "",
                null,
                paymentMethodCode,
                paymentUuid,
                PaymentStatus.CANCELLED.status,
                paymentMethodName
            )
            return
        }

        // Only results with activityRequestCode are parsed; other request codes that carry data
        // are ignored.
        if (requestCode == activityRequestCode) {
            // Checks whether a proper result is received
            val message = data.getStringExtra("nativeSdkForMerchantMessage").toString()
            Log.e("PackagesFragment", message)
            if (message.isEmpty()) {
                // A missing response extra likewise becomes "null" before parsing.
                val response = data.getStringExtra("response").toString()
                val paytmPurchaseData: PaytmPurchaseData? =
                    JSONParser.fromJSON(response, PaytmPurchaseData::class.java)
                // If parsing returns null, no validation request is sent.
                paytmPurchaseData?.let { purchaseData ->
                    val status = when (purchaseData.status) {
                        PaytmResponseCodes.TXN_SUCCESS.status -> {
                            product.let {
                                Analytics.paymentFlow(
                                    "payment_success", it,
                                    source,
                                    "",
                                    "paytm",
                                    product?.type,
                                    subscriptionType
                                )
                            }
                            PaytmResponseCodes.TXN_SUCCESS.status
                        }
                        PaytmResponseCodes.TXN_PENDING.status -> {

                            product.let {
                                Analytics.paymentFlow(
                                    "payment_pending", it,
                                    source,
                                    "",
                                    "paytm",
                                    product?.type,
                                    subscriptionType
                                )
                            }
                            PaytmResponseCodes.TXN_PENDING.status
                        }
                        else -> {
                            product.let {
                                Analytics.paymentFlow(
                                    "payment_failed", it,
                                    source,
                                    "",
                                    "paytm",
                                    product?.type,
                                    subscriptionType
                                )
                            }
                            PaytmResponseCodes.TXN_FAILURE.status
                        }

                    }
                    // Sends the order id from the gateway response as the payment uuid, not the
                    // stored paymentUuid.
                    packagesViewModel.makeValidateRequest(
                        product?.sku ?: "",
                        null,
                        paymentMethodCode,
                        purchaseData.orderid,
                        status,
                        paymentMethodName
                    )

                }
            } else {
                // A non-empty merchant message is treated as a cancellation and validated with
                // TXN_CANCELLED and the stored paymentUuid.
                product.let {
                    Analytics.paymentFlow(
                        "payment_canceled", it,
                        source,
                        "",
                        "paytm",
                        product?.type,
                        subscriptionType
                    )
                }

                packagesViewModel.makeValidateRequest(
                    product?.sku ?: "",
                    null,
                    paymentMethodCode,
                    paymentUuid,
                    PaytmResponseCodes.TXN_CANCELLED.status,
                    paymentMethodName
                )
            }
        }
    }

}
