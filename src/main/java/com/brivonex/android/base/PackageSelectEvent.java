/*
 * Event carrying a chosen Package, what it pays for and a source string; the constructor sets all
 * three and they stay public.
 */
package com.brivonex.android.base;

import com.brivonex.android.app.billing.PaymentFor;

public class PackageSelectEvent extends BaseEvent{
    /**
     * The type is fully qualified because the model class named Package would clash with
     * java.lang.Package.
     */
    public com.brivonex.android.io.model.Package product;
    public PaymentFor paymentFor;
    public String source;

    public PackageSelectEvent(com.brivonex.android.io.model.Package product, PaymentFor paymentFor, String source) {
        this.product = product;
        this.paymentFor = paymentFor;
        this.source = source;
    }
}
