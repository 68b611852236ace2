// Stand-in for the Paytm All-in-One SDK (com.paytm.appinvokesdk, not served): a payment service, so no payment is ever made;
// every transaction ends in failure (unpaid).
package com.paytm.pgsdk;

public class PaytmOrder {
    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {}
}
