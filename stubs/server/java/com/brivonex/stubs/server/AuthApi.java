/*
 * Stand-in for the app's backend: login by mobile/email OTP, login config, device install/login, logout,
 * trust-builder phone/email OTP (its CRED score and LinkedIn checks are refused). OTP codes are printed to the log, as an SMS/mail gateway would deliver
 * them. Google/CRED/Facebook tokens cannot be verified here, so those logins are refused.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.JsonObject;

final class AuthApi {
    /** Whether the login config offers CRED sign-in: off unless a test turns it on (LoginOptions). */
    static volatile boolean credOffered;

    static void register() {
        route("POST api/auth/mobile/v1/send-otp", c -> send(c, "mobile", phone(c)));
        route("POST api/auth/email/v1/send-otp", c -> send(c, "email", email(c)));
        route("POST api/auth/mobile/v1/verify-otp", c -> login(c, "phone_number", phone(c), "mobile"));
        route("POST api/auth/email/v1/verify-otp", c -> login(c, "email", email(c), "email"));
        for (String p : new String[]{"api/auth/google/v1/login", "api/auth/cred/v1/login", "api/v2/auth/facebook_login", "api/v1/auth/email"})
            route("POST " + p, c -> { throw new Http(401, "This sign-in method cannot be verified by the stand-in backend; use mobile or email OTP"); });
        route("POST api/v1/password/forgot", c -> { throw new Http(400, "Passwords are not used; log in with an email OTP"); });
        route("GET api/user/location/v1/login-config", c -> {
            String cc = c.q.getHeader("country") == null || c.q.getHeader("country").isEmpty() ? "IN" : c.q.getHeader("country");
            String[] known = ProfileApi.country(cc);
            return obj("success", true, "location_data", obj("country_code", cc, "country_name", known[0].equalsIgnoreCase(cc) ? known[1] : cc,
                "dial_code", "IN".equalsIgnoreCase(cc) ? "91" : null), "login_options", obj("cred", credOffered, "google", false, "email", true, "mobile", true));
        });
        Handler device = c -> {
            JsonObject u = store.byToken(c.token());
            String reg = c.s("registration_id");
            if (u != null) {
                if (reg != null) u.addProperty("_fcm", reg);
                u.add("_device", c.body);
                return user(u, null);
            }
            return obj("success", true, "message", "device registered", "device_id", c.s("device_id", c.q.getHeader("device_id")));
        };
        route("POST api/device/v1/install", device);
        route("POST api/device/v1/login", device);
        route("POST api/device/v1/user", c -> { c.me().add("_device", c.body); return obj("success", true, "message", "saved"); });
        route("POST api/v1/auth/logout", c -> { store.tokens.remove(c.token()); return obj("success", true, "message", "logged out"); });
        // trust builder: proves a phone number / email belongs to the logged-in user
        route("POST api/auth/trust/v1/mobile/send-otp", c -> { c.me(); return send(c, "trust-mobile", phone(c)); });
        route("POST api/auth/trust/v1/mobile/verify-otp", c -> trust(c, "trust-mobile", phone(c), "phone_number", "phone_verified"));
        route("POST api/auth/trust/v1/email/send-otp", c -> { c.me(); return send(c, "trust-email", email(c)); });
        route("POST api/auth/trust/v1/email/verify-otp", c -> trust(c, "trust-email", email(c), "email", "email_verified"));
        route("POST api/auth/trust/v1/email/verify", c -> { c.me(); return send(c, "trust-email", email(c)); });
        // CRED's credit score and LinkedIn's profile can't be fetched from here: the trust builder's checks are refused
        route("POST api/auth/cred/v1/update/trustscore", c -> { c.me(); throw new Http(403, "CRED can't be reached by the stand-in backend; your CRED score is not checked"); });
        route("GET api/v2/auth/linkedin/getUrl", c -> { c.me(); throw new Http(403, "LinkedIn can't be reached by the stand-in backend; your profile is not checked"); });
    }

    static String phone(Call c) {
        String m = c.s("mobile", c.s("phone_number", c.s("phone", "")));
        if (m.replaceAll("\\D", "").length() < 6) throw new Http(400, "Please enter a valid mobile number");
        return "+" + c.s("country_code", "91").replace("+", "") + m.replaceAll("\\D", "");
    }

    static String email(Call c) {
        String e = c.s("email", "").trim().toLowerCase();
        if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Http(400, "Please enter a valid email address");
        return e;
    }

    static JsonObject send(Call c, String kind, String to) {
        String code = store.code(4);
        store.otps.put(kind + ":" + to, code);
        BackendServer.lastCode = code;
        log((kind.endsWith("email") ? "MAIL to " : "SMS to ") + to + ": your BrivoNex code is " + code);
        return obj("success", true, "message", "OTP sent to " + to, "otp_length", 4);
    }

    static void check(Call c, String kind, String to) {
        String want = store.otps.get(kind + ":" + to);
        if (want == null || !want.equals(c.s("otp", "").trim())) throw new Http(400, "The OTP you entered is incorrect");
        store.otps.remove(kind + ":" + to);
    }

    static JsonObject login(Call c, String field, String value, String source) {
        check(c, source, value);
        JsonObject u = null;
        for (JsonObject x : store.users.values())
            if (!x.has("_deleted") && value.equals(Store.str(x, field))) u = x;
        if (u == null) { u = store.newUser(); u.addProperty(field, value); u.addProperty("country_code", c.s("country_code", "91")); }
        if (u.has("_paused")) u.remove("_paused");
        u.addProperty("_source", source);
        // The NRI onboarding is for a user who signs in from a country abroad with cities here (the phone network's country).
        String cc = c.q.getHeader("country") == null ? "" : c.q.getHeader("country");
        u.addProperty("nri_flow", !cc.isEmpty() && !"IN".equalsIgnoreCase(cc) && ProfileApi.country(cc)[0].equalsIgnoreCase(cc));
        return user(u, store.issueToken(u));
    }

    static JsonObject trust(Call c, String kind, String value, String field, String flag) {
        JsonObject u = c.me();
        check(c, kind, value);
        u.addProperty(field, value);
        u.addProperty(flag, true);
        if ("non-authentic".equals(Store.str(u, "status"))) u.addProperty("status", "authentic");
        return obj("success", true, "message", "verified", "trust_score", ProfileApi.trustScore(u), "trustMeter", ProfileApi.trustBuilder(u).get("trustMeter"));
    }

    /** The v2 User JSON the app stores after login / profile fetch. */
    static JsonObject user(JsonObject u, String token) {
        JsonObject o = store.pub(u);
        if (token != null) o.addProperty("api_token", token);
        // Every page that the app has, in its order (the NRI question comes up from the location page); "!" marks the
        // pages that can't be skipped.
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (String page : new String[]{"name_screen!", "dob_screen!", "designation_screen!", "professionDetail_Screen!", "highest_degree_screen!",
                "location_screen!", "nri_screen", "height_screen", "relationship_status_screen!", "hashtag_screen", "photo_screen!"})
            list.add(obj("name", page.replace("!", ""), "required", page.endsWith("!"), "api_call", false));
        o.add("reg_screen_list", obj("males", list, "females", list));
        o.add("spark_counter", ProfileApi.sparkCounter(u));
        o.add("trustMeter", obj("trust_score", ProfileApi.trustScore(u)));
        o.addProperty("email_verified", u.has("email_verified"));
        o.add("additional_info", AdditionalInfoApi.of(u));
        o.add("selected_hashtags", ProfileApi.selectedHashtags(u));
        o.addProperty("success", true);
        return o;
    }
}
