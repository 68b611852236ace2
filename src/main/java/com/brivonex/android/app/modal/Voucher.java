/*
 * Builds an immutable voucher from the current row of a Cursor over the vouchers table.
 */
package com.brivonex.android.app.modal;

import android.database.Cursor;

/**
 * A voucher the user won, as stored in the vouchers table.
 */
public class Voucher {
    private final String voucherCode;
    private final String campaign;
    private final String expiry;
    private final String friendlyText;

    /**
     * The caller must move the cursor to a row first and keeps ownership of it.
     * getColumnIndexOrThrow throws IllegalArgumentException if a named column is missing.
     */
    public Voucher(Cursor cursor) {
        voucherCode = cursor.getString(cursor.getColumnIndexOrThrow("voucher_code"));
        campaign = cursor.getString(cursor.getColumnIndexOrThrow("campaign"));
        expiry = cursor.getString(cursor.getColumnIndexOrThrow("expiry"));
        friendlyText = cursor.getString(cursor.getColumnIndexOrThrow("friendly_text"));
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getFriendlyText() {
        return friendlyText;
    }
}
