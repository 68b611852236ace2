/*
 * Stand-in for the older backend endpoints (ConstantsUrls, "*.php" on the app host) that the older screens an
 * ACTIVITY push opens by name call: boost (spark.php's nitro packages; a purchase is never confirmed) and favourites
 * (favorites.php: a user's favourites per category, kept on the user as "_favorites", and suggestions from a catalogue),
 * invite friends (referral.php: the referral pages, naming the user's code and count as the newer referral API keeps them),
 * and the stream list (stream.php: the live streams that users have started with "initiate"; no recordings are kept;
 * the same answer carries the audition state that the user's own broadcasts read).
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

final class LegacyScreensApi {
    /** Boost packages: days, price in INR, discount in percent. */
    static final int[][] NITRO = {{1, 99, 0}, {7, 399, 42}, {30, 999, 66}};

    static final String[] CATEGORIES = {"movies", "music", "books", "food", "others"};
    /** The favourites catalogue per category (same order as CATEGORIES): id, name. */
    static final String[][][] CATALOGUE = {
        {{"mv1", "Sholay"}, {"mv2", "Lagaan"}, {"mv3", "Dil Chahta Hai"}, {"mv4", "Inception"}},
        {{"mu1", "A. R. Rahman"}, {"mu2", "Coldplay"}, {"mu3", "Lata Mangeshkar"}},
        {{"bk1", "The God of Small Things"}, {"bk2", "Malgudi Days"}, {"bk3", "Harry Potter"}},
        {{"fd1", "Biryani"}, {"fd2", "Masala Dosa"}, {"fd3", "Pani Puri"}},
        {{"ot1", "Cricket"}, {"ot2", "Trekking"}, {"ot3", "Photography"}}};

    /** The live streams by their broadcaster's user id. */
    static JsonObject streams;

    static void register() {
        streams = new JsonObject();
        route("POST referral.php", c -> {
            if (!"show_referral_data".equals(c.s("action"))) throw new Http(400, "Unknown action");
            JsonObject u = c.me();
            int n = u.has("_referrals") ? u.get("_referrals").getAsInt() : 0;
            return obj("responseCode", 200, "referral_assets", arr(
                obj("title", "Invite your friends with your code " + PayApi.code(u), "type", "image", "image", cdn("referral/invite.png"), "thumbnail", ""),
                obj("title", n + (n == 1 ? " friend has" : " friends have") + " joined with your code", "type", "image", "image", cdn("referral/joined.png"), "thumbnail", "")));
        });
        route("GET favorites.php", LegacyScreensApi::favorites);
        route("GET stream.php", LegacyScreensApi::stream);
        route("POST stream.php", LegacyScreensApi::stream);
        route("POST favorites.php", LegacyScreensApi::favorites);
        route("POST spark.php", c -> {
            if (!"get_packages".equals(c.s("action")) || !"nitro".equals(c.s("type")))
                throw new Http(400, "Unknown action");
            c.me();
            JsonArray packages = new JsonArray();
            for (int[] p : NITRO)
                packages.add(obj("cta_text", "", "expiry_text", "", "google_sku", "nitro_" + p[0] + "d", "currency", "INR",
                    "price", String.valueOf(p[1]), "info_sub_text", "", "expiry_days", p[0], "metadata", obj("discount", p[2])));
            return obj("responseCode", 200, "nitro", obj("nitro_text", obj("title_text", "Boost your profile",
                "description_text", "Be seen first by the people you like", "info_sub_text", "Boosted profiles get more likes",
                "tnc_text", "Boost starts at once and lasts its days")), "nitro_packages", packages);
        });
    }

    /** favorites.php: get_likes (the user's own per category), suggestions (the catalogue less those), save_likes. */
    static Object favorites(Call c) {
        JsonObject u = c.me();
        if (!u.has("_favorites")) u.add("_favorites", new JsonObject());
        JsonObject mine = u.getAsJsonObject("_favorites");
        String action = c.s("action", "");
        if (action.equals("save_likes")) {
            JsonObject data = JsonParser.parseString(c.s("data", "{}")).getAsJsonObject();
            if (data.has("remove")) for (String id : data.getAsJsonObject("remove").keySet()) mine.remove(id);
            if (data.has("add")) for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("add").entrySet()) {
                JsonObject item = favourite(e.getKey(), e.getValue().getAsJsonObject());
                if (item == null) throw new Http(400, "Unknown favourite " + e.getKey());
                mine.add(e.getKey(), item);
            }
            return obj("responseCode", 200);
        }
        if (action.equals("suggestions")) {
            JsonObject out = new JsonObject();
            for (String cat : c.s("categories", "").split(",")) {
                int i = java.util.Arrays.asList(CATEGORIES).indexOf(cat);
                if (i < 0) continue;
                JsonArray list = new JsonArray();
                for (String[] f : CATALOGUE[i]) if (!mine.has(f[0])) list.add(obj("id", f[0], "name", f[1], "pic", cdn("favorites/" + f[0] + ".png")));
                out.add(cat, list);
            }
            return obj("responseCode", 200, "suggestions", out);
        }
        if (!action.equals("get_likes")) throw new Http(400, "Unknown action");
        JsonObject likes = new JsonObject();
        for (String cat : CATEGORIES) {
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : mine.entrySet())
                if (cat.equals(e.getValue().getAsJsonObject().get("cat").getAsString())) list.add(e.getValue());
            likes.add((cat.equals("others") ? "other" : cat) + "_favorites", list);
        }
        return obj("responseCode", 200, "likes", likes);
    }

    /** A catalogue item by id, or a user's own ("ugc…") with the name and category it is sent with. */
    static JsonObject favourite(String id, JsonObject sent) {
        for (int i = 0; i < CATALOGUE.length; i++)
            for (String[] f : CATALOGUE[i]) if (f[0].equals(id)) return obj("id", id, "name", f[1], "cat", CATEGORIES[i], "pic", cdn("favorites/" + id + ".png"));
        if (id.startsWith("ugc") && sent.has("name") && sent.has("cat")) return obj("id", id, "name", sent.get("name").getAsString(), "cat", sent.get("cat").getAsString(), "pic", "");
        return null;
    }

    /** stream.php: "initiate" starts the user's live stream; without an action, the live streams of others (no recordings). */
    static Object stream(Call c) {
        JsonObject u = c.me();
        String id = String.valueOf(Store.id(u));
        if ("initiate".equals(c.s("action"))) {
            JsonObject s = obj("stream_id", "s" + id, "room_id", "room" + id, "started_at", Store.now(), "hearts", 0, "viewers", 0,
                "user_data", obj("user_id", id, "name", Store.str(u, "fname"), "age", Store.age(u), "city", Store.str(u, "city"), "image", ""));
            streams.add(id, s);
            return obj("responseCode", 200, "stream_id", "s" + id, "room_id", "room" + id);
        }
        JsonArray live = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : streams.entrySet()) if (!e.getKey().equals(id)) live.add(e.getValue());
        // The list call of the user's own broadcasts (MyBroadcastsActivity) sends the same request as this one, so the
        // answer serves both: "data" for the stream list, "audition_flags" for the own list (no recordings, no auditions).
        return obj("responseCode", 200, "data", obj("live", live, "vod", new JsonArray()), "audition_flags", obj("audition_status", "none",
            "audition_action_cta", "Audition", "audition_action_msg", "Audition with your photos to start broadcasting"));
    }
}
