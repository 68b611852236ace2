/*
 * Stand-in for the app's older backend endpoints (ConstantsUrls, "*.php" on app.dating.example) that the older
 * screens opened by redirects and pushes call: partner preferences (editpreference_new.php, editpreference.php and
 * the option lists they name) and the one-on-one chat (msg/message_full_conv.php, the address a message push carries,
 * and its quiz flare, quiz.php).
 * Works on the same state as the newer API (a user's "_prefs", the chat groups and their messages).
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

final class LegacyApi {
    static final String[][] COUNTRIES = {{"356", "India"}, {"840", "United States"}};
    static final String[][] STATES = {{"356", "1", "Maharashtra"}, {"356", "2", "Delhi"}, {"356", "3", "Karnataka"}};
    static final String[][] CITIES = {{"356", "1", "11", "Mumbai"}, {"356", "1", "12", "Pune"}, {"356", "2", "21", "Delhi"},
        {"356", "3", "31", "Bengaluru"}};
    static final String[][] DEGREES = {{"1", "Bachelors"}, {"2", "Masters"}, {"3", "Doctorate"}};
    static final String[][] INCOMES = {{"1", "0-5 lakh"}, {"2", "5-10 lakh"}, {"3", "10-20 lakh"}, {"4", "20+ lakh"}};
    /** The legacy form fields and the keys they are kept under in "_prefs"; the form sends all, a field left out is "any". */
    static final String[][] PREF_FIELDS = {{"lookingAgeStart", "start_age"}, {"lookingAgeEnd", "end_age"},
        {"start_height", "start_height"}, {"end_height", "end_height"}, {"marital_status_spouse", "marital_status"},
        {"spouseCountry", "countries"}, {"spouseState", "states"}, {"spouseCity", "cities"},
        {"education_spouse", "education"}, {"income", "income"}, {"isStrict", "is_strict"}};

    static void register() {
        Handler prefill = c -> {
            JsonObject p = ProfileApi.prefs(c.me());
            return obj("responseCode", 200, "basics_data", obj("url", "https://app.dating.example/editpreference_basics.php?v=1"),
                "demo", obj("user_id", Store.str(c.me(), "user_id"), "start_age", Store.str(p, "start_age"), "end_age", Store.str(p, "end_age"),
                    "marital_status_new", Store.str(p, "marital_status"), "location_preference_for_matching", "",
                    "countries", p.has("countries") ? Store.str(p, "countries") : "356", "states", Store.str(p, "states"),
                    "cities", Store.str(p, "cities")),
                "trait", obj("start_height", p.has("start_height") ? Store.str(p, "start_height") : "58",
                    "end_height", p.has("end_height") ? Store.str(p, "end_height") : "76", "income_details", ""),
                "work", obj("education", Store.str(p, "education"), "income", Store.str(p, "income")),
                "is_strict", p.has("is_strict") ? Store.str(p, "is_strict") : "no", "us_profiles_enabled", false,
                "show_us_profiles", false, "select_toggle_enabled", false, "show_select_profiles", false,
                "post_save_nudge_enabled", false, "post_save_city_state_nudge_enabled", false);
        };
        route("GET editpreference_new.php", prefill);
        route("POST editpreference_new.php", prefill);
        route("GET msg/message_full_conv.php", LegacyApi::conversation);
        route("POST msg/message_full_conv.php", LegacyApi::conversation);
        // The chat's quiz flare: which of the older quizzes each side has played (none are played through this API).
        route("POST quiz.php", c -> obj("responseCode", 200, "user_tstamp", "", "match_tstamp", "", "current_version", 0,
            "sticker_version", 0, "match_quiz", new JsonArray(), "user_quiz", new JsonArray()));
        route("GET editpreference_basics.php", c -> obj("countries", list(COUNTRIES), "states", list(STATES),
            "cities", list(CITIES), "popular_cities", list(CITIES), "highest_degree", list(DEGREES), "income", list(INCOMES)));
        route("POST editpreference.php", c -> {
            JsonObject u = c.me(), p = ProfileApi.prefs(u);
            for (String[] f : PREF_FIELDS) {
                String v = c.s(f[0]);
                if (v == null && f[1].endsWith("_age")) continue;
                if (v == null) { p.remove(f[1]); continue; }
                if (f[1].endsWith("_age")) p.addProperty(f[1], Integer.valueOf(v)); else p.addProperty(f[1], v);
            }
            if (p.has("start_age") && p.get("start_age").getAsInt() > p.get("end_age").getAsInt())
                throw new Http(400, "Please choose a valid age range");
            u.add("_prefs", p);
            return obj("responseCode", 200, "success", true);
        });
    }

    /** The chat with a match: a poll (GET) lists its messages, a POST of type send_msg sends one (as the newer chat API does). */
    static JsonObject conversation(Call c) {
        JsonObject u = c.me(), o = store.users.get(c.i("match_id", 0));
        if (o == null) throw new Http(404, "No such match");
        if (!store.liked(Store.id(u), Store.id(o)) || !store.liked(Store.id(o), Store.id(u))) throw new Http(403, "You are not matched");
        JsonObject g = store.matchGroup(u, o, "SUGGESTION");
        if ("POST".equals(c.q.getMethod()) && "doodle".equals(c.s("type"))) return obj("responseCode", 200, "doodle_url", "");
        if ("POST".equals(c.q.getMethod())) {
            DateSpotsApi.message(u, o, c.s("message_type"), c.s("metadata"));
            JsonObject m = ChatApi.send(u, obj("group_id", g.get("group_id"), "message_id", c.s("unique_id"), "content", c.s("msg"),
                "content_type", c.s("message_type", "TEXT")));
            return obj("responseCode", 200, "data", obj("match_id", Store.str(o, "user_id"), "is_blocked", false,
                "msg_id", Store.str(m, "message_id"), "tstamp", tstamp(m)));
        }
        JsonArray l = new JsonArray();
        for (JsonObject m : store.messages) {
            if (m.get("group_id").getAsInt() != g.get("group_id").getAsInt()) continue;
            int from = m.get("sender_id").getAsInt();
            l.add(obj("msg_id", Store.str(m, "message_id"), "unique_id", Store.str(m, "message_id"), "sender_id", String.valueOf(from),
                "receiver_id", String.valueOf(from == Store.id(u) ? Store.id(o) : Store.id(u)), "match_id", Store.str(o, "user_id"),
                "msg", Store.str(m, "content"), "msg_type", Store.str(m, "content_type"), "tstamp", tstamp(m)));
        }
        return obj("responseCode", 200, "data", obj("message_list", l, "receiver", obj("match_id", Store.str(o, "user_id"),
            "fname", Store.str(o, "fname"), "profile_pic", Store.str(o, "profile_pic"), "profile_link", "", "last_seen_msg_tstamp", null)));
    }

    /** A message's time as the older app keeps it: "yyyy-MM-dd HH:mm:ss" (UTC). */
    static String tstamp(JsonObject m) {
        String t = Store.str(m, "created_at").replace('T', ' ');
        return t.length() > 19 ? t.substring(0, 19) : t;
    }

    /** An option list: rows of (key, name), (country, state, name) or (country, state, city, name). */
    static JsonArray list(String[][] rows) {
        JsonArray a = new JsonArray();
        for (String[] r : rows) {
            if (r.length == 2) a.add(obj("key", r[0], "value", r[1]));
            else if (r.length == 3) a.add(obj("key", r[1], "country_id", r[0], "value", r[2]));
            else a.add(obj("country_id", r[0], "state_id", r[1], "city_id", r[2], "value", r[3]));
        }
        return a;
    }
}
