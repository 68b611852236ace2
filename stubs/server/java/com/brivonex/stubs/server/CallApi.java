/*
 * Stand-in for the app's backend: audio/video calls between the members of a chat (MessageService's call
 * endpoints) and their socket events (chat_call_started, chat_call_accepted, chat_call_reject, chat_call_end,
 * call_credits, call_credit_warning). A call costs the caller one call credit when it is accepted; a user has the
 * free call credits that the setting `brivonex.freeCallCredits` gives (default 1), paid ones never (nothing is
 * paid here). The media side is Twilio's: an accepted call gets a room and an access token per member, which the
 * Twilio Video stand-in (stubs/libs/java/com/twilio/video) reads. Replaces app.datingservice.example's call side.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class CallApi {
    static final int RING_SECONDS = 30;
    static final Map<String, JsonObject> calls = new LinkedHashMap<>();
    static final List<JsonObject> feedback = new ArrayList<>();

    static void register() {
        calls.clear();
        feedback.clear();
        route("GET api/chat/v3/call/chat-config", c -> {
            JsonObject u = c.me(), o = receiver(u, c.i("group_id", 0), c.i("receiver_id", 0));
            boolean muted = muted(u, o);
            return ok(obj("is_muted", muted, "status", muted ? "inactive" : "active", "title", "Call " + Store.str(o, "fname"),
                "subtitle", "Audio and video calls stay in the app; your number is not shared", "user_id", Store.id(o),
                "mystery_match_tooltip", null));
        });
        route("POST api/chat/v3/call/mute", c -> {
            JsonObject u = c.me(), o = receiver(u, c.i("group_id", 0), c.i("receiver_id", 0));
            JsonArray m = mutes(u);
            m.remove(new JsonPrimitive(Store.id(o)));
            if (Boolean.parseBoolean(c.s("is_mute"))) m.add(Store.id(o));
            return obj("success", true, "message", "ok");
        });
        route("POST api/chat/v3/call/start", c -> {
            JsonObject u = c.me(), o = receiver(u, c.i("group_id", 0), c.i("receiver_id", 0));
            if (credits(u) <= 0) return obj("success", false, "message", "credits_exhausted", "payload", null);
            if (muted(o, u) || muted(u, o)) return obj("success", false, "message", Store.str(o, "fname") + " is not taking calls", "payload", null);
            for (JsonObject k : calls.values())
                if (k.get("_live").getAsBoolean() && (involves(k, Store.id(o)) || involves(k, Store.id(u))))
                    return obj("success", false, "message", "On another call, try again later", "payload", null);
            String id = UUID.randomUUID().toString();
            JsonObject call = obj("call_id", id, "host_id", Store.id(u), "receiver_id", Store.id(o), "group_id", c.i("group_id", 0),
                "status", "ringing", "_live", true, "room_name", "chat-" + id, "source", "avChat");
            calls.put(id, call);
            JsonObject started = obj("host_id", Store.id(u), "receiver_id", Store.id(o), "call_id", id, "timer", String.valueOf(RING_SECONDS),
                "host_profile", MatchApi.profile(u, o), "source", "avChat", "call_route_chat", true, "subtitle", "is calling you");
            ChatApi.push(Store.id(o), "chat_call_started", obj("success", true, "message", "ok", "payload", started));
            return obj("success", true, "message", "ok", "payload", started);
        });
        route("POST api/chat/v3/call/accept", c -> {
            JsonObject u = c.me(), call = call(c, "ringing");
            if (call.get("receiver_id").getAsInt() != Store.id(u)) throw new Http(403, "Only the called member accepts a call");
            call.addProperty("status", "ongoing");
            int host = call.get("host_id").getAsInt();
            JsonObject h = store.users.get(host);
            h.addProperty("_call_credits", credits(h) - 1);
            ChatApi.push(host, "chat_call_accepted", obj("success", true, "message", "ok", "payload", accepted(call, h)));
            ChatApi.push(host, "call_credits", obj("success", true, "payload", obj("total_credit", credits(h))));
            if (credits(h) == 0)
                ChatApi.push(host, "call_credit_warning", obj("success", true, "payload", obj("warning_message", "This was your last call credit")));
            return obj("success", true, "message", "ok", "payload", accepted(call, u));
        });
        route("POST api/chat/v3/call/reject", c -> {
            JsonObject u = c.me(), call = call(c, "ringing");
            call.addProperty("status", Boolean.parseBoolean(c.s("auto_reject")) ? "missed" : "rejected");
            call.addProperty("_live", false);
            JsonObject r = obj("success", true, "payload", obj("call_id", call.get("call_id")));
            ChatApi.push(other(call, u), "chat_call_reject", r);
            return r;
        });
        route("POST api/chat/v3/call/end", c -> {
            JsonObject u = c.me(), call = call(c, "ongoing");
            call.addProperty("status", "ended");
            call.addProperty("_live", false);
            call.addProperty("is_reported", Boolean.parseBoolean(c.s("is_reported")));
            JsonObject r = obj("success", true, "payload", obj("host_id", call.get("host_id").getAsString()));
            ChatApi.push(other(call, u), "chat_call_end", r);
            return r;
        });
        route("POST api/report/v1/feedback", c -> {
            feedback.add(obj("from", Store.id(c.me()), "user_id", c.i("user_id", 0), "status", c.s("status"), "type", c.s("type"),
                "comment", c.s("comment", "")));
            return obj("success", true, "message", "Thank you for your feedback", "payload", null);
        });
    }

    /** The user's call credits: the free ones of the setting until a call is spent. */
    static int credits(JsonObject u) {
        return u.has("_call_credits") ? u.get("_call_credits").getAsInt() : Integer.getInteger("brivonex.freeCallCredits", 1);
    }

    /** The user config's call_credits (CallCredits). */
    static JsonObject config(JsonObject u) {
        int left = credits(u), free = Integer.getInteger("brivonex.freeCallCredits", 1);
        return obj("credit_type", "free", "total_credits", left, "credit_used", Math.max(0, free - left), "credit_hook", null);
    }

    /** The other member of an active chat with u (by group id, or by the receiver's id). */
    static JsonObject receiver(JsonObject u, int groupId, int receiverId) {
        JsonObject g = ChatApi.group(u, groupId);
        if (!"active".equals(Store.str(g, "status"))) throw new Http(403, "This conversation has ended");
        for (int id : Store.members(g)) if (id != Store.id(u) && (receiverId == 0 || receiverId == id)) return store.users.get(id);
        throw new Http(404, "No such member in this conversation");
    }

    static JsonArray mutes(JsonObject u) {
        if (!u.has("_call_mutes")) u.add("_call_mutes", new JsonArray());
        return u.getAsJsonArray("_call_mutes");
    }

    /** Whether u has muted calls from o. */
    static boolean muted(JsonObject u, JsonObject o) {
        return mutes(u).contains(new JsonPrimitive(Store.id(o)));
    }

    static boolean involves(JsonObject call, int id) {
        return call.get("host_id").getAsInt() == id || call.get("receiver_id").getAsInt() == id;
    }

    static int other(JsonObject call, JsonObject u) {
        return call.get("host_id").getAsInt() == Store.id(u) ? call.get("receiver_id").getAsInt() : call.get("host_id").getAsInt();
    }

    /** The named call of this user, in the given state; else 404 / 409. */
    static JsonObject call(Call c, String status) {
        JsonObject call = calls.get(c.s("call_id", ""));
        if (call == null || !involves(call, Store.id(c.me()))) throw new Http(404, "No such call");
        if (!status.equals(Store.str(call, "status"))) throw new Http(409, "This call is " + Store.str(call, "status"));
        return call;
    }

    /** AcceptCallPayload for one member: the room and that member's access token. */
    static JsonObject accepted(JsonObject call, JsonObject u) {
        String room = Store.str(call, "room_name");
        return obj("meeting_room_id", room, "room_name", room, "source", call.get("source"), "token", token(u, room), "call_id", call.get("call_id"));
    }

    /** A Twilio-style access token (a JWT without a signature: there is no Twilio account) with the video grant for the room. */
    static String token(JsonObject u, String room) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = obj("jti", UUID.randomUUID().toString(), "exp", System.currentTimeMillis() / 1000 + 3600,
            "grants", obj("identity", Store.str(u, "uuid"), "video", obj("room", room)));
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".";
    }
}
