/*
 * Starts a UPI payment. launchPurchaseFlow stores the purchase details and builds a
 * PaymentStatusImp, then process posts a PaymentProcess request with the uuid and payment method
 * id while a progress indicator shows. On success the Paytm config in the response becomes order
 * parameters for startTransaction; on error the progress indicator is hidden and the error message
 * is shown in a toast.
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

public class UPIBillingController implements PaymentFlowListener{
    private final String TAG="UPIBillingController";
    private Activity aActivity;
    public int UPI_REQUEST =1;
    private PaymentMode paymentMode;
    private com.brivonex.android.io.model.Package product;
    private PaytmBillingController.PAYTM_MODE paytmMode;
    private PaymentStatusImp paymentStatus;
    private String uuid,source,gateway,productType;
    private Integer paymentMethodId;
    private boolean isPaymentSuccess=false;
    String SUCCESS ="SUCCESS";
    String FAILED ="FAILED";
    String TRANSACTION_SUCCESS = "TXN_SUCCESS";
    String TRANSACTION_FAILURE = "TXN_FAILURE";
    String TRANSACTION_FAILED = "TXN_FAILED";
    String TRANSACTION_PENDING = "PENDING";

    public UPIBillingController(Activity aActivity){
        this.aActivity=aActivity;
    }

    /**
     * Every argument is kept in a field so that later steps of this purchase can read it.
     */
    @Override
    public void launchPurchaseFlow(PaymentMode paymentMode, String uuid, com.brivonex.android.io.model.Package product, PaytmBillingController.PAYTM_MODE paytmMode, Integer paymentMethodId, String source, String gateway, String productType) {
        this.uuid=uuid;
        this.paymentMode=paymentMode;
        this.product=product;
        this.paytmMode=paytmMode;
        this.paymentMethodId=paymentMethodId;
        this.source=source;
        this.gateway=gateway;
        this.productType=productType;
        // A new status helper is built for each launch from the same purchase details, with "upi"
        // as its mode, before the request is sent.
        paymentStatus = new PaymentStatusImp(aActivity,uuid,paymentMethodId,product,source,"upi",gateway,productType);
        process();
    }

    private void process(){
        // Shows the progress indicator before the request; both callbacks below decide what
        // happens next.
        ProgressEvent.post(true);
        new PaymentProcess(uuid,paymentMethodId).postModel(new ModelListener<PaymentProcess>() {
            @Override
            public void onResponse(PaymentProcess response) {
                // If the activity was destroyed while the request was running, an error toast is
                // shown and no transaction is started.
                if(aActivity.isDestroyed()){
                    ToastUtil.error(aActivity,aActivity.getResources().getString(R.string.purchase_error_unknown));
                    return;
                }
                ProgressEvent.post(false);
                // PaytmDataHelper turns the response's Paytm config into the key-value order map
                // that startTransaction takes.
                startTransaction(PaytmDataHelper.getOrderParams(response.paytmConfigData));
                Logr.d(TAG,"onResponse: "+response.paytmConfigData.toJson());
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress indicator is hidden before the server error message is shown.
                ProgressEvent.post(false);
                ToastUtil.error(aActivity, ErrorHelper.getMsg(error));
            }
        });
    }

    private void startTransaction(HashMap<String,String> orderDetails){
    }
}
