/*
 * Stand-in for the app's backend: chat groups, messages, stickers, ice-breakers, unmatch, in-chat quizzes,
 * and the socket.io (EIO 4) events of SocketService (new_message, message_delivered, message_seen,
 * missed_messages, typing). Read receipts need paid credits: they are refused (calls: CallApi). Replaces the
 * chat service at chat.example and its REST side.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.*;
import java.util.*;
import org.json.JSONObject;

final class ChatApi {
    static SocketIoNamespace ns;
    static final String[] ICE = {"spark:What made you smile today?", "spark:Coffee or tea?", "match:What is your ideal weekend?",
        "match:Mountains or beaches?", "conversation:What are you reading lately?", "conversation:Best trip you have taken?"};
    static final String[][] QUIZ = {{"Travel", "Beach or hills?:Beach:Hills", "Plan or wander?:Plan:Wander"},
        {"Food", "Sweet or spicy?:Sweet:Spicy", "Cook or order in?:Cook:Order in"}};

    static void register() {
        route("GET api/chat/v3/groups", c -> {
            JsonObject u = c.me();
            String since = c.s("timestamp", "");
            int limit = c.i("limit", 100);
            JsonArray l = new JsonArray();
            for (JsonObject g : store.groups.values())
                if (l.size() < limit && Store.members(g).contains(Store.id(u)) && Store.str(g, "updated_at").compareTo(since) > 0)
                    l.add(store.groupView(g));
            return obj("success", true, "message", "ok", "displayMessage", null, "payload", l);
        });
        route("GET api/chat/v3/groups/inactive", c -> {
            JsonArray ids = new JsonArray();
            for (JsonObject g : store.groups.values())
                if (Store.members(g).contains(Store.id(c.me())) && !"active".equals(Store.str(g, "status"))) ids.add(g.get("group_id"));
            return obj("success", true, "message", "ok", "payload", ids);
        });
        route("POST api/chat/v3/groups/matches/filters", c -> {
            JsonArray l = new JsonArray();
            for (JsonObject g : store.groups.values())
                if (Store.members(g).contains(Store.id(c.me())) && "active".equals(Store.str(g, "status"))) l.add(store.groupView(g));
            return obj("success", true, "message", "ok", "payload", obj("groups", l, "matches", l, "filters", new JsonArray()));
        });
        route("GET api/chat/v3/messages", c -> {
            JsonObject g = group(c.me(), c.i("group_id", 0));
            String since = c.s("last_seen_at", "");
            JsonArray l = new JsonArray();
            for (JsonObject m : store.messages)
                if (m.get("group_id").getAsInt() == g.get("group_id").getAsInt() && Store.str(m, "created_at").compareTo(since) > 0)
                    l.add(Store.msgView(m));
            return obj("success", true, "message", "ok", "displayMessage", null, "payload", l);
        });
        route("POST api/chat/v3/messages", c -> {
            JsonObject m = c.body.deepCopy();
            if (c.file != null) {
                JsonObject p = store.addPhoto(c.me(), c.file);
                c.me().getAsJsonArray("_photos").remove(c.me().getAsJsonArray("_photos").size() - 1);
                store.syncPhotos(c.me());
                m.addProperty("content_url", p.get("url").getAsString());
            }
            return obj("success", true, "message", "ok", "error", null, "payload", send(c.me(), m));
        });
        route("GET api/misc/v1/stickers", c -> {
            JsonArray cats = new JsonArray();
            String[] names = {"Love", "Fun"};
            for (int i = 0; i < names.length; i++) {
                JsonArray st = new JsonArray();
                for (int j = 1; j <= 4; j++) st.add(obj("id", i * 10 + j, "name", names[i] + " " + j, "icon_url", cdn("sticker/" + (i * 10 + j) + ".png")));
                cats.add(obj("category_id", i + 1, "category_name", names[i], "gender", null, "icon_url", cdn("sticker/c" + (i + 1) + ".png"), "stickers_data", st));
            }
            return obj("success", true, "displayMessage", "", "message", "ok", "payload", cats);
        });
        route("GET api/misc/v1/ice-breaker", c -> {
            JsonObject cat = obj("spark", new JsonArray(), "match", new JsonArray(), "conversation", new JsonArray());
            for (int i = 0; i < ICE.length; i++) {
                String[] p = ICE[i].split(":", 2);
                cat.getAsJsonArray(p[0]).add(obj("id", i + 1, "name", p[1], "category", p[0]));
            }
            return ok(cat);
        });
        route("POST api/conversation-addon/unmatch-reason/v1", c -> {
            JsonObject u = c.me(), o = matchUser(u, c.i("match_id", 0)), g = null;
            for (JsonObject x : store.groups.values()) if (o != null && Store.members(x).contains(Store.id(u)) && Store.members(x).contains(Store.id(o))) g = x;
            if (g == null) throw new Http(404, "No such conversation");
            g.addProperty("status", "inactive");
            g.addProperty("updated_at", Store.now());
            g.addProperty("_unmatch_reason", c.s("reason", ""));
            for (int id : Store.members(g)) if (id != Store.id(u)) store.hides.add(Store.id(u) + ">" + id);
            return obj("success", true, "message", "Unmatched");
        });
        route("GET api/chat/v3/config", c -> ok(obj("allow_photo_in_chat", true, "read_receipts", obj("enabled", false))));
        route("POST api/packages/v2/credits/activate-read-receipts", c -> { throw new Http(402, "You have no read-receipt credits"); });
        route("GET api/quiz/v1/list", c -> {
            JsonObject u = c.me(), o = matchUser(u, c.i("match_id", 0));
            JsonArray l = new JsonArray();
            for (int q = 0; q < QUIZ.length; q++) l.add(quiz(q, u, o));
            return obj("success", true, "message", "ok", "payload", l);
        });
        route("GET api/quiz/v1/data", c -> quizData(c, c.i("quiz_id", 0), c.i("match_id", 0)));
        route("POST api/quiz/v1/data", c -> {
            JsonObject u = c.me();
            int q = c.i("quiz_id", 0);
            if (q < 1 || q > QUIZ.length) throw new Http(404, "No such quiz");
            JsonObject ans = u.has("_quiz") ? u.getAsJsonObject("_quiz") : new JsonObject();
            for (JsonElement e : c.body.getAsJsonArray("quiz_data"))
                ans.add(e.getAsJsonObject().get("question_id").getAsString(), e.getAsJsonObject().get("option_id"));
            u.add("_quiz", ans);
            return quizData(c, q, c.i("match_id", 0));
        });
    }

    static JsonObject group(JsonObject u, int gid) {
        JsonObject g = store.groups.get(gid);
        if (g == null || !Store.members(g).contains(Store.id(u))) throw new Http(404, "No such conversation");
        return g;
    }

    /** match_id is the other user's id or the group id; null when absent. */
    static JsonObject matchUser(JsonObject u, int matchId) {
        JsonObject g = store.groups.get(matchId);
        if (g != null && Store.members(g).contains(Store.id(u)))
            for (int id : Store.members(g)) if (id != Store.id(u)) return store.users.get(id);
        return matchId == Store.id(u) ? null : store.users.get(matchId);
    }

    static boolean played(JsonObject u, int q) {
        return u != null && u.has("_quiz") && u.getAsJsonObject("_quiz").has(q + "01");
    }

    static JsonObject quiz(int q, JsonObject u, JsonObject o) {
        JsonObject r = obj("quiz_id", q + 1, "name", QUIZ[q][0], "description", (QUIZ[q].length - 1) + " questions", "image",
            cdn("quiz/" + (q + 1) + ".png"), "banner", null, "type", "text", "is_sponsored", "false",
            "has_user_played", played(u, q + 1), "rank", q + 1, "has_match_played", played(o, q + 1));
        if (o != null) r.addProperty("match_id", Store.id(o));
        return r;
    }

    static JsonObject quizData(Call c, int q, int matchId) {
        if (q < 1 || q > QUIZ.length) throw new Http(404, "No such quiz");
        JsonObject u = c.me(), o = matchUser(u, matchId);
        JsonArray qs = new JsonArray();
        for (int i = 1; i < QUIZ[q - 1].length; i++) {
            String[] p = QUIZ[q - 1][i].split(":");
            int qid = q * 100 + i;
            JsonArray opts = new JsonArray();
            for (int k = 1; k < p.length; k++) opts.add(obj("question_id", qid, "option_id", qid + "_" + k, "option_text", p[k], "image", null));
            qs.add(obj("question_id", qid, "quiz_id", String.valueOf(q), "text", p[0], "image", null, "type", "text", "options", opts,
                "user_response", obj("option_id", answer(u, qid)), "match_response", obj("option_id", answer(o, qid))));
        }
        return obj("success", true, "message", "ok", "payload", obj("quiz_data", quiz(q - 1, u, o), "questions_data", qs));
    }

    static JsonElement answer(JsonObject u, int qid) {
        return u == null || !u.has("_quiz") || !u.getAsJsonObject("_quiz").has(String.valueOf(qid)) ? JsonNull.INSTANCE
            : u.getAsJsonObject("_quiz").get(String.valueOf(qid));
    }

    /** Stores a message from u (Message JSON in either naming), pushes new_message to the other members. */
    static JsonObject send(JsonObject u, JsonObject in) {
        JsonObject g = group(u, in.has("group_id") ? in.get("group_id").getAsInt() : in.has("groupId") ? in.get("groupId").getAsInt() : 0);
        if (!"active".equals(Store.str(g, "status"))) throw new Http(403, "This conversation has ended");
        String id = in.has("message_id") ? in.get("message_id").getAsString() : in.has("_id") ? in.get("_id").getAsString() : UUID.randomUUID().toString();
        for (JsonObject m : store.messages) if (Store.str(m, "message_id").equals(id)) return Store.msgView(m);
        String now = Store.now(), type = field(in, "content_type", "TEXT");
        JsonObject m = obj("message_id", id, "group_id", g.get("group_id"), "sender_id", Store.id(u), "content", field(in, "content", null),
            "content_type", type, "content_url", field(in, "content_url", null), "sent_at", field(in, "sent_at", now), "created_at", now,
            "updated_at", now, "status", "sent", "reply_to_id", in.get("reply_to_id"), "delivered_at", null, "seen_at", null,
            "quiz_id", in.get("quiz_id"), "call_id", null, "isSenderFirstMessage", false);
        if ((m.get("content").isJsonNull() || Store.str(m, "content").isBlank()) && m.get("content_url").isJsonNull())
            throw new Http(400, "Empty message");
        store.messages.add(m);
        g.addProperty("latest_message_id", id);
        g.addProperty("updated_at", now);
        JsonObject view = Store.msgView(m);
        for (int other : Store.members(g)) if (other != Store.id(u)) push(other, "new_message", obj("success", true, "message", "ok", "payload", view));
        return view;
    }

    static String field(JsonObject in, String k, String def) {
        JsonElement e = in.has(k) ? in.get(k) : in.get(camel(k));
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static void push(int userId, String event, JsonObject data) {
        if (ns != null) ns.broadcast("u" + userId, event, json(data));
    }

    /** socket.io-server sends org.json values; Android's org.json has a checked JSONException. */
    static JSONObject json(JsonObject o) {
        try {
            return new JSONObject(GSON.toJson(alias(o)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject parse(Object[] args) {
        return args.length > 0 && args[0] != null && !(args[0] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback)
            ? JsonParser.parseString(args[0].toString()).getAsJsonObject() : new JsonObject();
    }

    static void ack(Object[] args, JsonObject r) {
        if (args.length > 0 && args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback)
            ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1]).sendAcknowledgement(json(r));
    }

    interface Event { JsonObject on(JsonObject u, JsonObject data); }

    /** socket.io on the "/" namespace: the handshake auth {"token":...} names the user; each user has room "u<id>". */
    static void socket(EngineIoServer eio, Store st) {
        ns = new SocketIoServer(eio).namespace("/");
        ns.on("connection", a -> {
            SocketIoSocket s = (SocketIoSocket) a[0];
            Object auth = s.getConnectData();
            JsonObject u;
            synchronized (st) { u = st.byToken(auth == null ? null : JsonParser.parseString(auth.toString()).getAsJsonObject().has("token")
                ? JsonParser.parseString(auth.toString()).getAsJsonObject().get("token").getAsString() : null); }
            if (u == null) { log("socket refused: no valid token"); s.disconnect(true); return; }
            s.joinRoom("u" + Store.id(u));
            log("socket connected: user " + Store.id(u));
            Map<String, Event> ev = new LinkedHashMap<>();
            ev.put("new_message", (me, d) -> obj("success", true, "message", "ok", "error", null, "payload", send(me, d)));
            ev.put("message_delivered", (me, d) -> mark(me, d, "delivered_at", "message_delivered"));
            ev.put("message_seen", (me, d) -> mark(me, d, "seen_at", "message_seen"));
            ev.put("missed_messages", (me, d) -> {
                JsonObject g = group(me, d.get("group_id").getAsInt());
                JsonArray l = new JsonArray();
                for (JsonObject m : st.messages)
                    if (m.get("group_id").equals(g.get("group_id")) && m.get("sender_id").getAsInt() != Store.id(me) && m.get("delivered_at").isJsonNull())
                        l.add(Store.msgView(m));
                return obj("success", true, "message", "ok", "payload", l);
            });
            ev.put("typing", (me, d) -> {
                JsonObject g = group(me, d.get("group_id").getAsInt());
                JsonObject t = obj("user_id", Store.id(me), "group_id", g.get("group_id"), "last_typed_at", Store.now());
                for (int o : Store.members(g)) if (o != Store.id(me)) push(o, "typing", obj("success", true, "payload", t));
                return obj("success", true);
            });
            ev.forEach((name, h) -> s.on(name, args -> {
                JsonObject r;
                try { synchronized (st) { r = h.on(u, parse(args)); } }
                catch (Http e) { r = err(e.getMessage()); }
                catch (Exception e) { r = err(String.valueOf(e)); }
                log("socket " + name + " from " + Store.id(u) + " -> " + r.get("success"));
                ack(args, r);
            }));
            s.on("disconnect", x -> { synchronized (st) { u.addProperty("_last_seen", Store.now()); } });
        });
    }

    /** Sets delivered_at / seen_at on messages the user received (seen: all up to the named one) and tells the sender. */
    static JsonObject mark(JsonObject me, JsonObject d, String field, String event) {
        String id = field(d, "message_id", "");
        JsonObject hit = null;
        for (JsonObject m : store.messages) if (Store.str(m, "message_id").equals(id)) hit = m;
        if (hit == null) throw new Http(404, "No such message");
        group(me, hit.get("group_id").getAsInt());
        String now = Store.now();
        for (JsonObject m : store.messages) {
            if (m.get("group_id").equals(hit.get("group_id")) && m.get("sender_id").getAsInt() != Store.id(me) && m.get(field).isJsonNull()) {
                m.addProperty(field, now);
                if (field.equals("seen_at") && m.get("delivered_at").isJsonNull()) m.addProperty("delivered_at", now);
                m.addProperty("status", field.equals("seen_at") ? "seen" : "delivered");
                push(m.get("sender_id").getAsInt(), event, obj("success", true, "message", "ok", "payload", Store.msgView(m)));
            }
            if (m == hit) break;
        }
        return obj("success", true, "message", "ok");
    }
}
