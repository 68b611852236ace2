/*
 * Holds SQLite statements that create and extend the purchases, sparks_data and ratings tables,
 * plus the states a purchase row can be in. Each statement is returned as a string for the
 * database helper to run. The ALTER statements add columns that the matching create queries do not
 * include.
 */
package com.brivonex.android.app.json;

import com.brivonex.android.app.billing.PaymentFor;
import com.brivonex.android.app.billing.PaymentMode;

public class ConstantsDB {

    public static class PURCHASES {
        public static String getCreateQuery() {
            // The default purchase_state is the enum constant's name, so renaming PurchaseState
            // constants changes the stored text. A repeated user_id and developer_payload pair is
            // silently ignored, which keeps the first row.
            return "CREATE TABLE IF NOT EXISTS purchases(user_id varchar(100), " +
                    "developer_payload varchar(512), purchase_state varchar(100) default "
                    + PurchaseState.INITIALISED.toString() + ","
                    + "sku varchar(100), token varchar(512), purchase_tstamp DATETIME, "
                    + "order_id varchar(256), UNIQUE(user_id,developer_payload) on CONFLICT IGNORE);";
        }

        public static String addPaymentModeColumn() {
            // The column default comes from the PaymentMode key, and in the two statements below
            // from the PaymentFor key and an empty string. SQLite fills existing rows with that
            // default when the column is added.
            return "ALTER TABLE purchases ADD COLUMN payment_mode int default " + PaymentMode.google.getmKey();

        }

        public static String addPaymentForColumn() {
            return "ALTER TABLE purchases ADD COLUMN payment_for int default " + PaymentFor.spark.getmKey();

        }

        public static String addPaymentDataForColumn() {
            return "ALTER TABLE purchases ADD COLUMN payment_data varchar(512) default ''";

        }

        public enum PurchaseState {
            INITIALISED,
            PURCHASED_STORE,
            PURCHASED_SERVER,
            CONSUMED_STORE,
            CONSUMED_SERVER,
            CANCELLED
        }

    }

    public static class SPARKS {

        public static String addSparkType() {
            // The column is added without a declared type, which SQLite accepts.
            return "ALTER TABLE sparks_data ADD COLUMN spark_type";
        }

        public static String getAddMessageListQuery() {
            return "ALTER TABLE sparks_data ADD COLUMN msg_list";
        }

        public static String getCreateQuery() {
            // A repeated user_id and match_id pair is ignored on insert, so the first row for a
            // match stays.
            return "CREATE TABLE IF NOT EXISTS sparks_data(" +
                    "user_id varchar(100), " +
                    "match_id varchar(100), " +
                    "designation text, " +
                    "message_id varchar(100), " +
                    "message text, " +
                    "tstamp varchar(100), " +
                    "sort_tstamp varchar(100), " +
                    "expire_time int, " +
                    "start_time varchar(100), " +
                    "city varchar(100), " +
                    "images varchar(500), " +
                    "hash varchar(200), " +
                    "UNIQUE(user_id,match_id) on CONFLICT IGNORE);";
        }

    }

    public static class RATING_STREAM {

        public static String getCreateQuery() {
            // Unlike the other tables, a conflict on user_id and stream_id replaces the row, so
            // rating the same stream again overwrites the earlier rate and status.
            return "CREATE TABLE IF NOT EXISTS ratings("
                    + "user_id varchar(100), "
                    + "stream_id varchar(100), "
                    + "broadcaster_id varchar(100), "
                    + "rate_hash varchar(200), "
                    + "rate INTEGER, "
                    + "status INTEGER, "
                    + "UNIQUE(user_id,"
                    + "stream_id) on CONFLICT REPLACE);";
        }
    }
}
