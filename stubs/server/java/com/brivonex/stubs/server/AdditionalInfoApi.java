/*
 * Stand-in backend, part of stubs/server: the additional-info questions of the own profile (lifestyle questions,
 * each with its options) and the user's answers, kept on the user (question id -> option id). The profile carries
 * the questions as "additional_info", each with the user's answer ("user_response", "user_option" = the option's
 * text); an answer returns the list again as "additional_data".
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

final class AdditionalInfoApi {
    /** Each question: its text, then its options (option ids count from 1). */
    static final String[][] QUESTIONS = {
        {"Do you drink?", "Never", "Socially", "Often"},
        {"Do you smoke?", "Never", "Sometimes", "Regularly"},
        {"Do you work out?", "Never", "Sometimes", "Every day"},
    };

    static void register() {
        route("POST api/user/additional-info/v1/answer", c -> {
            int q = c.i("question_id", 0), o = c.i("option_id", 0);
            if (q < 1 || q > QUESTIONS.length || o < 1 || o >= QUESTIONS[q - 1].length) throw new Http(400, "Please choose an option");
            JsonObject u = c.me();
            if (!u.has("_additional_info")) u.add("_additional_info", new JsonObject());
            u.getAsJsonObject("_additional_info").addProperty(String.valueOf(q), o);
            return obj("success", true, "message", "Answer saved", "additional_data", of(u));
        });
    }

    /** The questions with the user's answers, as the profile carries them. */
    static JsonArray of(JsonObject u) {
        JsonObject answers = u.has("_additional_info") ? u.getAsJsonObject("_additional_info") : new JsonObject();
        JsonArray list = new JsonArray();
        for (int q = 1; q <= QUESTIONS.length; q++) {
            JsonArray options = new JsonArray();
            for (int o = 1; o < QUESTIONS[q - 1].length; o++) options.add(obj("option_id", String.valueOf(o), "text", QUESTIONS[q - 1][o]));
            JsonElement a = answers.get(String.valueOf(q));
            list.add(obj("question_id", q, "text", QUESTIONS[q - 1][0], "description", "", "icon", cdn("additional-info/" + q + ".png"),
                "options", options, "user_response", a != null, "user_option", a == null ? null : QUESTIONS[q - 1][a.getAsInt()]));
        }
        return list;
    }
}
