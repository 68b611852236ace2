/*
 * Reports a payment outcome to the server and shows the result in a PaymentStatusDialog. Each
 * onPayment method shows progress and posts a model. On a network error it hides progress, shows a
 * toast and logs the message. Success and pending replies go through
 * resolveSuccessOrPendingStatus, which maps the server's status to an analytics event and a dialog
 * of success, failed or pending. A failed reply opens the failed dialog directly. A cancel reply
 * only hides progress. The product, source, gateway, page type and payment gateway given at
 * construction are shared by the verification events and the dialogs.
 */
package com.brivonex.android.v2.app.billing;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.brivonex.android.analytics.Analytics;
import com.brivonex.android.base.ProgressEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PaymentCanceled;
import com.brivonex.android.io.model.PaymentFailed;
import com.brivonex.android.io.model.PaymentPending;
import com.brivonex.android.io.model.PaymentSuccess;
import com.brivonex.android.io.model.TransactionResponse;
import com.brivonex.android.v2.utils.ToastUtil;

public class PaymentStatusImp {
    private final String TAG = "PaymentStatusImp";

    private Activity activity;
    private String gateway;
    private String paymentPageType;

    /**
     * uuid and paymentMethodId are read only by onPaymentCanceled, which builds its request model
     * from them; the other reports post models built by the caller.
     */
    private final String uuid;
    private final int paymentMethodId;
    private final com.brivonex.android.io.model.Package product;
    private final String source;
    /**
     * Passed as the mode argument of the verification analytics events and as the gateway shown in
     * the dialog.
     */
    private String paymentGateway;

    public PaymentStatusImp(Activity activity, String uuid, int paymentMethodId, com.brivonex.android.io.model.Package product, String source, String paymentGateway, String gateway, String paymentPageType
    ) {
        this.activity = activity;
        this.uuid = uuid;
        this.paymentMethodId = paymentMethodId;
        this.product = product;
        this.source = source;
        this.paymentGateway = paymentGateway;
        this.gateway = gateway;
        this.paymentPageType = paymentPageType;
    }

    /**
     * These parameters shadow the fields of the same names. Only the first_payment event uses
     * them; the verification event logged afterwards uses the values given at construction.
     */
    public void onPaymentSuccess(PaymentSuccess paymentSuccess, com.brivonex.android.io.model.Package product, String source, String mode, String gateway) {
        ProgressEvent.post(true);
        paymentSuccess.postModel(new ModelListener<PaymentSuccess>() {
            @Override
            public void onResponse(PaymentSuccess paymentSuccessResponse) {

                // A null reply ends the callback here, with no dialog and no further progress
                // update.
                if (paymentSuccessResponse != null) {
                    Logr.d(TAG, "onResponse: " + paymentSuccessResponse.toJson());
                    // On a first payment, an extra first_payment event is logged before the
                    // verification event.
                    if (paymentSuccessResponse.firstPayment) {

                        Analytics.paymentFlow("first_payment", product, source, mode,
                                gateway, paymentPageType,"");
                    }

                    // The dialog gets the uuid from the server reply, not the one held by this
                    // object.
                    resolveSuccessOrPendingStatus(paymentSuccessResponse.paymentStatus, paymentSuccessResponse.data, paymentSuccessResponse.uuid, paymentSuccessResponse.message, paymentSuccessResponse.needHelp);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressEvent.post(false);
                ToastUtil.error(activity, ErrorHelper.getMsg(error));
                Logr.d(TAG, "onPaymentSuccess: " + ErrorHelper.getMsg(error));
            }
        });
    }

    public void onPaymentFailed(PaymentFailed paymentFailed) {
        ProgressEvent.post(true);
        paymentFailed.postModel(new ModelListener<PaymentFailed>() {
            @Override
            public void onResponse(PaymentFailed paymentFailed) {
                // No transaction data is passed, so the failed dialog opens with null data.
                openPaytmStatusDialog("failed", paymentGateway, null, paymentFailed.uuid, paymentFailed.message, paymentFailed.needHelp);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressEvent.post(false);
                ToastUtil.error(activity, ErrorHelper.getMsg(error));
                Logr.d(TAG, "onPaymentFailed: " + ErrorHelper.getMsg(error));
            }
        });
    }

    public void onPaymentPending(PaymentPending paymentPending) {
        ProgressEvent.post(true);
        paymentPending.postModel(new ModelListener<PaymentPending>() {
            @Override
            public void onResponse(PaymentPending paymentPendingResponse) {
                Logr.d(TAG, "paymentPending: " + paymentPendingResponse.toJson());
                resolveSuccessOrPendingStatus(paymentPendingResponse.paymentStatus, paymentPendingResponse.data, paymentPendingResponse.uuid, paymentPendingResponse.message, paymentPendingResponse.needHelp);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressEvent.post(false);
                ToastUtil.error(activity, ErrorHelper.getMsg(error));
                Logr.d(TAG, "onPaymentPending: " + ErrorHelper.getMsg(error));
            }
        });
    }

    public void onPaymentCanceled(String errorCode, String error) {
        ProgressEvent.post(true);
        // Built from the stored uuid and method id plus the caller's error code and message.
        PaymentCanceled paymentCanceled = new PaymentCanceled(uuid, paymentMethodId, errorCode, error);
        paymentCanceled.postModel(new ModelListener<PaymentCanceled>() {
            @Override
            public void onResponse(PaymentCanceled paymentCanceledResponse) {
                ProgressEvent.post(false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressEvent.post(false);
                ToastUtil.error(activity, ErrorHelper.getMsg(error));
                Logr.d(TAG, "onPaymentCanceled: " + ErrorHelper.getMsg(error));
            }
        });
    }

    private void resolveSuccessOrPendingStatus(String PaymentStatus, TransactionResponse data, String uuid, String message, String needHelp) {
        // The status must not be null, because a switch on a null String throws
        // NullPointerException. For example, "consumed" logs payment_verification_success and
        // opens a "success" dialog, and "failed" opens a "failed" one.
        switch (PaymentStatus) {
            case "consumed":
                Analytics.paymentFlow("payment_verification_success", product, source, paymentGateway,
                        gateway, paymentPageType,"");
                openPaytmStatusDialog("success", paymentGateway, data, uuid, message, needHelp);
                break;
            case "failed":
                Analytics.paymentFlow("payment_verification_failed", product, source, paymentGateway,
                        gateway, paymentPageType,"");
                openPaytmStatusDialog("failed", paymentGateway, data, uuid, message, needHelp);
                break;
            case "pending":
            default:
                // any unrecognised status is treated as pending
                Analytics.paymentFlow("payment_verification_pending", product, source, paymentGateway,
                        gateway, paymentPageType,"");
                openPaytmStatusDialog("pending", paymentGateway, data, uuid, message, needHelp);
                break;
        }
        // Progress is hidden only after the dialog has been added, whichever branch ran.
        ProgressEvent.post(false);
    }

    private void openPaytmStatusDialog(String payment_status, String paymentGateway, TransactionResponse data, String uuid, String message, String needHelp) {
        PaymentStatusDialog paymentStatusDialog = PaymentStatusDialog.newInstance(product, payment_status, paymentGateway, data, uuid, message, needHelp);
        // No dialog is added once the activity is destroyed; its transaction would have no host.
        if (!activity.isDestroyed()) {
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state, at the cost of the dialog possibly not being restored.
            activity.getFragmentManager().beginTransaction().add(paymentStatusDialog, "PaymentStatusDialog").commitAllowingStateLoss();
        }
    }
}
