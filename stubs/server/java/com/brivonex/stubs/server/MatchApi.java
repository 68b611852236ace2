/*
 * Stand-in for the app's backend: suggestions drawn from the other users it holds, profile details, like /
 * hide / spark (a mutual like or an accepted spark makes a chat group), likes-you, received sparks.
 * Replaces the matchmaking service; no ranking, just the eligible users in id order.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.time.*;
import java.util.*;

/**
 * Serves the matchmaking routes from the shared in-memory store, with no ranking of suggestions.
 * Likes and hides are kept as "from>to" id strings and sparks as objects with a status, so a like
 * that meets an earlier reverse like, or an accepted spark, makes a match group through
 * store.matchGroup. Users without "select" have a daily like cap, counted on the user as
 * "_likes_today" for the day in "_likes_day". Likes-you lists the users from likers, filtered by
 * DiscoverApi, in pages of 20.
 */
final class MatchApi {
    static final int FREE_SPARKS = 3, TRIAL_DAYS = 7;

    static void register() {
        Handler sugg = c -> {
            JsonObject u = c.me();
            JsonArray recs = new JsonArray();
            for (JsonObject o : candidates(u)) recs.add(profile(o, u));
            return obj("success", true, "recommendations", recs, "spark_counter", ProfileApi.sparkCounter(u),
                "unread_messages", 0, "like_limit_reached", likesToday(u) >= likeLimit(u), "like_limit_message", likeLimitMessage(),
                "skip_limit_reached", false, "ask_rating", false);
        };
        route("GET api/v4/suggestions", sugg);
        route("GET api/v3/suggestions", sugg);
        route("GET api/user/suggestion/v1/suggestion-detail", c -> profile(other(c, c.rest), c.me()));
        route("GET api/v1/user/profile", c -> profile(other(c, c.s("match_id")), c.me()));
        Handler like = c -> {
            JsonObject u = c.me(), o = other(c, ref(c));
            // The cap is checked before the like is counted, so with the default of 25 the 26th
            // like of the day is refused and nothing is recorded. A stored count from an earlier
            // day reads as 0.
            if (likesToday(u) >= likeLimit(u))
                return obj("success", false, "like_limit_reached", true, "like_limit_message", likeLimitMessage(), "mutual_match", false);
            u.addProperty("_likes_today", likesToday(u) + 1);
            u.addProperty("_likes_day", LocalDate.now().toString());
            store.likes.add(Store.id(u) + ">" + Store.id(o));
            boolean mutual = store.liked(Store.id(o), Store.id(u));
            JsonObject r = obj("success", true, "mutual_match", mutual, "suggestion_id", Store.str(o, "user_id"),
                "user_id", Store.str(u, "user_id"), "signature", "s" + Store.id(o), "source", c.s("source"),
                "first_name_suggestion", Store.str(o, "fname"), "first_name_user", Store.str(u, "fname"), "is_sponsored", false,
                "profile_id", Store.str(o, "user_id"));
            if (mutual) r.add("group", store.groupView(store.matchGroup(u, o, c.s("source", "SUGGESTION"))));
            return r;
        };
        route("POST api/v1/user/action/like", like);
        Handler hide = c -> {
            JsonObject u = c.me(), o = other(c, ref(c));
            store.hides.add(Store.id(u) + ">" + Store.id(o));
            return obj("success", true, "user_id", Store.str(u, "user_id"), "profile_id", Store.str(o, "user_id"),
                "suggestion_id", Store.str(o, "user_id"), "signature", "s" + Store.id(o), "mutual_match", false, "is_sponsored", false);
        };
        route("POST api/v1/user/action/hide", hide);
        route("POST api/v1/user/action/spark", c -> {
            JsonObject u = c.me(), o = other(c, ref(c));
            if (Integer.parseInt(ProfileApi.sparkCounter(u).get("spark_left").getAsString()) <= 0)
                throw new Http(402, "You have no sparks left");
            store.sparks.add(obj("from", Store.id(u), "to", Store.id(o), "message", c.s("message", c.s("hash", "")),
                "time_stamp", Store.now(), "status", "sent"));
            store.likes.add(Store.id(u) + ">" + Store.id(o));
            return obj("success", true, "message", "Spark sent to " + Store.str(o, "fname"), "profile_id", Store.str(o, "user_id"),
                "suggestion_id", Store.str(o, "user_id"), "signature", "s" + Store.id(o), "type", "spark");
        });
        Handler likesYou = c -> {
            JsonObject u = c.me();
            String after = "0".equals(c.s("last_user_id")) ? "" : c.s("last_user_id", "");
            JsonArray us = new JsonArray();
            List<JsonObject> l = DiscoverApi.filtered(u, likers(u), c);
            boolean skip = !after.isEmpty();
            for (JsonObject o : l) {
                if (skip) { skip = !after.equals(Store.str(o, "user_id")); continue; }
                if (us.size() == 20) break;
                JsonObject p = store.pub(o);
                us.add(obj("user_id", Store.str(o, "user_id"), "uuid", Store.str(o, "uuid"), "fname", Store.str(o, "fname"),
                    "photo", Store.str(o, "profile_pic"), "height", p.getAsJsonObject("user_data").get("height"), "age", p.get("age"),
                    "city", Store.str(o, "city_name"), "isSponsored", false, "signature", "s" + Store.id(o),
                    "user_active_status", null, "is_sparked", sparked(o, u)));
            }
            String last = us.size() == 0 ? "" : us.get(us.size() - 1).getAsJsonObject().get("user_id").getAsString();
            // next is true only when a full page of 20 was filled and its last user is not the
            // last of l. Because of &&, l.get is reached only with 20 users listed, so an empty l
            // never gets there.
            JsonObject r = obj("next", us.size() == 20 && !last.equals(Store.str(l.get(l.size() - 1), "user_id")), "last_user_id", last,
                "total_likes_display", String.valueOf(l.size()), "total_likes_count", l.size(), "filters", DiscoverApi.likeFilters(c), "users", us);
            // The preview (a user without Select Plus): the banner whose cta offers Select Plus, as a tap on a like or a filter does.
            if (c.path.endsWith("/preview"))
                r.add("bottom_banner", obj("title", "See everyone who likes you", "sub_title", "Select Plus shows all your likes and lets you filter them",
                    "cta", "Get Select Plus", "cta_action", "selectplus", "image", cdn("likes/select_plus.png"), "is_banner", false));
            return ok(r);
        };
        for (String p : new String[]{"api/algo/v1/likes-you/all", "api/algo/v1/likes-you/preview"}) route("POST " + p, likesYou);
        for (String p : new String[]{"api/explore-profile/v1/likes-you/all", "api/explore-profile/v1/likes-you/preview"}) {
            route("POST " + p, likesYou); route("GET " + p, likesYou);
        }
        route("GET api/v1/spark/received/list", c -> {
            JsonObject u = c.me();
            JsonArray items = new JsonArray();
            for (JsonObject s : store.sparks) if (s.get("to").getAsInt() == Store.id(u) && "sent".equals(Store.str(s, "status"))) {
                JsonObject o = store.users.get(s.get("from").getAsInt()), p = profile(o, u);
                p.addProperty("profile_pic", Store.str(o, "profile_pic"));
                p.add("sent_spark", obj("message", s.get("message"), "time_stamp", s.get("time_stamp")));
                items.add(p);
            }
            int skip = c.i("skip", 0), limit = c.i("limit", 50);
            JsonArray page = new JsonArray();
            for (int i = skip; i < Math.min(items.size(), skip + limit); i++) page.add(items.get(i));
            return obj("incoming_sparks", page, "display_count", items.size());
        });
        route("POST api/v1/spark/received/accept", c -> spark(c, true));
        route("POST api/v1/spark/received/reject", c -> spark(c, false));
        route("POST api/v1/spark/received/seen", c -> obj("success", true, "message", "ok"));
        // The Select free trial: once a user. The claim is recorded and the user is a Select member on trial (no
        // subscription, nothing paid) for TRIAL_DAYS; a second claim, or one by a member, is refused.
        route("POST api/v1/trailpackage/claim", c -> {
            JsonObject u = c.me();
            if (u.has("_trial") || u.has("select")) throw new Http(403, "Your free trial has been used");
            LocalDate end = LocalDate.now().plusDays(TRIAL_DAYS);
            u.addProperty("_trial", LocalDate.now().toString());
            u.add("select", obj("is_tm_select", true, "status", "trial", "type", c.s("product", "select"),
                "expiry_date", end.toString(), "daysLeft", TRIAL_DAYS, "quiz_played", false));
            return obj("success", true, "message", "Your Select trial runs until " + end, "user", AuthApi.user(u, c.token()));
        });
        route("GET api/v2/compatibility", SettingsApi::compatibility);
    }

    /** Opposite-gender, complete, visible users that the user has neither acted on nor matched. */
    static List<JsonObject> candidates(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject pr = ProfileApi.prefs(u);
        int lo = pr.get("start_age").getAsInt(), hi = pr.get("end_age").getAsInt();
        String g = Store.str(u, "gender");
        for (JsonObject o : store.users.values()) {
            int me = Store.id(u), id = Store.id(o);
            if (id == me || o.has("_deleted") || o.has("_paused") || !"authentic".equals(Store.str(o, "status"))) continue;
            if (!g.isEmpty() && g.equals(Store.str(o, "gender"))) continue;
            if (store.likes.contains(me + ">" + id) || store.hides.contains(me + ">" + id) || store.hides.contains(id + ">" + me)) continue;
            int a = Store.age(o);
            // The preferred age range is widened by 3 years on each side, so preferences of 25 to
            // 30 admit users aged 22 to 33.
            if (a < lo - 3 || a > hi + 3) continue;
            l.add(o);
        }
        return l;
    }

    /** The likes a free user may give a day: the setting brivonex.likeLimit (25 if unset); a Select member has none. */
    static int likeLimit(JsonObject u) {
        return u.has("select") ? Integer.MAX_VALUE : Integer.getInteger("brivonex.likeLimit", 25);
    }

    static int likesToday(JsonObject u) {
        return LocalDate.now().toString().equals(Store.str(u, "_likes_day")) ? u.get("_likes_today").getAsInt() : 0;
    }

    /** What the like-limit sheet shows; its button opens the partner preferences. */
    static JsonObject likeLimitMessage() {
        long ttl = Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        return obj("name", "like_limit", "header", "You have used today's likes", "title", "Out of likes for today",
            "message", "Widen your preferences to meet more people tomorrow", "url", null, "ttl", String.valueOf(ttl),
            "button", "Edit preferences", "action", "prefrences_screen");
    }

    /** Users who liked u and whom u has not answered yet. */
    static List<JsonObject> likers(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : store.users.values()) {
            int me = Store.id(u), id = Store.id(o);
            if (id != me && !o.has("_deleted") && store.liked(id, me) && !store.liked(me, id) && !store.hides.contains(me + ">" + id)) l.add(o);
        }
        return l;
    }

    /** At registration some seed users of the other gender have already liked the newcomer, so likes-you and matches can happen. */
    static void seedLikes(JsonObject u) {
        int n = 0;
        // Only every other matching seed user is counted in: the first, third and fifth like the
        // newcomer, the second and fourth do not.
        for (JsonObject o : store.users.values())
            if (o.has("_seed") && !Store.str(o, "gender").equals(Store.str(u, "gender")) && n++ % 2 == 0)
                store.likes.add(Store.id(o) + ">" + Store.id(u));
    }

    static boolean sparked(JsonObject from, JsonObject to) {
        for (JsonObject s : store.sparks) if (s.get("from").getAsInt() == Store.id(from) && s.get("to").getAsInt() == Store.id(to)) return true;
        return false;
    }

    static String ref(Call c) {
        // The keys are tried in this order. A "user_id" equal to the caller's own is skipped. The
        // path rest is used only when no key matches.
        for (String k : new String[]{"signature", "suggestion_id", "profile_id", "uuid", "user_id", "match_id"})
            if (c.s(k) != null && !(k.equals("user_id") && c.s(k).equals(Store.str(c.me(), "user_id")))) return c.s(k);
        return c.rest.isEmpty() ? null : c.rest;
    }

    static JsonObject other(Call c, String ref) {
        JsonObject o = store.target(ref);
        if (o == null || o.has("_deleted") || Store.id(o) == Store.id(c.me())) throw new Http(404, "This profile is no longer available");
        return o;
    }

    /** SuggestionProfile JSON. */
    static JsonObject profile(JsonObject o, JsonObject viewer) {
        JsonObject p = store.pub(o);
        for (String k : new String[]{"phone_number", "email", "dob", "_device"}) p.remove(k);
        p.addProperty("is_sparked", sparked(viewer, o));
        p.addProperty("report_signature", "s" + Store.id(o));
        p.addProperty("compatibility_signature", "s" + Store.id(o));
        p.addProperty("user_active_status", "active");
        p.addProperty("under_review", false);
        AstroApi.card(p, o, viewer);
        // A Select member's card for the Select quiz's compatibility: the quiz first, then the result with this user.
        if (viewer.has("select")) {
            boolean played = viewer.getAsJsonObject("select").has("quiz_played") && viewer.getAsJsonObject("select").get("quiz_played").getAsBoolean();
            p.add("cat_visibility", obj("title", played ? "See your compatibility with " + Store.str(o, "fname") : "Play the Select quiz",
                "compatibility_image", cdn("quiz/compatibility.png"), "click_action", played ? "show_compatibility" : "show_quiz"));
        }
        boolean sparks = Integer.parseInt(ProfileApi.sparkCounter(viewer).get("spark_left").getAsString()) > 0;
        p.add("profile_action", obj("disable_like", false, "disable_like_message", null, "sparkable", sparks, "sparkable_message", null));
        return p;
    }

    static JsonObject spark(Call c, boolean accept) {
        JsonObject u = c.me(), o = other(c, c.s("signature"));
        JsonObject hit = null;
        for (JsonObject s : store.sparks)
            if (s.get("to").getAsInt() == Store.id(u) && s.get("from").getAsInt() == Store.id(o) && "sent".equals(Store.str(s, "status"))) hit = s;
        if (hit == null) throw new Http(404, "No spark from this user");
        hit.addProperty("status", accept ? "accepted" : "rejected");
        if (!accept) { store.hides.add(Store.id(u) + ">" + Store.id(o)); return obj("success", true, "message", "Spark declined"); }
        store.likes.add(Store.id(u) + ">" + Store.id(o));
        return obj("success", true, "message", "It's a match", "group", store.groupView(store.matchGroup(o, u, "spark")));
    }
}
