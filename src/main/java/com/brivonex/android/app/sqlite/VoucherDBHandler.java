/*
 * Saves vouchers that arrive as JSON and reads back the ones that are still valid for a user.
 * saveVoucherData parses the string, builds a handler around the given context and passes five
 * fields to insertVoucher. That method writes only when all five pass Utility.isSet.
 * getVouchersForUser filters by user and by expiry against the current formatted time. Database
 * unavailability and JSON parse errors are caught and dropped.
 */
package com.brivonex.android.app.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.brivonex.android.Exception.DbIsNullException;
import com.brivonex.android.app.modal.Voucher;
import com.brivonex.android.app.utility.TimeUtils;
import com.brivonex.android.app.utility.Utility;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherDBHandler {

    /**
     * Context handed to BrivoNexSQLiteHandler.getDatabase on every insert and query of this
     * instance.
     */
    private final Context aContext;

    public VoucherDBHandler(Context context) {
        aContext = context;
    }

    public static void saveVoucherData(Context mContext, String jsonString) {
        try {

            if(Utility.isSet(jsonString)) {

                JSONObject jsonObject = new JSONObject(jsonString);
                VoucherDBHandler voucherDBHandler = new VoucherDBHandler(mContext);
                // optString returns an empty string for an absent key rather than throwing, so a
                // missing field reaches insertVoucher's isSet checks instead of the JSONException
                // catch.
                voucherDBHandler.insertVoucher(jsonObject.optString("voucher_code"),jsonObject.optString("user_id"),jsonObject.optString("expiry"),jsonObject.optString("campaign"),jsonObject.optString("friendly_text"));
            }
        } catch (JSONException ignored) {
        }
    }

    private void insertVoucher(String voucherCode, String memberId, String expiry, String campaign, String friendly_text){
        if(Utility.isSet(voucherCode) && Utility.isSet(memberId) && Utility.isSet(expiry) && Utility.isSet(campaign) && Utility.isSet(friendly_text)) {

            ContentValues values = new ContentValues();
            values.put("voucher_code", voucherCode);
            values.put("user_id", memberId);
            values.put("expiry", expiry);
            values.put("campaign", campaign);
            values.put("friendly_text", friendly_text);

            try {
                // replace inserts the row, or, when it collides with a uniqueness constraint of
                // the table, deletes the clashing row and inserts this one.
                BrivoNexSQLiteHandler.getDatabase(aContext).replace("vouchers", null, values);
            } catch (DbIsNullException e) {
            }
        }
    }

    public ArrayList<Voucher> getVouchersForUser(String user_id){
        ArrayList<Voucher> retVouchers = new ArrayList<>();
        String timeNow = TimeUtils.getFormattedTime();
        Cursor cursor;
        try{
            // The expiry column goes through SQLite's date() and is compared as text with
            // TimeUtils.getFormattedTime(), so only rows whose date sorts after the current time
            // string are returned.
            cursor = BrivoNexSQLiteHandler.getDatabase(aContext).query("vouchers", null, " user_id = ? and date(expiry) > ?" ,new String[]{user_id, timeNow}, null, null, null, null);
            // A RuntimeException while reading rows is swallowed, so the caller gets the vouchers
            // built before the failure rather than an error.
            try {
                if (cursor.moveToFirst()) {
                    do {
                        retVouchers.add(new Voucher(cursor));

                    } while (cursor.moveToNext());
                }
            }catch(RuntimeException e){
            }
        } catch (DbIsNullException e) {
            // An unavailable database yields an empty list, never null.
            return retVouchers;
        }

        if(cursor != null)
            cursor.close();

        return retVouchers;
    }


}
