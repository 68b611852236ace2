package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.JsonObject;

/** Test code alone: sets a user of the backend stand-in paid (no route of the stand-in leads here). */
public final class PaidUsers {
    private PaidUsers() {
    }

    /**
     * The billing stand-in confirms no payment: gives the user with that mobile
     * number a running monthly subscription to the named package.
     */
    public static void subscribe(String mobile, String packageType) {
        JsonObject u = SettingsApi.user(mobile);
        synchronized (store) {
            u.add("_subscription", obj("currency", "rupee", "expired_at", null, "package_id", 1, "package_type", packageType,
                "payment_gateway", "google_play", "plan_detail", "499/month", "recurring_transaction_id", "test-" + Store.id(u),
                "renew_at", "2027-01-17T00:00:00.000Z", "start_date", "2026-12-17T00:00:00.000Z", "subscription_end_at", null,
                "subscription_state", "started", "upsell_package", ""));
        }
    }

    /**
     * Nobody can buy Select here: makes the user with that mobile number a paid
     * Select member for 30 days who has not played the Select quiz.
     */
    public static void joinSelect(String mobile) {
        JsonObject u = SettingsApi.user(mobile);
        synchronized (store) {
            u.add("select", obj("is_tm_select", true, "status", "active", "type", "select", "days_left", 30, "daysLeft", 30, "quiz_played", false));
        }
    }

    /** Nobody can buy Select Plus here: makes the user with that mobile number a paid Select Plus member for 30 days. */
    public static void joinSelectPlus(String mobile) {
        joinSelect(mobile);
        synchronized (store) {
            JsonObject s = SettingsApi.user(mobile).getAsJsonObject("select");
            s.addProperty("type", "selectplus");
            s.addProperty("is_select_plus", true);
        }
    }
}
