/*
 * Stand-in for the app's backend: reporting a profile (the report reasons that UserConfig carries, and the
 * report itself, which takes the profile out of the reporter's suggestions). Replaces the matchmaker's
 * report service.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

final class DiscoverApi {
    static final String[] REPORT_REASONS = {"Fake profile", "Inappropriate photos", "Rude or abusive", "Spam or scam"};

    static void register() {
        route("POST api/v1/user/action/report-profile", c -> {
            JsonObject u = c.me(), o = MatchApi.other(c, c.s("signature"));
            String reason = c.s("reason", "");
            if (!java.util.Arrays.asList(REPORT_REASONS).contains(reason)) throw new Http(400, "Choose a reason for the report");
            store.hides.add(Store.id(u) + ">" + Store.id(o));
            if (!o.has("_reports")) o.add("_reports", new JsonArray());
            o.getAsJsonArray("_reports").add(obj("by", Store.id(u), "reason", reason, "at", Store.now()));
            return obj("success", true, "message", "Profile reported", "signature", c.s("signature"), "reason", reason);
        });
    }

    /** UserConfig.report_options: the reasons the report sheet lists. */
    static JsonArray reportOptions() {
        JsonArray l = new JsonArray();
        for (String r : REPORT_REASONS) l.add(obj("icon", null, "reason", r));
        return l;
    }
}
