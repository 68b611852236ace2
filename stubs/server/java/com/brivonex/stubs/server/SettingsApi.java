/*
 * Stand-in backend, part of stubs/server: appeals against a block (kept on the user; the status the app reads
 * becomes blocked_appealed); the web pages of the app's www.* hosts (FAQ, terms, safety, trust, the side
 * menu's pages): a plain HTML page titled after its path; server-driven popups: an operator's request queues a
 * popup for a user, the user's socket gets each queued popup (app_generic_popup) when it connects, and the app's
 * ack (ack_app_generic_popup) drops it from the queue; a notice board that an operator posts for a user rides on the
 * user's config; the Select quiz's questions and stored answers.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import io.socket.socketio.server.SocketIoSocket;
import java.util.Iterator;

public final class SettingsApi {
    static void register() {
        route("POST api/user/v1/user-appeal", c -> {
            JsonObject u = c.me();
            if (!u.has("_appeals")) u.add("_appeals", new JsonArray());
            u.getAsJsonArray("_appeals").add(obj("comment", c.s("appeal_comment", ""), "for", c.s("appeal_for", "")));
            u.addProperty("_cafe_status", "blocked_appealed");
            return obj("success", true, "message", "Your appeal has been submitted", "tm_cafe", cafe(u));
        });
        // The Select quiz: its questions with the user's stored answers; a submission keeps the answers ({"question id":
        // "option id"}, as a JSON string) and the bio.
        route("GET api/quiz/v1/select", c -> {
            JsonObject u = c.me(), answers = u.has("_select_quiz") ? u.getAsJsonObject("_select_quiz") : new JsonObject();
            JsonArray qs = new JsonArray();
            for (int i = 0; i < SELECT_QUIZ.length; i++) {
                String id = String.valueOf(i + 1);
                qs.add(obj("question_id", id, "question_text", SELECT_QUIZ[i], "selected_option_id", answers.has(id) ? Store.str(answers, id) : null));
            }
            return obj("success", true, "message", "ok", "payload", obj("quiz_id", "select", "questions", qs, "total_completed_questions", answers.size()));
        });
        route("POST api/quiz/v1/select", c -> {
            JsonObject u = c.me();
            JsonObject answers = JsonParser.parseString(c.s("answers", "{}")).getAsJsonObject();
            for (String k : answers.keySet()) if (Integer.parseInt(k) < 1 || Integer.parseInt(k) > SELECT_QUIZ.length) throw new Http(400, "No such question " + k);
            u.add("_select_quiz", answers);
            if (c.s("bio_text") != null) u.addProperty("bio_text", c.s("bio_text"));
            return obj("success", true, "message", "Your answers are saved");
        });
        // An operator's request: {"user_id": 7, "notice_board": {"title": ..., "message": ..., "button": ..., "action": "dismiss"}};
        // the user's config carries the notice (with its toolbar flags) from then on.
        route("POST api/operator/v1/notice", c -> {
            JsonObject u = store.users.get(c.i("user_id", -1));
            if (u == null || !c.body.has("notice_board")) throw new Http(400, "user_id and notice_board are required");
            u.add("_notice", c.body.getAsJsonObject("notice_board"));
            return obj("success", true, "message", "Notice posted");
        });
    }

    /** Hooks the popups onto the socket.io namespace that ChatApi serves (after it has started). */
    static void socket() {
        ChatApi.ns.on("connection", a -> {
            SocketIoSocket s = (SocketIoSocket) a[0];
            Object auth = s.getConnectData();
            JsonObject u;
            synchronized (store) {
                JsonObject data = auth == null ? new JsonObject() : JsonParser.parseString(auth.toString()).getAsJsonObject();
                u = store.byToken(data.has("token") ? data.get("token").getAsString() : null);
                if (u == null) return;
                for (JsonElement p : popups(u)) s.send("app_generic_popup", ChatApi.json(p.getAsJsonObject()));
            }
            s.on("ack_app_generic_popup", args -> {
                JsonObject d = ChatApi.parse(args);
                String id = d.has("user_campaign_id") ? Store.str(d, "user_campaign_id") : Store.str(d, "userCampaignId");
                synchronized (store) {
                    for (Iterator<JsonElement> it = popups(u).iterator(); it.hasNext(); )
                        if (Store.str(it.next().getAsJsonObject(), "user_campaign_id").equals(id)) it.remove();
                }
                log("socket ack_app_generic_popup from " + Store.id(u) + ": campaign " + id);
                ChatApi.ack(args, obj("success", true, "message", "ok"));
            });
        });
        // An operator's request: {"user_id": 7, "popup": {"popup_style": {...}, "generic_popup_payload": {...}}}.
        route("POST api/operator/v1/popup", c -> {
            JsonObject u = store.users.get(c.i("user_id", -1));
            if (u == null || !c.body.has("popup")) throw new Http(400, "user_id and popup are required");
            JsonObject p = c.body.getAsJsonObject("popup").deepCopy();
            p.addProperty("user_campaign_id", ++campaigns);
            p.addProperty("user_id", Store.id(u));
            if (!p.has("success")) p.addProperty("success", true);
            popups(u).add(obj("success", true, "payload", p, "user_campaign_id", campaigns));
            return obj("success", true, "message", "Popup queued", "user_campaign_id", campaigns);
        });
    }

    static final String[] SELECT_QUIZ = {"Are you looking for a long-term relationship?", "Do you want children some day?",
        "Would you move cities for your partner?", "Is family approval important to you?", "Do you see yourself married in three years?"};

    private static int campaigns;

    /** The popups queued for the user and not yet acknowledged, each as the socket event carries it. */
    static JsonArray popups(JsonObject u) {
        if (!u.has("_popups")) u.add("_popups", new JsonArray());
        return u.getAsJsonArray("_popups");
    }

    /** The subscription states in which a subscription runs (and can be cancelled or rewarded). */
    static final java.util.Set<String> LIVE = java.util.Set.of("Active", "started", "in_process");

    /** The user's subscription as the app reads it (null without one; only test code gives a user one, see subscribe). */
    static JsonObject subscription(JsonObject u) {
        return u.has("_subscription") ? u.getAsJsonObject("_subscription") : null;
    }

    /**
     * For test code only (no route leads here; the billing stand-in confirms no payment): gives the user with that mobile
     * number a running monthly subscription to the named package.
     */
    public static void subscribe(String mobile, String packageType) {
        JsonObject u = user(mobile);
        synchronized (store) {
            u.add("_subscription", obj("currency", "rupee", "expired_at", null, "package_id", 1, "package_type", packageType,
                "payment_gateway", "google_play", "plan_detail", "499/month", "recurring_transaction_id", "test-" + Store.id(u),
                "renew_at", "2027-01-17T00:00:00.000Z", "start_date", "2026-12-17T00:00:00.000Z", "subscription_end_at", null,
                "subscription_state", "started", "upsell_package", ""));
        }
    }

    /** The user's cafe state as the config and the appeal answer send it. */
    static JsonObject cafe(JsonObject u) {
        return CafeApi.tmCafe(u);
    }

    /** GET on any path of a www.* host: a page whose heading names the path ("terms" gives "Terms"). */
    static Object page(Call c) {
        String name = c.path.isEmpty() ? "BrivoNex" : c.path.substring(c.path.lastIndexOf('/') + 1).replace('-', ' ');
        name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        return "<!DOCTYPE html><html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>";
    }

    /**
     * For test code only (no route leads here): the stand-in's live record of the user with that mobile number, which a
     * test reads, or on which it sets a paid state (a billing stand-in never does).
     */
    public static JsonObject user(String mobile) {
        synchronized (store) {
            for (JsonObject u : store.users.values()) if (Store.str(u, "phone_number").endsWith(mobile)) return u;
        }
        throw new IllegalArgumentException("no user " + mobile);
    }
}
