/*
 * Starts a Paytm payment for a package and turns the SDK's callbacks into analytics events and a
 * status report to a listener. launchPurchaseFlow copies the product, source and initiate-response
 * data into fields and builds the order. It then calls process(), which creates the
 * TransactionManager with an anonymous callback and starts the transaction on the activity. The
 * callbacks read those fields later, so they must be filled before process() runs.
 * subscriptionTypeEvent tags every analytics event as one-time or recurring.
 */
package com.brivonex.android.v4.billing

import android.app.Activity
import android.os.Bundle

import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.app.R
import com.brivonex.android.debug.Logr
import com.brivonex.android.io.model.Package
import com.brivonex.android.v2.app.billing.PaytmDataHelper
import com.brivonex.android.v2.utils.ToastUtil
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.other.PaytmResponseCodes
import com.brivonex.android.v4.packages.data.model.PayloadPaymentInitiateResponse

/**
 * The activity hosts the payment screen and the error toasts. The listener gets a status for every
 * outcome except an unavailable network.
 */
class PaytmBillingControllerV2 constructor(aActivity: Activity, paymentStatusListener: PaymentStatusListenerV2) {

    /**
     * Built in launchPurchaseFlow from the initiate response and passed to TransactionManager; it
     * is null until then.
     */
    private var paytmOrder: PaytmOrder? = null

    /**
     * Null until launchPurchaseFlow. Most callbacks report to the listener with product!!, so a
     * callback arriving before a launch would throw.
     */
    private var product: Package? = null

    /**
     * Supplies serviceUsed and paymentGateway for each analytics event. If it is null, the
     * callbacks skip analytics.
     */
    private var initiateResponse: PayloadPaymentInitiateResponse? = null

    private val TAG = "PaytmBillingControllerV2"

    /**
     * Assigned only in process(), so reading it before the first launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionManager: TransactionManager

    var aActivity: Activity = aActivity
        private set

    var paymentStatusListener = paymentStatusListener
        private set

    /**
     * Copied from product.sku at launch and passed as the first argument of every listener call.
     */
    private var sku: String = ""

    /**
     * Used as both the order id and the order id reported on the failure and cancel paths.
     */
    private var paymentUuid = ""

    private var paymentMethodCode = ""

    private var source = ""

    private var host = "https://securegw.paytm.in/"

    /**
     * Passed to startTransaction as the request code.
     */
    private var activityRequestCode: Int = 2

    /**
     * Recomputed on each launch and read by every analytics call in the callbacks.
     */
    private var subscriptionTypeEvent = ""

    @Suppress("unused")
    fun launchPurchaseFlow(
        product: Package,
        source: String,
        initiateResponse: PayloadPaymentInitiateResponse,
        autoRenew: Boolean
    ) {
        // autoRenew false gives "one_time"; true gives "recurring".
        subscriptionTypeEvent = if (!autoRenew) {
            "one_time"
        } else {
            "recurring"
        }
        // Logged from the parameters, before any field is stored, so this event does not depend on
        // an earlier launch.
        Analytics.paymentFlow(
            "payment_started",
            product,
            source,
            initiateResponse.serviceUsed,
            initiateResponse.paymentGateway,
            product.type,
            subscriptionTypeEvent
        )
        this.product = product
        this.paymentUuid = initiateResponse.paymentUuid
        this.paymentMethodCode = initiateResponse.paymentGateway
        this.source = source
        // If product.sku is null, this throws NullPointerException. The fields above are already
        // overwritten by then, and no transaction starts.
        this.sku = product.sku!!
        this.initiateResponse = initiateResponse
        paytmOrder = PaytmOrder(
            paymentUuid,
            initiateResponse.mid,
            initiateResponse.token,
            initiateResponse.txnAmount,
            "${host}theia/paytmCallback?ORDER_ID=" + initiateResponse.paymentUuid
        )

        // Runs last so the callback sees the fields assigned above.
        process()
    }

    /**
     * Replaces any previous transactionManager with a new one bound to the current paytmOrder,
     * then configures and starts it.
     */
    private fun process() {
        transactionManager = TransactionManager(
            paytmOrder,
            object : PaytmPaymentTransactionCallback {
                // A non-null bundle is parsed into a status; a null bundle is reported as FAILED.
                override fun onTransactionResponse(bundle: Bundle?) {
                    if (bundle != null) {
                        val purchaseData = PaytmDataHelper.getPurchaseData(bundle)
                        // If product or initiateResponse is null, this branch neither logs
                        // analytics nor calls the listener. The null-bundle branch still calls the
                        // listener.
                        product?.let { p ->
                            initiateResponse?.let { response ->
                                val paymentStatus: String?
                                when {
                                    // SUCCESS and PENDING pass through unchanged. Any other status
                                    // value is reported as TXN_CANCELLED, not as failed.
                                    purchaseData.status == PaytmResponseCodes.TXN_SUCCESS.status -> {
                                        paymentStatus = PaytmResponseCodes.TXN_SUCCESS.status
                                        Analytics.paymentFlow(
                                            "payment_success",
                                            product,
                                            source,
                                            response.serviceUsed,
                                            response.paymentGateway,
                                            p.type,
                                            subscriptionTypeEvent
                                        )
                                    }

                                    purchaseData.status == PaytmResponseCodes.TXN_PENDING.status -> {
                                        paymentStatus = PaytmResponseCodes.TXN_PENDING.status
                                        Analytics.paymentFlow(
                                            "payment_pending",
                                            product,
                                            source,
                                            response.serviceUsed,
                                            response.paymentGateway,
                                            p.type,
                                            subscriptionTypeEvent
                                        )
                                    }

                                    else -> {
                                        paymentStatus = PaytmResponseCodes.TXN_CANCELLED.status
                                        Analytics.paymentFlow(
                                            "payment_canceled",
                                            product,
                                            source,
                                            response.serviceUsed,
                                            response.paymentGateway,
                                            p.type,
                                            subscriptionTypeEvent
                                        )
                                    }
                                }
                                // Only this path reports purchaseData.orderid; every other path
                                // reports paymentUuid. The second argument is always an empty
                                // string.
                                paymentStatusListener.onPaymentStatus(
                                    sku,
                                    "",
                                    paymentMethodCode,
                                    purchaseData.orderid!!,
                                    paymentStatus,
                                    product!!
                                )
                                // Logs the parsed data after the listener has been notified.
                                Logr.d(
                                    TAG,
                                    "onTransactionResponse +" + purchaseData.toJson()
                                )
                            }
                        }
                    } else {

                            // Analytics here still needs both fields, but the listener call below
                            // runs regardless and reports paymentUuid with FAILED.
                            product?.let { p ->
                                initiateResponse?.let { response ->
                                    Analytics.paymentFlow(
                                        "payment_failed",
                                        product,
                                        source,
                                        response.serviceUsed,
                                        response.paymentGateway,
                                        p.type,
                                        subscriptionTypeEvent
                                    )
                                }
                            }
                            paymentStatusListener.onPaymentStatus(
                                sku,
                                "",
                                paymentMethodCode,
                                paymentUuid,
                                PaymentStatus.FAILED.status,
                                product!!
                            )
                        }
                }

                // Only shows a toast and logs. The listener is not called, so a caller waiting on
                // the listener gets no status from this path.
                override fun networkNotAvailable() {
                    product?.let { p ->
                        initiateResponse?.let { response ->
                            Analytics.paymentFlow(
                                "payment_failed",
                                product,
                                source,
                                response.serviceUsed,
                                response.paymentGateway,
                                p.type,
                                subscriptionTypeEvent
                            )
                        }
                    }

                    ToastUtil.error(
                        aActivity,
                        aActivity.getString(R.string.ERROR_NETWORK_FAILURE)
                    )
                    Logr.d(TAG, "networkNotAvailable")
                }

                // Records a failure, reports FAILED with paymentUuid, then shows the SDK's message
                // as an error toast.
                override fun onErrorProceed(s: String?) {
                    product?.let { p ->
                        initiateResponse?.let { response ->
                            Analytics.paymentFlow(
                                "payment_failed",
                                product,
                                source,
                                response.serviceUsed,
                                response.paymentGateway,
                                p.type,
                                subscriptionTypeEvent
                            )
                        }
                    }

                    paymentStatusListener.onPaymentStatus(
                        sku,
                        "",
                        paymentMethodCode,
                        paymentUuid,
                        PaymentStatus.FAILED.status,
                        product!!
                    )
                    ToastUtil.error(
                        aActivity,
                        s
                    )
                }

                // Follows the same failure sequence as onErrorProceed: analytics, a FAILED report,
                // then a toast with the given message.
                override fun someUIErrorOccurred(s: String?) {
                    product?.let { p ->
                        initiateResponse?.let { response ->
                            Analytics.paymentFlow(
                                "payment_failed",
                                product,
                                source,
                                response.serviceUsed,
                                response.paymentGateway,
                                p.type,
                                subscriptionTypeEvent
                            )
                        }
                    }

                    paymentStatusListener.onPaymentStatus(
                        sku,
                        "",
                        paymentMethodCode,
                        paymentUuid,
                        PaymentStatus.FAILED.status,
                        product!!
                    )
                    ToastUtil.error(
                        aActivity,
                        s
                    )
                }

                // Only s is shown; the code i and the second string s1 are not used.
                override fun onErrorLoadingWebPage(i: Int, s: String?, s1: String?) {
                    product?.let { p ->
                        initiateResponse?.let { response ->
                            Analytics.paymentFlow(
                                "payment_failed",
                                product,
                                source,
                                response.serviceUsed,
                                response.paymentGateway,
                                p.type,
                                subscriptionTypeEvent
                            )
                        }
                    }

                    paymentStatusListener.onPaymentStatus(
                        sku,
                        "",
                        paymentMethodCode,
                        paymentUuid,
                        PaymentStatus.FAILED.status,
                        product!!
                    )
                    ToastUtil.error(
                        aActivity,
                        s
                    )
                }

                // The cancel status matches the one used for unrecognised statuses above. Here it
                // is reported with paymentUuid because no purchase data is parsed.
                override fun onTransactionCancel(s: String?, bundle: Bundle?) {
                    product?.let { p ->
                        initiateResponse?.let { response ->
                            Analytics.paymentFlow(
                                "payment_canceled",
                                product,
                                source,
                                response.serviceUsed,
                                response.paymentGateway,
                                p.type,
                                subscriptionTypeEvent
                            )
                        }
                    }

                    paymentStatusListener.onPaymentStatus(
                        sku,
                        "",
                        paymentMethodCode,
                        paymentUuid,
                        PaytmResponseCodes.TXN_CANCELLED.status,
                        product!!
                    )
                    ToastUtil.error(
                        aActivity,
                        s
                    )
                }
            })
        // These settings sit between construction and startTransaction so they are in place before
        // the transaction starts.
        transactionManager.setAppInvokeEnabled(true)
        transactionManager.setShowPaymentUrl(host + "theia/api/v1/showPaymentPage")
        // Starts the payment from aActivity. Its outcome comes back only through the callback
        // object above.
        transactionManager.startTransaction(
            aActivity,
            activityRequestCode
        )
    }

}
