/*
 * Stand-in for the backend's moderation side: an operator sets a member's account status after a review, as
 * moderation does. "suspended" blocks the account (the app shows its notice and logs the member out); "non-authentic"
 * asks the member to build trust again (the app opens the trust builder, and a phone or email verified there makes
 * the account authentic again); "authentic" lifts either. It answers on loopback, like the rest of the stand-in.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.JsonObject;
import java.util.Set;

final class ModerationApi {
    static final Set<String> STATUSES = Set.of("authentic", "non-authentic", "suspended");

    static void register() {
        route("POST admin/v1/users/status", c -> {
            JsonObject u = store.user(c.s("user_id", ""));
            if (u == null || u.has("_deleted")) throw new Http(404, "No such member");
            if ("incomplete".equals(Store.str(u, "status"))) throw new Http(409, "The member has not finished registering");
            String status = c.s("status", "");
            if (!STATUSES.contains(status)) throw new Http(400, "The status must be one of " + STATUSES);
            u.addProperty("status", status);
            log("moderation: member " + Store.id(u) + " is now " + status);
            return obj("success", true, "user_id", Store.id(u), "status", status);
        });
    }
}
