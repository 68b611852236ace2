/*
 * Drives one Google Play purchase for a Package. launchPurchaseFlow stores the payment context and
 * opens a BillingClient connection. onBillingSetupFinished then consumes owned purchases of the
 * chosen product type, and querySkuDetails opens the billing screen for the single SKU.
 * onPurchasesUpdated turns the result into an Analytics event and one PaymentStatusListenerV2
 * callback, then closes the connection. The fields are shared state for these asynchronous
 * callbacks, so launchPurchaseFlow must run before any of them, since the callbacks dereference
 * product with !!.
 */
package com.brivonex.android.v4.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.brivonex.android.analytics.Analytics
import com.brivonex.android.base.ProgressEvent
import com.brivonex.android.io.model.Package
import com.brivonex.android.v2.utils.CollectionUtil
import com.brivonex.android.v4.other.PaymentStatus
import com.brivonex.android.v4.packages.data.model.PayloadPaymentInitiateResponse

class GoogleBillingControllerV2(
        private val aActivity: Activity,
        private val paymentStatusListener: PaymentStatusListenerV2
) :
    PurchasesUpdatedListener,
    BillingClientStateListener {

    private val TAG = GoogleBillingControllerV2::class.java.simpleName
    /**
     * Cap on connection attempts counted by retryCount; the first attempt counts toward it.
     */
    private val MAX_TRY = 3
    private var billingClient: BillingClient? = null
    private var SKU = ""
    private var paymentUuid = ""
    private var retryCount = 0
    private var paymentMethodCode = ""
    private var source = ""
    private var product: Package? = null
    private var subscriptionType = ""
    private var initiateResponse: PayloadPaymentInitiateResponse? = null
    private var subscriptionTypeEvent = ""


    fun launchPurchaseFlow(
            product: Package,
            source: String,
            initiateResponse: PayloadPaymentInitiateResponse,
            isRecurring: Boolean
    ) {
        // This only sets the analytics label; the billing product type is chosen from the same
        // flag further down.
        subscriptionTypeEvent = if (isRecurring.not())
            "one_time"
        else
            "recurring"

        Analytics.paymentFlow(
                "payment_started", product, source,
                initiateResponse.serviceUsed, initiateResponse.paymentGateway, product.type,
                subscriptionTypeEvent
                             )
        this.product = product
        this.paymentUuid = initiateResponse.paymentUuid
        this.paymentMethodCode = initiateResponse.paymentGateway
        this.source = source
        this.SKU = product.sku
        this.initiateResponse = initiateResponse
        // A new client is built on every launch, and this class is its listener for both purchase
        // updates and connection state.
        billingClient =
                BillingClient.newBuilder(aActivity).setListener(this).enablePendingPurchases().build()
        connectToGooglePlay()
        // consumeAllPurchases and querySkuDetails read subscriptionType, and they run only from
        // onBillingSetupFinished, so this value must be set before that callback fires.
        subscriptionType = if (isRecurring.not())
            BillingClient.SkuType.INAPP
        else
            BillingClient.SkuType.SUBS
    }

    /**
     * Shows the progress indicator and starts a connection whose outcome arrives in
     * onBillingSetupFinished or onBillingServiceDisconnected. retryCount goes up before each
     * attempt and is not reset by launchPurchaseFlow.
     */
    private fun connectToGooglePlay() {
        ProgressEvent.post(true)
        retryCount++
        billingClient!!.startConnection(this)
    }

    /**
     * Only an OK setup continues the flow; any other response code stops here.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            consumeAllPurchases()
        }
    }

    /**
     * Reconnects until retryCount reaches MAX_TRY. The first attempt sets it to 1 and retries
     * raise it to 2 and 3; a disconnect at 3 returns, so this instance makes at most three
     * attempts.
     */
    override fun onBillingServiceDisconnected() {
        if (retryCount >= MAX_TRY)
            return
        connectToGooglePlay()
    }

    /**
     * Queries details for the one stored SKU under subscriptionType and launches the billing
     * screen for each returned entry; the purchase result comes back through onPurchasesUpdated.
     */
    private fun querySkuDetails() {
        val skuList: MutableList<String> = ArrayList()
        skuList.add(SKU)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(subscriptionType)
        billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            // Process the result.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    val flowParams = BillingFlowParams.newBuilder()
                    val billingFlowParams = flowParams.setSkuDetails(skuDetails)
                            .build()
                    billingClient!!.launchBillingFlow(aActivity, billingFlowParams)
                }
            }
        }
    }

    /**
     * Consumes earlier purchases of the current type so that a consumable SKU can be bought again,
     * then moves on to querySkuDetails. That next step runs whatever the query's response code
     * was, and it does not wait for the consume calls, which are asynchronous.
     */
    private fun consumeAllPurchases() {
        billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(subscriptionType).build()
                                           ) { billingResult, purchases ->
            if (!CollectionUtil.isEmpty(
                            purchases
                        )
            ) for (purchase in purchases) {
                consumePurchase(purchase)
            }
            querySkuDetails()
        }
    }

    /**
     * Consumes only purchases in the PURCHASED state and leaves other states alone; the empty
     * listener ignores the consume result.
     */
    private fun consumePurchase(purchase: Purchase) {
        val listener = ConsumeResponseListener { billingResult, str ->
        }
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient!!.consumeAsync(consumeParams, listener)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only the first purchase in the list is used; a null list leaves purchase null.
        val purchase = purchases?.get(0)
        // 0 and 1 are the BillingResponseCode values OK and USER_CANCELED. Each branch logs an
        // analytics event only when both product and initiateResponse are set, reports one status
        // to the listener, and ends the connection.
        when (result.responseCode) {
            0 -> {
                if (purchase != null) {
                    // A completed purchase is consumed and reported as SUCCESS with its token; any
                    // other state, such as pending, is reported as PENDING.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        consumePurchase(purchase)
                        product?.let {
                            initiateResponse?.let {
                                Analytics.paymentFlow(
                                        "payment_success", product, source,
                                        initiateResponse!!.serviceUsed,
                                        initiateResponse!!.paymentGateway, product!!.type,
                                        subscriptionTypeEvent
                                                     )
                            }
                        }
                        paymentStatusListener.onPaymentStatus(
                            sku = SKU,
                            purchaseToken = purchase.purchaseToken,
                            paymentMethodCode = paymentMethodCode,
                            paymentUuid = paymentUuid,
                            status = PaymentStatus.SUCCESS.status,
                            product = product!!
                                                             )
                        endConnection()
                    } else {
                        product?.let {
                            initiateResponse?.let {
                                Analytics.paymentFlow(
                                        "payment_pending", product, source,
                                        initiateResponse!!.serviceUsed,
                                        initiateResponse!!.paymentGateway, product!!.type,
                                        subscriptionTypeEvent
                                                     )
                            }
                        }
                        paymentStatusListener.onPaymentStatus(
                            sku = SKU,
                            purchaseToken = purchase.purchaseToken,
                            paymentMethodCode = paymentMethodCode,
                            paymentUuid = paymentUuid,
                            status = PaymentStatus.PENDING.status,
                            product = product!!
                                                             )
                        endConnection()
                    }
                } else {
                    // An OK result with no purchase logs payment_failed to analytics, while the
                    // listener receives PENDING with the literal token "null".
                    product?.let {
                        initiateResponse?.let {
                            Analytics.paymentFlow(
                                    "payment_failed", product, source,
                                    initiateResponse!!.serviceUsed, initiateResponse!!.paymentGateway,
                                    product!!.type, subscriptionTypeEvent
                                                 )
                        }
                    }
                    paymentStatusListener.onPaymentStatus(
                        sku = SKU,
                        purchaseToken = "null",
                        paymentMethodCode = paymentMethodCode,
                        paymentUuid = paymentUuid,
                        status = PaymentStatus.PENDING.status,
                        product = product!!
                                                     )
                    endConnection()
                }
            }
            1 -> {
                product?.let {
                    initiateResponse?.let {
                        Analytics.paymentFlow(
                                "payment_canceled", product, source,
                                initiateResponse!!.serviceUsed, initiateResponse!!.paymentGateway,
                                product!!.type, subscriptionTypeEvent
                                             )
                    }
                }
                // No purchaseToken is passed on cancel, so the listener's default applies.
                paymentStatusListener.onPaymentStatus(
                    sku = SKU,
                    paymentMethodCode = paymentMethodCode,
                    paymentUuid = paymentUuid,
                    status = PaymentStatus.CANCELLED.status,
                    product = product!!
                                                     )
                endConnection()
            }
            -3, -2, -1, 2, 3, 4, 5, 6, 7, 8 -> {
                product?.let {
                    initiateResponse?.let {
                        Analytics.paymentFlow(
                                "payment_failed", product, source,
                                initiateResponse!!.serviceUsed, initiateResponse!!.paymentGateway,
                                product!!.type, subscriptionTypeEvent
                                             )
                    }
                }
                paymentStatusListener.onPaymentStatus(
                    sku = SKU,
                    purchaseToken = purchase?.purchaseToken.toString(),
                    paymentMethodCode = paymentMethodCode
                                                     , paymentUuid = paymentUuid, product = product!!
                                                     )
                endConnection()
            }
            else -> {
                product?.let {
                    initiateResponse?.let {
                        Analytics.paymentFlow(
                                "payment_failed", product, source,
                                initiateResponse!!.serviceUsed, initiateResponse!!.paymentGateway,
                                product!!.type, subscriptionTypeEvent
                                             )
                    }
                }
                paymentStatusListener.onPaymentStatus(
                    sku = SKU,
                    purchaseToken = purchase?.purchaseToken.toString(),
                    paymentMethodCode = paymentMethodCode
                                                     , paymentUuid = paymentUuid, product = product!!
                                                     )
                endConnection()
            }
        }
    }

    /**
     * The ?. call skips this when no client has been built; the client reference is kept after the
     * connection ends.
     */
    private fun endConnection() {
        billingClient?.endConnection()
    }

}
