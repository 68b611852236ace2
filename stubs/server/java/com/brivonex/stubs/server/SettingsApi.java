/*
 * Stand-in backend, part of stubs/server: appeals against a block (kept on the user; the status the app reads
 * becomes blocked_appealed) and the web pages of the app's www.* hosts (FAQ, terms, safety, trust, the side
 * menu's pages): a plain HTML page titled after its path.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

public final class SettingsApi {
    static void register() {
        route("POST api/user/v1/user-appeal", c -> {
            JsonObject u = c.me();
            if (!u.has("_appeals")) u.add("_appeals", new JsonArray());
            u.getAsJsonArray("_appeals").add(obj("comment", c.s("appeal_comment", ""), "for", c.s("appeal_for", "")));
            u.addProperty("_cafe_status", "blocked_appealed");
            return obj("success", true, "message", "Your appeal has been submitted", "tm_cafe", cafe(u));
        });
    }

    /** The user's cafe state as the config and the appeal answer send it. */
    static JsonObject cafe(JsonObject u) {
        return obj("status", u.has("_cafe_status") ? Store.str(u, "_cafe_status") : "not_applied");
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
