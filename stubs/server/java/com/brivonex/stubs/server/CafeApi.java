/*
 * Stand-in for the app's backend: the club (TM Cafe). Each user's club status (TMCafeAppliedStatus), eligibility
 * computed from the profile, the application (an eligible one is approved at once: the club's human review can't be
 * had), the club's config, tabs and members, date requests (a member's call_started to another member, who accepts,
 * rejects or misses it), speed dates (a search pairs two members who search), the notification status and opt-out,
 * cafe reports, and the club's socket.io events. Club calls sit in CallApi's call table and get its room tokens.
 * Replaces app.cafe-dating.example and the club side of chat.example.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import io.socket.socketio.server.SocketIoSocket;
import java.util.*;

final class CafeApi {
    static final int RING_SECONDS = 30, DATE_SECONDS = 300, SPEED_DATE_SECONDS = 180, PREPARE_SECONDS = 5, SEARCH_SECONDS = 60;
    /** The statuses that let a user into the club, and those that bar the user from it. */
    static final Set<String> MEMBER = Set.of("approved", "trial"),
        BARRED = Set.of("rejected", "blocked", "blocked_not_appealed", "permanent_blocked", "blocked_appealed");
    static final String[] REPORT_REASONS = {"Inappropriate behaviour", "Fake profile", "Other"};
    /** The members in the club now: user id -> {entered_at, user_status}; the members searching a speed date, in order. */
    static final Map<Integer, JsonObject> club = new LinkedHashMap<>();
    static final List<Integer> searching = new ArrayList<>();
    static final Map<Integer, Integer> sockets = new HashMap<>();

    static void register() {
        club.clear(); searching.clear(); sockets.clear();
        route("GET api/tm-cafe/hype/eligibility", c -> ok(eligibility(c.me())));
        route("POST api/tm-cafe/hype/apply", c -> {
            JsonObject u = c.me();
            if (BARRED.contains(status(u))) throw new Http(403, "Your club membership is on hold");
            boolean eligible = MEMBER.contains(status(u)) || eligibility(u).get("is_user_eligible").getAsBoolean();
            u.add("_cafe_application", obj("applied_at", Store.now(), "eligible", eligible));
            if (!MEMBER.contains(status(u))) u.addProperty("_cafe_status", eligible ? "approved" : "applied");
            if (eligible) ChatApi.push(Store.id(u), "invite_club", obj("success", true, "payload", obj("status", status(u), "user", view(u, Store.now(), "waiting"))));
            return obj("success", true, "message", eligible ? "Welcome to the club" : "Complete your profile to get a spot", "payload", tmCafe(u));
        });
        route("GET api/tm-cafe/config", c -> {
            JsonObject pop = obj("title", "Stop searching?", "subtitle", "Members are searching right now", "cta_title", "Keep searching",
                "image_url", cdn("cafe/speed-date.png"), "dismiss_button_title", "Stop");
            JsonArray carousel = new JsonArray();
            for (String[] s : new String[][]{{"Enter the club", "See who is in the club right now"}, {"Ask for a date", "A date is a short call; they accept or not"},
                {"Speed date", "Meet a member who is searching too"}})
                carousel.add(obj("title", s[0], "image", cdn("cafe/" + carousel.size() + ".png"), "description", s[1]));
            return ok(obj("cafe_carousel", carousel, "date_requests", count(c.me()), "speed_date", obj("cancel_search_popup", pop,
                "speed_date_not_found_popup", obj("title", "No date found", "subtitle", "Nobody else is searching now; try again soon",
                    "cta_title", "Try again", "image_url", cdn("cafe/speed-date.png"), "dismiss_button_title", "Close")),
                "cafe_strings", obj("date_full_profile_title", "@name asks you for a date", "date_request_title", "Date requests",
                    "date_popup_title", "Date request", "date_popup_subtitle", "wants to go on a date with you",
                    "speed_date_quota_exceeded", "No more speed dates today", "date_start_title", "Ask for a date"),
                "call_started_subtitle", "wants to go on a date with you", "show_spark_button", false));
        });
        route("GET api/chat/v3/cafe/tabs", c -> {
            c.me();
            return obj("success", true, "message", "ok", "payload", obj("title", "TM Cafe", "sub_title", "Dates on a call with members in the club",
                "min_credits", 1, "click_action", "call_credits", "product_carousel_title", "Call credits",
                "sections", arr(obj("rank", 1, "type", "cafe", "title", "The club", "action", "cafe", "data", null))));
        });
        route("GET api/chat/v3/cafe/tabs/users", c -> {
            JsonObject u = c.me();
            if (!"cafe".equals(c.s("action"))) throw new Http(404, "No such tab");
            JsonArray l = new JsonArray();
            for (JsonObject o : members(u)) {
                JsonObject m = store.users.get(o.get("user_id").getAsInt());
                l.add(obj("user_id", Store.id(m), "fname", Store.str(m, "fname"), "designation", Store.str(m, "designation"), "profile_pic",
                    Store.str(m, "profile_pic"), "status", o.get("user_status"), "rating", null, "verified", m.has("phone_number"),
                    "remaining_count", null, "type", "cafe", "tag", ""));
            }
            return obj("success", true, "message", "ok", "payload", obj("title", "In the club now", "sub_title", l.size() + " members",
                "min_credits", 1, "users_list", l));
        });
        route("GET api/tm-cafe/v1/call/pending", c -> {
            JsonObject u = c.me();
            JsonArray l = new JsonArray();
            for (JsonObject k : CallApi.calls.values())
                if ("cafe".equals(Store.str(k, "source")) && "ringing".equals(Store.str(k, "status")) && k.get("receiver_id").getAsInt() == Store.id(u))
                    l.add(started(k));
            return obj("success", true, "message", "ok", "payload", obj("calls", l));
        });
        route("POST api/tm-cafe/v1/speed-date/search", c -> search(c.me()));
        route("POST api/tm-cafe/v1/speed-date/stop", c ->
            obj("success", true, "message", searching.remove((Integer) Store.id(c.me())) ? "Search stopped" : "You were not searching"));
        route("POST api/tm-cafe/v1/speed-date/end", c -> {
            JsonObject u = c.me(), k = CallApi.calls.get(c.s("call_id", ""));
            if (k == null || !"speed_date".equals(Store.str(k, "source")) || !CallApi.involves(k, Store.id(u))) throw new Http(404, "No such speed date");
            if ("ongoing".equals(Store.str(k, "status"))) {
                end(k, "ended");
                ChatApi.push(CallApi.other(k, u), "speed_date:ended", obj("success", true, "message", "The speed date has ended"));
            }
            return obj("success", true, "message", "The speed date has ended");
        });
        route("POST api/tm-cafe/v1/notification/status", c -> {
            c.me().add("_cafe_notification", obj("enabled", Boolean.parseBoolean(c.s("notification_enabled")), "click_action",
                c.body.has("notification") ? Store.str(c.body.getAsJsonObject("notification"), "click_action") : null, "at", Store.now()));
            return obj("success", true, "message", "ok");
        });
        route("POST api/tm-cafe/v1/notification/opt-out", c -> {
            JsonObject u = c.me();
            u.addProperty("_cafe_opted_out", true);
            leave(u, "member_left", "left");
            return obj("success", true, "message", "You will not be kept in the club in the background");
        });
        route("POST api/conversation-addon/v1/cafe-report", c -> {
            JsonObject u = c.me(), o = store.user(c.s("match_id", ""));
            if (o == null || Store.id(o) == Store.id(u)) throw new Http(404, "No such member");
            if (!u.has("_cafe_reports")) u.add("_cafe_reports", new JsonArray());
            u.getAsJsonArray("_cafe_reports").add(obj("user_id", Store.id(o), "reason", c.s("reason", ""), "description",
                c.s("reason_description", ""), "report", c.i("report", 0), "type", c.s("type", "cafe_report"), "at", Store.now()));
            log("cafe report by " + Store.id(u) + " on " + Store.id(o) + ": " + c.s("reason", ""));
            return obj("success", true, "message", "Thank you for reporting", "payload", null);
        });
        // An operator's request after a review (which can't be had here): {"user_id": 7, "status": "blocked"}.
        route("POST api/operator/v1/cafe-status", c -> {
            JsonObject u = store.user(c.s("user_id", ""));
            String s = c.s("status", "");
            if (u == null || !(MEMBER.contains(s) || BARRED.contains(s) || Set.of("not_applied", "applied").contains(s))) throw new Http(400, "user_id and a club status are required");
            u.addProperty("_cafe_status", s);
            if (BARRED.contains(s)) leave(u, "member_blocked", "blocked");
            return obj("success", true, "message", "Club status set", "status", s);
        });
    }

    static String status(JsonObject u) {
        return u.has("_cafe_status") ? Store.str(u, "_cafe_status") : "not_applied";
    }

    /** The user's tm_cafe (TmCafe) as the config, the application and the appeal send it. */
    static JsonObject tmCafe(JsonObject u) {
        boolean member = MEMBER.contains(status(u));
        return obj("status", status(u), "show_full_module", member, "do_start_cafe_in_background", member && !u.has("_cafe_opted_out"),
            "title", "TM Cafe", "subtitle", "Go on short dates, on a call, with members in the club", "tagline", "Real people, real conversations",
            "cta_title", member ? "Enter the club" : "Unlock now", "unlock_click_action", "select", "cafe_popup", null, "speed_date", speedDate(u));
    }

    /** The config's speed_date (SpeedDatePopupResponse): a member starts one from the club's button. */
    static JsonObject speedDate(JsonObject u) {
        return obj("status", MEMBER.contains(status(u)) ? "qualified_but_on_cta_click" : "disabled", "search_timer", SEARCH_SECONDS,
            "cta", obj("title", "Speed date", "click_action", "select"), "shadow_popup", null,
            "find_speed_date_popup", obj("title", "Finding you a date", "subtitle", "Looking for a member who is searching too",
                "subtitles", arr("Looking for a member who is searching too", "A speed date lasts three minutes"), "subtitle_switch_delay", 2000,
                "dismiss_cta", "Stop searching", "image_switch_delay", 1000, "cta_title", "", "image_url", cdn("cafe/speed-date.png"),
                "tagline", "", "tagline_icon_url", ""));
    }

    static JsonArray reportReasons() {
        JsonArray l = new JsonArray();
        for (int i = 0; i < REPORT_REASONS.length; i++)
            l.add(obj("reason", REPORT_REASONS[i], "image", cdn("cafe/report-" + i + ".png"), "is_editable", i == REPORT_REASONS.length - 1, "is_report", 1));
        return l;
    }

    /**
     * The eligibility screen's steps, from the profile: a photo, work, education, relationship status, and a trust score of
     * 50 or more (a verified phone or email with a photo). All met: the user is eligible.
     */
    static JsonObject eligibility(JsonObject u) {
        Object[][] steps = {{"photo_screen", "Add a photo", u.getAsJsonArray("photos").size() > 0},
            {"professionDetail_Screen", "Add your work", !Store.str(u, "designation").isEmpty()},
            {"highest_degree_screen", "Add your education", !Store.str(u, "education").isEmpty()},
            {"relationship_status_screen", "Add your relationship status", !Store.str(u, "marital_status").isEmpty()},
            {"trust_score_screen", "Reach a trust score of 50", ProfileApi.trustScore(u) >= 50}};
        JsonArray l = new JsonArray();
        boolean all = true;
        for (Object[] s : steps) {
            all &= (Boolean) s[2];
            l.add(obj("title", s[1], "error_message", (Boolean) s[2] ? "" : "Tap to complete", "icon_url", cdn("cafe/" + s[0] + ".png"),
                "is_eligible", s[2], "screen_name", s[0], "screen_param", null));
        }
        return obj("eligibility_criteria", l, "is_user_eligible", all, "show_reserve_spot_screen", all, "title", "Join TM Cafe",
            "subtitle", "A club for members with complete, trusted profiles", "tagline", "Real people, real conversations",
            "updated_subtitle", "Complete the steps marked below to get your spot");
    }

    /** A member as the app's club list reads it (TMCafeMemberResponse). */
    static JsonObject view(JsonObject m, String enteredAt, String status) {
        return obj("user_id", Store.id(m), "entered_at", enteredAt, "fname", Store.str(m, "fname"), "profile_pic", Store.str(m, "profile_pic"),
            "profile_link", null, "full_conv_link", null, "is_select", "false", "profile_pic_thumbnail", Store.str(m, "profile_pic"),
            "user_status", status, "uuid", Store.str(m, "uuid"));
    }

    /** Whether a reported b or b reported a (neither then sees the other in the club). */
    static boolean hidden(JsonObject a, JsonObject b) {
        for (JsonObject[] p : new JsonObject[][]{{a, b}, {b, a}})
            if (p[0].has("_cafe_reports")) for (JsonElement r : p[0].getAsJsonArray("_cafe_reports"))
                if (r.getAsJsonObject().get("user_id").getAsInt() == Store.id(p[1]) && r.getAsJsonObject().get("report").getAsInt() == 1) return true;
        return false;
    }

    /** The members in the club that u sees (all but u and the hidden ones). */
    static List<JsonObject> members(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        club.forEach((id, m) -> {
            if (id != Store.id(u) && !hidden(u, store.users.get(id))) l.add(view(store.users.get(id), Store.str(m, "entered_at"), Store.str(m, "user_status")));
        });
        return l;
    }

    /** Sends an event to each member in the club that sees u. */
    static void tell(JsonObject u, String event, JsonObject payload) {
        for (int id : new ArrayList<>(club.keySet()))
            if (id != Store.id(u) && !hidden(u, store.users.get(id))) ChatApi.push(id, event, obj("success", true, "payload", payload));
    }

    /** Sets a member's status in the club (online / on_call) and tells the others. */
    static void mark(int id, String status) {
        JsonObject m = club.get(id);
        if (m == null) return;
        m.addProperty("user_status", status);
        tell(store.users.get(id), "on_call".equals(status) ? "member_on_call" : "member_online", obj("user_id", id, "user_status", status));
    }

    static JsonObject enter(JsonObject u) {
        if (!MEMBER.contains(status(u))) throw new Http(403, "Only the club's members enter the club");
        if (!club.containsKey(Store.id(u))) {
            club.put(Store.id(u), obj("entered_at", Store.now(), "user_status", "online"));
            tell(u, "member_joined", view(u, Store.now(), "online"));
        }
        return ok(obj("is_user_in_club", true, "entry_status", 0, "users_list", members(u)));
    }

    /** Takes u out of the club: its searches stop, its club calls end, and the others get the event. */
    static void leave(JsonObject u, String event, String status) {
        searching.remove((Integer) Store.id(u));
        for (JsonObject k : CallApi.calls.values())
            if (k.get("_live").getAsBoolean() && CallApi.involves(k, Store.id(u)) && !"avChat".equals(Store.str(k, "source"))) {
                boolean ringing = "ringing".equals(Store.str(k, "status"));
                end(k, ringing ? "missed" : "ended");
                ChatApi.push(CallApi.other(k, u), ringing ? "call_reject" : "speed_date".equals(Store.str(k, "source")) ? "speed_date:ended" : "call_end",
                    obj("success", true, "message", "The call has ended", "payload", obj("call_id", k.get("call_id"))));
            }
        if (club.containsKey(Store.id(u))) {
            tell(u, event, obj("user_id", Store.id(u), "user_status", status));
            club.remove(Store.id(u));
        }
    }

    /** Ends a club call; its members are online again. */
    static void end(JsonObject k, String status) {
        boolean wasOn = "ongoing".equals(Store.str(k, "status"));
        k.addProperty("status", status);
        k.addProperty("_live", false);
        if (wasOn) { mark(k.get("host_id").getAsInt(), "online"); mark(k.get("receiver_id").getAsInt(), "online"); }
    }

    static boolean onCall(int id) {
        for (JsonObject k : CallApi.calls.values()) if (k.get("_live").getAsBoolean() && "ongoing".equals(Store.str(k, "status")) && CallApi.involves(k, id)) return true;
        return false;
    }

    /** The date requests to u: club calls to u that rang or were missed and were not answered since, newest first. */
    static List<JsonObject> requests(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject k : CallApi.calls.values())
            if ("cafe".equals(Store.str(k, "source")) && k.get("receiver_id").getAsInt() == Store.id(u) && Set.of("ringing", "missed").contains(Store.str(k, "status"))
                && !hidden(u, store.users.get(k.get("host_id").getAsInt()))) l.add(0, k);
        return l;
    }

    static JsonObject count(JsonObject u) {
        int n = requests(u).size();
        return obj("display_count", n == 0 ? "" : String.valueOf(n), "total_count", String.valueOf(n));
    }

    static void pushCount(int id) {
        ChatApi.push(id, "date_request_count", obj("success", true, "payload", obj("date_requests", count(store.users.get(id)))));
    }

    /** CallStartSocketResponse: the call as its receiver sees it. */
    static JsonObject started(JsonObject k) {
        JsonObject h = store.users.get(k.get("host_id").getAsInt()), r = store.users.get(k.get("receiver_id").getAsInt());
        return obj("host_id", Store.id(h), "receiver_id", Store.id(r), "call_id", k.get("call_id"), "timer", String.valueOf(RING_SECONDS),
            "host_profile", MatchApi.profile(h, r), "source", "cafe", "call_route_chat", false, "subtitle", "wants to go on a date with you");
    }

    static JsonObject newCall(JsonObject host, JsonObject receiver, String source, String status) {
        String id = UUID.randomUUID().toString();
        JsonObject k = obj("call_id", id, "host_id", Store.id(host), "receiver_id", Store.id(receiver), "status", status, "_live", true,
            "room_name", source + "-" + id, "source", source, "started_at", Store.now());
        CallApi.calls.put(id, k);
        return k;
    }

    /** A speed date search: paired with the first member searching already, else waiting in the search. */
    static JsonObject search(JsonObject u) {
        if (!club.containsKey(Store.id(u))) throw new Http(403, "Enter the club first");
        if (onCall(Store.id(u))) throw new Http(409, "You are on a call");
        for (int id : searching) {
            JsonObject o = store.users.get(id);
            if (id == Store.id(u) || hidden(u, o) || !club.containsKey(id)) continue;
            searching.remove((Integer) id);
            searching.remove((Integer) Store.id(u));
            JsonObject k = newCall(o, u, "speed_date", "ongoing");
            mark(id, "on_call"); mark(Store.id(u), "on_call");
            ChatApi.push(id, "speed_date:started", speedDateModel(k, o, u));
            return speedDateModel(k, u, o);
        }
        if (!searching.contains(Store.id(u))) searching.add(Store.id(u));
        return obj("success", true, "message", "Searching", "payload", obj("status", "searching", "call_id", "", "meeting_room_id", "",
            "room_name", "", "token", "", "user_detail", null, "timer", 0, "prepare_timer", 0));
    }

    /** SpeedDateModel for one member of a paired speed date. */
    static JsonObject speedDateModel(JsonObject k, JsonObject me, JsonObject other) {
        String room = Store.str(k, "room_name");
        return obj("success", true, "message", "Your speed date has started", "payload", obj("status", "started", "call_id", k.get("call_id"),
            "meeting_room_id", room, "room_name", room, "token", CallApi.token(me, room), "user_detail", MatchApi.profile(other, me),
            "timer", SPEED_DATE_SECONDS, "prepare_timer", PREPARE_SECONDS));
    }

    /** The club call named in the event, of u and in one of the given states; else 404 / 409. */
    static JsonObject call(JsonObject u, JsonObject d, String... states) {
        JsonObject k = CallApi.calls.get(ChatApi.field(d, "call_id", ""));
        if (k == null || !"cafe".equals(Store.str(k, "source")) || !CallApi.involves(k, Store.id(u))) throw new Http(404, "No such date request");
        if (!Arrays.asList(states).contains(Store.str(k, "status"))) throw new Http(409, "This date request has ended");
        return k;
    }

    /** The club's socket.io events, on the namespace that ChatApi serves. */
    static void socket() {
        Map<String, ChatApi.Event> ev = new LinkedHashMap<>();
        ev.put("entry_status", (u, d) -> ok(obj("is_user_in_club", club.containsKey(Store.id(u)), "entry_status", 0)));
        ev.put("enter_club", (u, d) -> enter(u));
        ev.put("club_members", (u, d) -> {
            if (BARRED.contains(status(u))) throw new Http(403, "Your club membership is on hold");
            return ok(obj("is_user_in_club", club.containsKey(Store.id(u)), "entry_status", 0, "users_list", members(u)));
        });
        ev.put("date_requests", (u, d) -> {
            JsonArray l = new JsonArray();
            for (JsonObject k : requests(u)) {
                JsonObject h = store.users.get(k.get("host_id").getAsInt());
                l.add(obj("started_at", k.get("started_at"), "sender_id", Store.id(h), "uuid", k.get("call_id"), "sender_data", obj("user_id", Store.id(h),
                    "fname", Store.str(h, "fname"), "age", Store.age(h), "profile_pic", Store.str(h, "profile_pic"), "uuid", Store.str(h, "uuid"))));
            }
            return obj("success", true, "message", "ok", "payload", l);
        });
        ev.put("call_started", (u, d) -> {
            JsonObject o = store.user(ChatApi.field(d, "receiver_id", ""));
            String why = !club.containsKey(Store.id(u)) ? "host_user_left" : onCall(Store.id(u)) ? "host_on_call"
                : o == null || !club.containsKey(Store.id(o)) || hidden(u, o) ? "user_left" : onCall(Store.id(o)) ? "on_call" : null;
            if (why != null) return obj("success", true, "message", why, "payload", obj("receiver_id", o == null ? 0 : Store.id(o), "host_id", Store.id(u), "status", why, "timer", 0));
            JsonObject k = newCall(u, o, "cafe", "ringing");
            ChatApi.push(Store.id(o), "call_started", obj("success", true, "message", "ok", "payload", started(k)));
            pushCount(Store.id(o));
            return obj("success", true, "message", "ok", "payload", obj("receiver_id", Store.id(o), "host_id", Store.id(u), "call_id", k.get("call_id"),
                "status", "started", "timer", RING_SECONDS));
        });
        ev.put("call_accepted", (u, d) -> {
            JsonObject k = call(u, d, "ringing");
            if (k.get("receiver_id").getAsInt() != Store.id(u)) throw new Http(403, "Only the member asked accepts a date request");
            JsonObject h = store.users.get(k.get("host_id").getAsInt());
            if (!club.containsKey(Store.id(h))) { end(k, "missed"); throw new Http(409, Store.str(h, "fname") + " has left the club"); }
            for (JsonObject x : CallApi.calls.values())
                if (x != k && "missed".equals(Store.str(x, "status")) && CallApi.involves(x, Store.id(u)) && CallApi.involves(x, Store.id(h))) x.addProperty("status", "answered");
            k.addProperty("status", "ongoing");
            mark(Store.id(h), "on_call"); mark(Store.id(u), "on_call");
            String room = Store.str(k, "room_name");
            ChatApi.push(Store.id(h), "call_accepted", obj("success", true, "message", "ok", "payload", obj("meeting_room_id", room,
                "token", CallApi.token(h, room), "timer", DATE_SECONDS, "call_id", k.get("call_id"))));
            pushCount(Store.id(u));
            return obj("success", true, "message", "ok", "payload", obj("meeting_room_id", room, "token", CallApi.token(u, room), "timer", DATE_SECONDS,
                "call_id", k.get("call_id")));
        });
        ev.put("call_reject", (u, d) -> {
            JsonObject k = call(u, d, "ringing");
            end(k, Boolean.parseBoolean(ChatApi.field(d, "auto_reject", "false")) ? "missed" : "rejected");
            JsonObject r = obj("success", true, "payload", obj("call_id", k.get("call_id")));
            ChatApi.push(CallApi.other(k, u), "call_reject", r);
            pushCount(k.get("receiver_id").getAsInt());
            return r;
        });
        ev.put("call_end", (u, d) -> {
            JsonObject k = call(u, d, "ongoing");
            end(k, "ended");
            JsonObject r = obj("success", true, "payload", obj("call_id", k.get("call_id"), "completed", d.get("completed"), "is_reported", d.get("is_reported")));
            ChatApi.push(CallApi.other(k, u), "call_end", r);
            return r;
        });
        ev.put("ack_call_started", (u, d) -> obj("success", true));
        ChatApi.ns.on("connection", a -> {
            SocketIoSocket s = (SocketIoSocket) a[0];
            Object auth = s.getConnectData();
            JsonObject u;
            synchronized (store) {
                JsonObject data = auth == null ? new JsonObject() : JsonParser.parseString(auth.toString()).getAsJsonObject();
                u = store.byToken(data.has("token") ? data.get("token").getAsString() : null);
                if (u == null) return;
                sockets.merge(Store.id(u), 1, Integer::sum);
            }
            ev.forEach((name, h) -> s.on(name, args -> {
                JsonObject r;
                try { synchronized (store) { r = h.on(u, ChatApi.parse(args)); } }
                catch (Http e) { r = err(e.getMessage()); }
                catch (Exception e) { r = err(String.valueOf(e)); }
                log("socket " + name + " from " + Store.id(u) + " -> " + r.get("success"));
                ChatApi.ack(args, r);
            }));
            // The last socket of a member closing takes the member out of the club.
            s.on("disconnect", x -> { synchronized (store) { if (sockets.merge(Store.id(u), -1, Integer::sum) <= 0) leave(u, "member_left", "left"); } });
        });
    }
}
