/*
 * Copies one purchase row's five columns out of a database cursor into final fields, so the values
 * stay usable after the cursor moves or closes.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

/**
 * A purchase row of the purchases table: the sku, the payload it was started with and what the
 * store returned.
 */
public class PurchaseModal {
    private final String sku;
    private final String developerPayload;
    private final String purchaseState;
    private final String orderId;
    private final String token;

    /**
     * The cursor must be positioned on a row. getColumnIndexOrThrow throws
     * IllegalArgumentException when any named column is absent from the query's projection.
     */
    public PurchaseModal(Cursor cursor) {
        sku = cursor.getString(cursor.getColumnIndexOrThrow("sku"));
        developerPayload = cursor.getString(cursor.getColumnIndexOrThrow("developer_payload"));
        purchaseState = cursor.getString(cursor.getColumnIndexOrThrow("purchase_state"));
        orderId = cursor.getString(cursor.getColumnIndexOrThrow("order_id"));
        token = cursor.getString(cursor.getColumnIndexOrThrow("token"));
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
