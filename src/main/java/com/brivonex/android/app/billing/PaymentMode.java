package com.brivonex.android.app.billing;

/**
 * How a purchase is paid. The key is what the purchases table stores; a Paytm payment also records
 * the Paytm mode chosen.
 */
public enum PaymentMode {
    google(0), paytm(1), upi(2);

    private final int mKey;
    private PaytmBillingHandler.PAYTM_MODE mMode;

    PaymentMode(int key) {
        mKey = key;
    }

    public int getmKey() {
        return mKey;
    }

    public PaytmBillingHandler.PAYTM_MODE getmMode() {
        return mMode;
    }

    public void setmMode(PaytmBillingHandler.PAYTM_MODE mode) {
        mMode = mode;
    }
}
