/*
 * Stand-in for the app's backend: reporting a profile (the report reasons that UserConfig carries, and the
 * report itself, which takes the profile out of the reporter's suggestions), the filters of likes-you, and the
 * day's mystery match (a candidate picked as suggestions are; accept is a like, reject a hide), and a sponsored
 * profile after the suggestions whose like is an instant match (the sponsor likes back). Replaces the
 * matchmaker's report, filter, mystery-match and sponsored-profile services.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.util.*;

final class DiscoverApi {
    static final String[] REPORT_REASONS = {"Fake profile", "Inappropriate photos", "Rude or abusive", "Spam or scam"};

    static final int SPONSOR = 9001;

    static void register() {
        // The sponsor: outside the id sequence of people, never "authentic", so no suggestion, like or mystery pick lists it.
        JsonObject sp = store.newUser();
        store.users.remove(Store.id(sp));
        store.nextId--;
        sp.addProperty("user_id", String.valueOf(SPONSOR));
        sp.addProperty("fname", "Cafe Aroma");
        sp.addProperty("bio_text", "Coffee on us for every match.");
        sp.addProperty("_sponsor", true);
        store.users.put(SPONSOR, sp);
        store.addPhoto(sp, null);
        for (String path : new String[]{"GET api/v4/suggestions", "GET api/v3/suggestions"}) {
            Handler plain = ROUTES.get(path);
            route(path, c -> {
                JsonObject r = (JsonObject) plain.handle(c), u = c.me();
                if (!store.likes.contains(Store.id(u) + ">" + SPONSOR) && !store.hides.contains(Store.id(u) + ">" + SPONSOR)) {
                    JsonObject p = MatchApi.profile(sp, u);
                    p.addProperty("is_sponsored", true);
                    p.add("sponsored_profile", obj("profile_id", "sp" + SPONSOR, "user_id", String.valueOf(SPONSOR), "display_name", "Cafe Aroma",
                        "flow_type", "match", "match_image", Store.str(sp, "profile_pic"), "package_type", null, "show_full_screen", "no",
                        "show_hashtags", "yes", "show_work_details", "yes", "in_browser", "no"));
                    r.getAsJsonArray("recommendations").add(p);
                }
                return r;
            });
        }
        Handler like = ROUTES.get("POST api/v1/user/action/like");
        route("POST api/v1/user/action/like", c -> {
            JsonObject o = store.target(MatchApi.ref(c));
            if (o != null && o.has("_sponsor")) store.likes.add(SPONSOR + ">" + Store.id(c.me()));
            return like.handle(c);
        });
        route("POST api/v1/user/action/report-profile", c -> {
            JsonObject u = c.me(), o = MatchApi.other(c, c.s("signature"));
            String reason = c.s("reason", "");
            if (!java.util.Arrays.asList(REPORT_REASONS).contains(reason)) throw new Http(400, "Choose a reason for the report");
            store.hides.add(Store.id(u) + ">" + Store.id(o));
            if (!o.has("_reports")) o.add("_reports", new JsonArray());
            o.getAsJsonArray("_reports").add(obj("by", Store.id(u), "reason", reason, "at", Store.now()));
            return obj("success", true, "message", "Profile reported", "signature", c.s("signature"), "reason", reason);
        });
        route("GET api/algo/v1/mystery-match", c -> {
            JsonObject u = c.me(), o = mystery(u);
            if (o == null) return obj("success", true, "message", "No mystery match today", "payload", null);
            String end = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1).atStartOfDay().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            JsonObject p = store.pub(o);
            return ok(obj("message", "Your mystery match for today", "cta", obj("cta_text", "Match now", "cta_message", "Match before the day ends",
                    "cta_expired_at", end, "next_available_at", end, "can_match", true, "click_action", ""),
                "mystery_match", obj("user_id", Store.id(o), "claimed_at", null),
                "profile", obj("user_id", Store.id(o), "groud", 0, "name_age", Store.str(o, "fname") + ", " + Store.age(o), "uuid", Store.str(o, "uuid"),
                    "fname", Store.str(o, "fname"), "age", Store.age(o), "isSponsored", false, "profile_pic", Store.str(p, "profile_pic")),
                "mystery_match_Countdown_img", cdn("mystery/countdown.png"), "mystery_match_anime", cdn("mystery/reveal.png"),
                "mystery_match_subheading", "Someone picked for you today"));
        });
        route("POST api/algo/v1/mystery-match/action", c -> {
            JsonObject u = c.me(), o = mystery(u);
            if (o == null || !String.valueOf(Store.id(o)).equals(c.s("user_id"))) throw new Http(404, "This mystery match is no longer available");
            u.remove("_mystery");
            if ("reject".equalsIgnoreCase(c.s("action", "accept"))) {
                store.hides.add(Store.id(u) + ">" + Store.id(o));
                return obj("success", true, "message", "Hidden", "payload", null);
            }
            store.likes.add(Store.id(u) + ">" + Store.id(o));
            if (!store.liked(Store.id(o), Store.id(u))) return obj("success", true, "message", "Liked", "payload", null);
            JsonObject g = store.matchGroup(u, o, c.s("source", "MYSTERY_MATCH"));
            return obj("success", true, "message", "It's a match", "payload", obj("user_id", Store.id(o), "group_id", g.get("group_id")));
        });
    }

    /** The day's mystery match: kept for the day, picked as the first suggestion (MatchApi.candidates) otherwise. */
    static JsonObject mystery(JsonObject u) {
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
        if (u.has("_mystery") && today.equals(Store.str(u.getAsJsonObject("_mystery"), "day"))) {
            JsonObject o = store.user(u.getAsJsonObject("_mystery").get("id").getAsInt());
            if (MatchApi.candidates(u).contains(o)) return o;
        }
        List<JsonObject> l = MatchApi.candidates(u);
        if (l.isEmpty()) return null;
        u.add("_mystery", obj("day", today, "id", Store.id(l.get(0))));
        return l.get(0);
    }

    /** Likes-you filters (FilterOption): id, name, type. */
    static final String[][] LIKE_FILTERS = {{"1", "Same city", "city"}, {"2", "Close in age", "age"}};

    /** The ids of the filters that the request (LikesMeRequest.filters) enables. */
    static Set<Integer> enabledFilters(Call c) {
        Set<Integer> on = new HashSet<>();
        JsonElement f = c.body.get("filters");
        if (f != null && f.isJsonArray())
            for (JsonElement e : f.getAsJsonArray())
                if (e.getAsJsonObject().has("enable") && e.getAsJsonObject().get("enable").getAsBoolean()) on.add(e.getAsJsonObject().get("id").getAsInt());
        return on;
    }

    /** The filter options, each marked as the request left it. */
    static JsonArray likeFilters(Call c) {
        Set<Integer> on = enabledFilters(c);
        JsonArray l = new JsonArray();
        for (String[] f : LIKE_FILTERS)
            l.add(obj("name", f[1], "id", Integer.parseInt(f[0]), "type", f[2], "status", "active", "enable", on.contains(Integer.parseInt(f[0]))));
        return l;
    }

    /** The likers that pass every enabled filter. */
    static List<JsonObject> filtered(JsonObject u, List<JsonObject> likers, Call c) {
        Set<Integer> on = enabledFilters(c);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : likers) {
            if (on.contains(1) && !Store.str(o, "city_name").equalsIgnoreCase(Store.str(u, "city_name"))) continue;
            if (on.contains(2) && Math.abs(Store.age(o) - Store.age(u)) > 3) continue;
            l.add(o);
        }
        return l;
    }

    /** UserConfig.report_options: the reasons the report sheet lists. */
    static JsonArray reportOptions() {
        JsonArray l = new JsonArray();
        for (String r : REPORT_REASONS) l.add(obj("icon", null, "reason", r));
        return l;
    }
}
