/*
 * Runs one Google Play in-app purchase for one package. launchPurchaseFlow stores the payment
 * context and builds a BillingClient with this object as the purchase listener, then connects.
 * After a successful setup, owned in-app purchases are queried and consumed, the package's SKU
 * details are fetched, and the billing flow is launched. Play reports the outcome to
 * onPurchasesUpdated, which maps the response code and purchase state to success, pending,
 * canceled or failed, sends analytics and forwards the result to PaymentStatusImp.
 * launchPurchaseFlow must run first, because every callback reads the fields and the client it
 * sets.
 */
package com.brivonex.android.v2.app.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.base.ProgressEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.GooglePurchaseData;
import com.brivonex.android.io.model.PaymentFailed;
import com.brivonex.android.io.model.PaymentPending;
import com.brivonex.android.io.model.PaymentResponse;
import com.brivonex.android.io.model.PaymentSuccess;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GoogleBillingController implements PurchasesUpdatedListener, BillingClientStateListener, PaymentFlowListener {

    private final String TAG = "GoogleBillingController";
    /**
     * Built anew on each launchPurchaseFlow call and null before the first one, so no other method
     * may run before it.
     */
    private BillingClient billingClient;
    private com.brivonex.android.io.model.Package product;
    private PaytmBillingController.PAYTM_MODE paytmMode;
    private PaymentMode paymentMode;
    private Activity aActivity;
    private PaymentStatusImp paymentStatus;
    private String uuid;
    private String source;
    private String gateway;
    private String productType;
    /**
     * Set only on the first PURCHASED update, so any later PURCHASED updates on this instance skip
     * the success branch.
     */
    private boolean isPaymentSuccess = false;
    /**
     * Counts connection attempts, including the first one, and is shared by connectToGooglePlay
     * and onBillingServiceDisconnected to limit reconnects.
     */
    private int retryCount = 0;
    private Integer paymentMethodId;


    public GoogleBillingController(Activity aActivity) {
        this.aActivity = aActivity;
    }

    @Override
    public void launchPurchaseFlow(PaymentMode paymentMode, String uuid, com.brivonex.android.io.model.Package product, PaytmBillingController.PAYTM_MODE paytmMode, Integer paymentMethodId, String source, String gateway, String productType) {
        this.paymentMode = paymentMode;
        this.product = product;
        this.paytmMode = paytmMode;
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;
        this.source = source;
        this.gateway = gateway;
        this.productType = productType;
        // Receives every outcome of this flow, with "google_play" passed as the fixed payment name
        // alongside the gateway and product type.
        this.paymentStatus = new PaymentStatusImp(aActivity, uuid, paymentMethodId, product, source, "google_play", this.gateway, this.productType);

        // enablePendingPurchases lets purchases that are still awaiting payment be delivered to
        // onPurchasesUpdated, which reports them as pending.
        billingClient = BillingClient.newBuilder(aActivity).setListener(this)
                .enablePendingPurchases().build();
        connectToGooglePlay();
    }

    /**
     * Shows progress and increments retryCount before connecting. The result arrives in
     * onBillingSetupFinished or onBillingServiceDisconnected, and both hide the progress.
     */
    private void connectToGooglePlay() {
        ProgressEvent.post(true);
        retryCount++;
        billingClient.startConnection(this);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // Shows progress while the outcome is worked out. This method does not hide it again.
        ProgressEvent.post(true);
        Logr.d(TAG, "onPurchasesUpdated: code:" + billingResult.getResponseCode() + " message: " + billingResult.getDebugMessage());
        String purchaseToken = null;

        // Only the first purchase in the list is examined. A null list leaves both the purchase
        // and the token null.
        Purchase purchase = purchases != null ? purchases.get(0) : null;
        purchaseToken = purchase != null ? purchase.getPurchaseToken() : purchaseToken;
        // The response payload pairs product.sku with the token, which is null for cancels and
        // failures that carry no purchase.
        GooglePurchaseData googlePurchaseData = new GooglePurchaseData(product.sku, purchaseToken);
        PaymentResponse paymentResponse = new PaymentResponse(googlePurchaseData);
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK: {
                // A response of OK that carries no purchase is reported as a failure.
                if (purchase != null) {
                    // Any state other than PURCHASED, such as PENDING, goes to the pending path
                    // and is not consumed.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        if (!isPaymentSuccess) {
                            isPaymentSuccess = true;
                            // Consuming the purchase lets the same in-app SKU be bought again.
                            // Success is reported without waiting for the consume to finish.
                            consumePurchase(purchase);
                            Analytics.paymentFlow("payment_success", product, source, paymentMode.name(), gateway, productType, "");
                            Analytics.revenue(product, String.valueOf(uuid), false);
                            PaymentSuccess paymentSuccess = new PaymentSuccess(uuid, paymentMethodId, paymentResponse);
                            paymentStatus.onPaymentSuccess(paymentSuccess, product, source, paymentMode.name(), gateway);
                            Logr.d(TAG, "onPaymentSuccess: ");
                            // The connection is ended only on success. Pending, canceled and
                            // failed outcomes leave the client connected.
                            billingClient.endConnection();
                        }
                    } else {
                        Analytics.paymentFlow("payment_pending", product, source, paymentMode.name(), gateway, productType, "");
                        PaymentPending paymentPending = new PaymentPending(uuid, paymentMethodId, paymentResponse);
                        paymentStatus.onPaymentPending(paymentPending);
                        Logr.d(TAG, "onPaymentPending: ");
                    }
                } else {

                    Analytics.paymentFlow("payment_failed", product, paymentMode.name(), product.currency, billingResult.getDebugMessage(), gateway, productType, "");
                    PaymentFailed paymentFailed = new PaymentFailed(uuid, paymentMethodId, String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage(), paymentResponse);
                    paymentStatus.onPaymentFailed(paymentFailed);
                    Logr.d(TAG, "onPaymentFailed: ");
                }
                break;
            }
            // A cancel builds no PaymentFailed. It passes only the numeric code as a string and
            // the debug message.
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Analytics.paymentFlow("payment_canceled", product, source, paymentMode.name(), gateway, productType, "");
                paymentStatus.onPaymentCanceled(String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
                Logr.d(TAG, "onPaymentCanceled: ");
                break;
            // Every other response code becomes a failure, with the code converted to a string,
            // for example "7" for ITEM_ALREADY_OWNED.
            default: {
                Analytics.paymentFlow("payment_failed", product, paymentMode.name(), product.currency, billingResult.getDebugMessage(), gateway, productType);
                PaymentFailed paymentFailed = new PaymentFailed(uuid, paymentMethodId, String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage(), paymentResponse);
                paymentStatus.onPaymentFailed(paymentFailed);
                Logr.d(TAG, "onPaymentFailed2: ");
            }
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Logr.d(TAG, "connectToGooglePlay: " + billingResult);
        ProgressEvent.post(false);
        // Only a successful setup moves on to consumeAllPurchases and then to the purchase launch.
        // Any other result is only logged, so no billing screen appears.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Logr.d(TAG, "onBillingSetupFinished: " + billingResult);
            consumeAllPurchases();
        } else {
            Logr.d(TAG, "onBillingSetupFinished: " + billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        ProgressEvent.post(false);
        // retryCount is 1 after the first attempt, so a disconnect at 1 or 2 reconnects (making it
        // 2, then 3) and a disconnect at 3 stops. That allows two reconnects after the first
        // attempt.
        if (retryCount < 3) {
            Logr.d(TAG, "Retrying Google Play Connection: " + retryCount);
            connectToGooglePlay();
        }
        Logr.d(TAG, "onBillingServiceDisconnected()");
    }

    /**
     * Asks for in-app details of the single package SKU. The billing flow is launched only when
     * the response is OK and the list is non-null, and any other code does nothing.
     */
    private void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(product.sku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                (billingResult, skuDetailsList) -> {
                    switch (billingResult.getResponseCode()) {
                        case BillingClient.BillingResponseCode.OK:
                            if (skuDetailsList != null) {
                                // One billing flow is launched for each SkuDetails entry returned.
                                for (SkuDetails skuDetails : skuDetailsList) {
                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetails)
                                            .build();
                                    billingClient.launchBillingFlow(aActivity, billingFlowParams);
                                }
                            }
                            break;
                    }
                });
    }

    /**
     * Consumes every owned in-app purchase and then calls querySkuDetails whatever the query's
     * result code is. The consumes are asynchronous, so querySkuDetails does not wait for them to
     * finish.
     */
    private void consumeAllPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull java.util.List<Purchase> purchases) {
                if (!CollectionUtil.isEmpty(purchases)) {
                    for (Purchase p : purchases) {
                        consumePurchase(p);
                    }
                }
                querySkuDetails();
            }
        });
    }

    private void consumePurchase(Purchase purchase) {
        // The consume result is only logged and never changes what is reported to paymentStatus.
        ConsumeResponseListener consumeResponseListener = (billingResult, purchaseToken) -> {
            Logr.d(TAG, " Consume Purchase: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        };
        // Only PURCHASED purchases are consumed. Pending ones are logged and left as they are.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        } else {
            Logr.d(TAG, " Purchase State" + purchase.getPurchaseState());
        }
    }
}
