/*
 * Stand-in backend, part of stubs/server: appeals against a block (kept on the user; the status the app reads
 * becomes blocked_appealed); the web pages of the app's www.* hosts (FAQ, terms, safety, trust, the side
 * menu's pages): a plain HTML page titled after its path; server-driven popups: an operator's request queues a
 * popup for a user, the user's socket gets each queued popup (app_generic_popup) when it connects, and the app's
 * ack (ack_app_generic_popup) drops it from the queue; a notice board that an operator posts for a user rides on the
 * user's config; the Select quiz's questions, stored answers and the compatibility that two users' answers give.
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
            // A member who has answered every question has played the quiz; the app sends an empty bio, which keeps the bio.
            if (u.has("select")) u.getAsJsonObject("select").addProperty("quiz_played", answers.size() == SELECT_QUIZ.length);
            if (!c.s("bio_text", "").isEmpty()) u.addProperty("bio_text", c.s("bio_text"));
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
    static final String[] QUIZ_CATEGORIES = {"Commitment", "Family", "Lifestyle", "Family", "Commitment"};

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

    /** The Select quiz's answers of a user ({"question id": "1" yes or "0" no}); a seed user has answered every question. */
    static JsonObject quizAnswers(JsonObject u) {
        if (u.has("_select_quiz")) return u.getAsJsonObject("_select_quiz");
        JsonObject a = new JsonObject();
        if (u.has("_seed")) for (int i = 1; i <= SELECT_QUIZ.length; i++) a.addProperty(String.valueOf(i), (Store.id(u) + i) % 3 == 0 ? "0" : "1");
        return a;
    }

    /**
     * GET api/v2/compatibility?signature=: the viewer's Select quiz answers against the other user's, question by question;
     * the score is the share of questions both answered alike, per category too. Locked (scores hidden) for a non-member.
     */
    static JsonObject compatibility(Call c) {
        JsonObject u = c.me(), o = MatchApi.other(c, c.s("signature")), mine = quizAnswers(u), theirs = quizAnswers(o);
        if (mine.size() < SELECT_QUIZ.length) throw new Http(400, "Play the Select quiz first");
        boolean locked = !u.has("select");
        JsonArray qs = new JsonArray(), cats = new JsonArray();
        java.util.Map<String, int[]> byCat = new java.util.LinkedHashMap<>();
        int same = 0;
        for (int i = 0; i < SELECT_QUIZ.length; i++) {
            String id = String.valueOf(i + 1), m = Store.str(mine, id), t = Store.str(theirs, id);
            int[] n = byCat.computeIfAbsent(QUIZ_CATEGORIES[i], k -> new int[2]);
            n[1]++;
            if (m.equals(t)) { same++; n[0]++; }
            qs.add(obj("quiz_id", 1, "question_id", i + 1, "question_text", SELECT_QUIZ[i], "category", QUIZ_CATEGORIES[i], "is_locked", locked,
                "my_answer_text", answer(m), "suggestion_answer_text", locked ? null : answer(t)));
        }
        for (java.util.Map.Entry<String, int[]> e : byCat.entrySet())
            cats.add(obj("category", e.getKey(), "score", 100.0 * e.getValue()[0] / e.getValue()[1], "icon", cdn("quiz/" + e.getKey() + ".png"), "is_locked", locked));
        int score = Math.round(100f * same / SELECT_QUIZ.length);
        String name = Store.str(o, "fname");
        return obj("success", true, "message", "ok", "total_score", score, "category_score", cats, "question_result", qs, "is_locked", locked,
            "display_text", "You and " + name + " answered " + same + " of " + SELECT_QUIZ.length + " questions alike",
            "action_text", "Join Select to see " + name + "'s answers", "level", score + "%", "common_string", "You and " + name + " are " + score + "% compatible",
            "compatibility_text", "Your compatibility with " + name);
    }

    static String answer(String optionId) {
        return "1".equals(optionId) ? "Yes" : "0".equals(optionId) ? "No" : null;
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
