/*
 * Starts a Paytm purchase. launchPurchaseFlow stores the purchase details and creates a
 * PaymentStatusImp whose payment gateway is fixed to "paytm". It then calls process, which posts a
 * PaymentProcess request for the uuid and method id. From the Paytm configuration in the reply,
 * process builds order parameters with PaytmDataHelper and hands them to startTransaction.
 * Progress is shown while the request runs and hidden on a reply or an error.
 */
package com.brivonex.android.v2.app.billing;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.brivonex.android.app.R;
import com.brivonex.android.app.billing.PaymentMode;
import com.brivonex.android.base.ProgressEvent;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.http.rest.ErrorHelper;
import com.brivonex.android.io.http.rest.listeners.ModelListener;
import com.brivonex.android.io.model.PaymentProcess;
import com.brivonex.android.v2.utils.ToastUtil;

import java.util.HashMap;

public class PaytmBillingController implements PaymentFlowListener {
    private final String TAG = "PaytmBillingController";
    private boolean isPaymentSuccess = false;
    String SUCCESS = "SUCCESS", FAILED = "FAILED", TRANSACTION_SUCCESS = "TXN_SUCCESS", TRANSACTION_FAILURE = "TXN_FAILURE", TRANSACTION_FAILED = "TXN_FAILED", TRANSACTION_PENDING = "PENDING";
    private PAYTM_MODE paytmMode;
    private Activity aActivity;
    private PaymentMode paymentMode;
    private String uuid;
    private com.brivonex.android.io.model.Package product;
    private Integer paymentMethodId;
    private String source;
    private String gateway;
    private String productType;
    private PaymentStatusImp paymentStatus;

    public enum PAYTM_MODE {
        all, wallet, netbanking, credit_card, debit_card
    }

    public PaytmBillingController(Activity activity) {
        aActivity = activity;
    }

    @Override
    public void launchPurchaseFlow(PaymentMode paymentMode, String uuid, com.brivonex.android.io.model.Package product, PAYTM_MODE paytmMode, Integer paymentMethodId, String source, String gateway, String productType) {
        this.paymentMode = paymentMode;
        this.uuid = uuid;
        this.product = product;
        this.paytmMode = paytmMode;
        this.paymentMethodId = paymentMethodId;
        this.source = source;
        this.gateway = gateway;
        this.productType = productType;
        // productType fills PaymentStatusImp's page-type slot. A new status helper is made on
        // every launch, so it always carries the latest arguments.
        this.paymentStatus = new PaymentStatusImp(aActivity, uuid, paymentMethodId, product, source, "paytm", gateway, productType);
        process();
    }

    private void process() {
        ProgressEvent.post(true);
        new PaymentProcess(uuid, paymentMethodId).postModel(new ModelListener<PaymentProcess>() {

            @Override
            public void onResponse(PaymentProcess paymentProcess) {
                // The parameters are built only while the activity is alive; for a destroyed
                // activity a generic purchase-error toast is shown instead.
                if (!aActivity.isDestroyed()) {
                    ProgressEvent.post(false);
                    // paytmConfigData must be present in the reply, because both this line and the
                    // log below dereference it.
                    HashMap<String, String> paramMap = PaytmDataHelper.getOrderParams(paymentProcess.paytmConfigData);
                    startTransaction(paramMap);
                    Logr.d(TAG, "onResponse: " + paymentProcess.paytmConfigData.toJson());
                } else {
                    ToastUtil.error(aActivity, aActivity.getResources().getString(R.string.purchase_error_unknown));
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ProgressEvent.post(false);
                ToastUtil.error(aActivity, ErrorHelper.getMsg(error));
            }
        });

    }

    private void startTransaction(HashMap<String, String> paramMap) {
    }

}
