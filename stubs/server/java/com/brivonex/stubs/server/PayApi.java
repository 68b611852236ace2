/*
 * Stand-in for the app's backend: packages (a few of each type the app asks for; only the asked type's are answered,
 * none for a type it doesn't sell), payment initiate (any package of the catalogue) / validate, eligibility, coupons,
 * subscription management, referral. No gateway can be reached from here, so a payment is NEVER confirmed:
 * every validation answers "failed" (unpaid), eligibility is false, coupons are invalid, nothing is credited
 * and cash cannot be redeemed. Replaces the payment and referral services.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves the payment, subscription and referral routes over the fixed catalogue PACKS. It has no
 * gateway. Initiate accepts only a sku from the catalogue and stores a pending payment. Every
 * validate route answers "failed" with nothing credited, eligibility is always false and any
 * coupon is refused. A referral code is "BN" plus the user id. Applying one gives the referrer one
 * referral and 50, once per applying user.
 */
final class PayApi {
    // type, sku, title, price, saving in % (the app reads the second word of the tag "Save N%" as the discount), count (sparks,
    // credits or receipts in the package; months of a plan; days of a boost). The types are those the app asks for and reads
    // back from a package: call credits are "call_credits", boost is the older screens' "nitro".
    static final Object[][] PACKS = withBoosts(new Object[][]{{"select", "select_1m", "Select 1 month", 499, 0, 1}, {"select", "select_3m", "Select 3 months", 1199, 20, 3},
        {"selectplus", "selectplus_1m", "Select Plus 1 month", 799, 0, 1}, {"selectplus", "selectplus_3m", "Select Plus 3 months", 1999, 17, 3},
        {"spark", "sparks_5", "5 Sparks", 199, 0, 5}, {"spark", "sparks_15", "15 Sparks", 499, 16, 15},
        {"call_credits", "credits_3", "3 Call credits", 149, 0, 3}, {"call_credits", "credits_10", "10 Call credits", 399, 20, 10},
        {"read_receipt", "read_receipts_5", "5 Read receipts", 99, 0, 5}, {"read_receipt", "read_receipts_20", "20 Read receipts", 299, 24, 20},
        {"vip", "vip_1m", "VIP 1 month", 1499, 0, 1}, {"vip", "vip_3m", "VIP 3 months", 3599, 20, 3},
        {"likes_you", "likes_you_1m", "Likes You 1 month", 299, 0, 1}, {"likes_you", "likes_you_3m", "Likes You 3 months", 699, 22, 3}});

    /** The packages with the boosts added: those of the older boost screen's own catalogue (LegacyScreensApi.NITRO). */
    static Object[][] withBoosts(Object[][] packs) {
        List<Object[]> all = new ArrayList<>(Arrays.asList(packs));
        for (int[] n : LegacyScreensApi.NITRO)
            all.add(new Object[]{"nitro", "nitro_" + n[0] + "d", "Boost " + n[0] + (n[0] == 1 ? " day" : " days"), n[1], n[2], n[0]});
        return all.toArray(new Object[0][]);
    }

    /** The catalogue's type that an asked type names: a "*_screen" type asks for its base type, "credits" for call credits. */
    static String packType(String asked) {
        // For example, "SPARK_SCREEN" becomes "spark", and "credits" or "credits_screen" becomes
        // "call_credits".
        String t = asked.toLowerCase(Locale.ROOT).replaceFirst("_screen$", "");
        return t.equals("credits") ? "call_credits" : t;
    }

    static void register() {
        Handler packages = c -> {
            c.me();
            String type = packType(c.s("type", ""));
            JsonArray ps = new JsonArray();
            for (Object[] p : PACKS)
                if (p[0].equals(type))
                    ps.add(obj("sku", p[1], "package_id", p[1], "title", p[2], "price", String.valueOf(p[3]), "new_price", String.valueOf(p[3]),
                        "old_price", String.valueOf(p[3]), "currency", "₹", "currency_code", "INR", "type", p[0],
                        "count", String.valueOf(p[5]), "count_title", p[2], "match_guarantee", false, "tag", "Save " + p[4] + "%", "display_total_price", p[3]));
            return obj("success", true, "packages", ps, "payment_methods", arr(obj("code", "google", "id", "google", "name", "Google Play", "title", "Google Play", "gateway", "google")),
                "subscription_type", "one_time", "discount_name", "", "method_for_credpay", "", "tax_exclusive", "",
                "default_method", "google", "enable_coupon_code", false, "discount", obj("discount", 0, "diff_time", 0, "title", ""), "carousal", new JsonArray(),
                "trial", null, "payload", obj("packages", ps));
        };
        route("GET api/v2/packages", packages);
        Handler initiate = c -> {
            JsonObject u = c.me();
            String sku = c.s("package_sku", c.s("packageSku", ""));
            boolean known = false;
            for (Object[] p : PACKS) known |= p[1].equals(sku);
            if (!known) throw new Http(400, "Unknown package");
            String id = UUID.randomUUID().toString();
            store.payments.put(id, obj("user", Store.id(u), "sku", sku, "status", "pending"));
            log("payment " + id + " initiated by " + Store.id(u) + " for " + sku + " (never confirmed by this stand-in)");
            JsonObject p = obj("paymentGateway", c.s("payment_method_code", "google"), "paymentUuid", id, "serviceUsed", sku,
                "status", "pending", "token", "", "mid", "", "industry_id", "", "channel_id", "", "website", "", "txn_amount", "",
                "callback_url", "", "intent_url", "", "preferred_method", c.s("method_name", ""));
            return obj("success", true, "message", "Payment initiated", "payload", p, "uuid", id);
        };
        route("POST api/payment/v1/initiate", initiate);
        route("POST api/v1/payment/initiate", initiate);
        Handler validate = c -> {
            JsonObject u = c.me();
            String id = c.s("uuid", c.s("payment_uuid", ""));
            JsonObject pay = store.payments.get(id);
            // Only the caller's own payment is marked failed. An unknown uuid still gets the same
            // "failed" answer, with an empty sku.
            if (pay != null && pay.get("user").getAsInt() == Store.id(u)) pay.addProperty("status", "failed");
            return obj("success", true, "message", "Payment not confirmed", "payload", obj("first_payment", false,
                "paid_for_service", pay == null ? "" : Store.str(pay, "sku"), "payment_status", "failed", "service_credited", false,
                "uuid", id, "payment_message", "The payment could not be confirmed; you have not been charged for any service.",
                "need_help", "", "payment_mode", c.s("payment_method_code", ""), "gateway", c.s("payment_method_code", ""),
                "product_benefits", null, "send_payment_event_to_MMP", false));
        };
        route("POST api/payment/v1/validate", validate);
        for (String p : new String[]{"complete", "success", "process", "pending", "failure", "canceled"}) route("POST api/v1/payment/" + p, validate);
        Handler notEligible = c -> { c.me(); return obj("success", true, "message", "Not eligible", "payload", obj("eligible", false)); };
        route("POST api/payment/v1/eligibility/cred", notEligible);
        route("POST api/payment/v1/eligibility/paytm", notEligible);
        Handler coupon = c -> { c.me(); throw new Http(400, "This coupon code is not valid"); };
        route("POST api/v1/apply-coupon", coupon);
        route("POST api/packages/v1/reevaluate", c -> { c.me(); return obj("success", true, "message", "No discount", "payload", null); });
        route("GET api/payment/v1/subscription/details", c -> {
            JsonObject sub = SettingsApi.subscription(c.me());
            return obj("success", true, "message", sub == null ? "No active subscription" : "ok", "payload", sub);
        });
        route("POST api/payment/v1/subscription/cancel", c -> {
            JsonObject sub = SettingsApi.subscription(c.me());
            if (sub == null || !SettingsApi.LIVE.contains(Store.str(sub, "subscription_state"))) throw new Http(400, "You have no active subscription");
            sub.addProperty("subscription_state", "subscription_cancelled");
            sub.addProperty("subscription_end_at", Store.str(sub, "renew_at"));
            return obj("success", true, "message", "ok", "payload", obj("message", "Your subscription is cancelled", "status", "subscription_cancelled"));
        });
        route("GET api/account/v1/subscription/loose-benefits", c -> { c.me(); return obj("success", true, "message", "ok", "payload",
            obj("title", "You will lose your benefits", "sub_title", "Cancelling ends these at the end of your plan", "benefits",
                arr(obj("heading", "Unlimited likes", "desc", "Like as many profiles as you want"), obj("heading", "See who likes you", "desc", "Match with them right away")),
                "sub_desc", "You can restore your plan any time", "cta_text", "Keep my plan", "cancel_text", "Cancel my plan anyway")); });
        route("GET api/account/v1/profile-stats", c -> {
            JsonObject u = c.me(), sub = SettingsApi.subscription(u);
            int matches = 0;
            for (JsonObject g : store.groups.values()) if (Store.members(g).contains(Store.id(u))) matches++;
            return obj("success", true, "message", "ok", "payload", obj("product", sub == null ? null : Store.str(sub, "package_type"),
                "title", "What your plan gave you", "benefits", arr(obj("title", "Likes", "count", MatchApi.likers(u).size()), obj("title", "Matches", "count", matches))));
        });
        route("GET api/account/v1/subscription/feedback", c -> { c.me(); return obj("success", true, "message", "ok", "payload",
            obj("title", "Why do you want to cancel?", "feedbacks", arr(obj("feedback_text", "Too expensive", "popup_data",
                obj("icon_url", cdn("offer.png"), "title", "One month free", "desc", "Stay and get your next month free", "cta_text", "Claim offer",
                    "cancel_text", "No, I don't want it", "click_action", "claim", "meta_data", null)),
                obj("feedback_text", "Found someone", "popup_data", null), obj("feedback_text", "Other", "popup_data", null)))); });
        route("POST api/account/v1/subscription/feedback", c -> { c.me().add("_sub_feedback", c.body); return obj("success", true, "message", "Thanks"); });
        route("POST api/account/v1/subscription/rewards", c -> {
            JsonObject sub = SettingsApi.subscription(c.me());
            if (sub == null || !SettingsApi.LIVE.contains(Store.str(sub, "subscription_state"))) throw new Http(400, "You have no active subscription");
            sub.addProperty("_reward", c.s("rewards_details", ""));
            return obj("success", true, "message", "ok", "payload", obj("message", "Your reward has been added"));
        });
        // referral
        route("GET api/referral/v1/details", c -> {
            JsonObject u = c.me();
            int n = u.get("_referrals").getAsInt();
            return obj("success", true, "message", "ok", "payload", obj("header", obj("title", "Refer a friend", "apply_referral_text", "Have a code?"),
                "banner", obj("cashback_per_referral", "50", "cashback_currency_code", "INR", "banner_text", "Invite friends", "banner_subtext", ""),
                "how_to_refer", null, "my_referrals", obj("title", "My referrals", "referral_cnt", obj("count", String.valueOf(n), "text", "Referrals"),
                    "signups", obj("count", String.valueOf(n), "text", "Sign-ups"), "sparks_credited", obj("count", "0", "text", "Sparks"),
                    "cash_earned", obj("count", u.get("_earned").getAsString(), "text", "Cash earned"), "btn_cta", obj("text", "Redeem", "is_enabled", n > 0)),
                "footer", obj("title", "Your code", "referral_code", code(u), "refer_via_text", "Refer via", "more_options_text", "More", "refer_user_text", null),
                "terms_conditions", "", "whatsapp_not_found_error", null, "refer_code_copy_message", "Code copied"));
        });
        route("GET api/referral/v1/redeem/details", c -> {
            JsonObject u = c.me();
            String earned = u.get("_earned").getAsString();
            return obj("success", true, "message", "ok", "payload", obj("title", "Redeem cash", "cash_earned", earned, "cash_earned_text", "Earned",
                "balance_amount", earned, "balance_amount_text", "Balance", "currency_code", "INR", "note_text", "",
                "referral_eligibility", new JsonArray(), "is_user_eligible", false, "btn_cta", obj("text", "Redeem", "is_enabled", false),
                "msg_text", "Payouts are not available", "transaction_history", new JsonArray()));
        });
        route("POST api/referral/v1/redeem/cash", c -> { c.me(); return refused(c, "Payouts are not available"); });
        Handler apply = c -> {
            JsonObject u = c.me();
            if (u.has("_referred_by")) return refused(c, "You have already applied a referral code");
            String cd = c.s("referral_code", c.s("code", "")).trim().toUpperCase();
            // The code is trimmed and upper-cased, so " bn12" names user 12. A code that is not
            // "BN" with 1 to 9 digits is refused, as is the user's own code or a missing or
            // deleted user.
            Integer by = cd.matches("BN\\d{1,9}") ? Integer.valueOf(cd.substring(2)) : null;
            if (by == null || by == Store.id(u) || !store.users.containsKey(by) || store.users.get(by).has("_deleted")) return refused(c, "This referral code is not valid");
            u.addProperty("_referred_by", by);
            JsonObject r = store.users.get(by);
            r.addProperty("_referrals", r.get("_referrals").getAsInt() + 1);
            r.addProperty("_earned", r.get("_earned").getAsInt() + 50);
            return obj("success", true, "message", "Referral code applied", "error", null);
        };
        route("POST api/referral/v1/code/apply", apply);
        route("POST api/user/referral/v1/apply", apply);
        route("GET api/user/referral/v1/earnings", c -> {
            JsonObject u = c.me();
            return obj("success", true, "referral_code", code(u), "referrals", u.get("_referrals"), "earned", u.get("_earned"), "currency_code", "INR");
        });
    }

    static String code(JsonObject u) {
        return "BN" + Store.id(u);
    }

    /** A referral refusal in the shape the referral screens parse: "error" is an object there, not a string. */
    static JsonObject refused(Call c, String msg) {
        c.status = 400;
        return obj("success", false, "message", msg, "error", obj("status_code", 400, "notify_exception", false, "payload", msg));
    }
}
