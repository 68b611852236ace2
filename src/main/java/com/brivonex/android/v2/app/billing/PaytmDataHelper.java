/*
 * Converts between the app's Paytm models and the key-value forms of a Paytm transaction.
 * getOrderParams flattens server-provided configuration into a map of upper-case keys.
 * getPurchaseData copies named string entries from a response Bundle into a PaytmPurchaseData. The
 * two static methods share no state and may be called in any order.
 */
package com.brivonex.android.v2.app.billing;

import android.os.Bundle;

import com.brivonex.android.io.model.PaytmConfigData;
import com.brivonex.android.io.model.PaytmPurchaseData;
import com.brivonex.android.v2.utils.CollectionUtil;

import java.util.HashMap;

public class PaytmDataHelper {

    /**
     * Builds the order parameters for a Paytm transaction; optional values are added only when not empty.
     */
    public static HashMap<String, String> getOrderParams(PaytmConfigData paytmConfigData) {

        // The nine required keys are always put, even when their value is null, because HashMap
        // accepts null values; a missing setting shows up as a null entry, not an absent key.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ORDER_ID", paytmConfigData.orderId);
        paramMap.put("MID", paytmConfigData.mId);
        paramMap.put("CUST_ID", paytmConfigData.custId);
        paramMap.put("CHANNEL_ID", paytmConfigData.channelId);
        paramMap.put("INDUSTRY_TYPE_ID", paytmConfigData.industryTypeId);
        paramMap.put("WEBSITE", paytmConfigData.website);
        paramMap.put("TXN_AMOUNT", paytmConfigData.txnAmount);
        paramMap.put("CALLBACK_URL", paytmConfigData.callbackUrl);
        paramMap.put("CHECKSUMHASH", paytmConfigData.checkSumHash);

        // Each of the six optional keys is left out when CollectionUtil.isEmptyValue reports its
        // value empty, so the map holds between 9 and 15 entries.
        if (!CollectionUtil.isEmptyValue(paytmConfigData.authMode)) {
            paramMap.put("AUTH_MODE", paytmConfigData.authMode);
        }
        if (!CollectionUtil.isEmptyValue(paytmConfigData.paymentModeOnly)) {
            paramMap.put("PAYMENT_MODE_ONLY", paytmConfigData.paymentModeOnly);
        }
        if (!CollectionUtil.isEmptyValue(paytmConfigData.paymentTypeId)) {
            paramMap.put("PAYMENT_TYPE_ID", paytmConfigData.paymentTypeId);
        }
        if (!CollectionUtil.isEmptyValue(paytmConfigData.bankCode)) {
            paramMap.put("BANK_CODE", paytmConfigData.bankCode);
        }
        if (!CollectionUtil.isEmptyValue(paytmConfigData.mobileNo)) {
            paramMap.put("MOBILE_NO", paytmConfigData.mobileNo);
        }
        if (!CollectionUtil.isEmptyValue(paytmConfigData.email)) {
            paramMap.put("EMAIL", paytmConfigData.email);
        }

        return paramMap;
    }

    /**
     * Reads the Paytm transaction response into purchase data.
     */
    public static PaytmPurchaseData getPurchaseData(Bundle response) {

        // Bundle.getString returns null for an absent key, so any field the response lacks stays
        // null in the result.
        PaytmPurchaseData purchaseData = new PaytmPurchaseData();
        purchaseData.mid = response.getString("MID");
        purchaseData.txnid = response.getString("TXNID");
        // The response key is ORDERID, while the request map uses ORDER_ID for the same order.
        purchaseData.orderid = response.getString("ORDERID");
        purchaseData.banktxnid = response.getString("BANKTXNID");
        purchaseData.txnamount = response.getString("TXNAMOUNT");
        purchaseData.currency = response.getString("CURRENCY");
        // Status, response code and message are copied as raw strings; this method does no
        // checking or mapping of their values.
        purchaseData.status = response.getString("STATUS");
        purchaseData.respcode = response.getString("RESPCODE");
        purchaseData.respmsg = response.getString("RESPMSG");
        purchaseData.txndate = response.getString("TXNDATE");
        purchaseData.gatewayname = response.getString("GATEWAYNAME");
        purchaseData.bankname = response.getString("BANKNAME");
        purchaseData.paymentmode = response.getString("PAYMENTMODE");
        // The checksum is copied as received; nothing in this method verifies it against the other
        // fields.
        purchaseData.checksumhash = response.getString("CHECKSUMHASH");

        return purchaseData;
    }
}
