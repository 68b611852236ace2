/*
 * Stand-in for the app's backend: its in-memory state (users, tokens, OTPs, likes, chats, payments). Keys
 * starting with "_" are server-only and never leave it (see pub). Replaces the real backend's database.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Set<String> likes = new HashSet<>(), hides = new HashSet<>();
    final List<JsonObject> sparks = new ArrayList<>();
    final Map<Integer, JsonObject> groups = new LinkedHashMap<>();
    final List<JsonObject> messages = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonObject> payments = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    int nextId = 1001, nextGroup = 1, nextPhoto = 1;

    Store() {
        Object[][] seed = {{"Asha", "F", "1997-03-14", "Mumbai", 64, "Designer"}, {"Meera", "F", "1995-08-02", "Pune", 62, "Doctor"},
            {"Riya", "F", "1999-11-21", "Delhi", 65, "Engineer"}, {"Arjun", "M", "1994-01-09", "Bengaluru", 70, "Architect"},
            {"Kabir", "M", "1996-06-30", "Mumbai", 72, "Chef"}, {"Dev", "M", "1998-12-05", "Delhi", 69, "Analyst"}};
        for (Object[] s : seed) {
            JsonObject u = newUser();
            u.addProperty("fname", (String) s[0]); u.addProperty("gender", (String) s[1]); u.addProperty("dob", (String) s[2]);
            u.addProperty("city_name", (String) s[3]); u.addProperty("height", (Integer) s[4]); u.addProperty("occupation", (String) s[5]);
            u.addProperty("designation", (String) s[5]); u.addProperty("bio_text", "Hi, I am " + s[0] + " from " + s[3] + ".");
            u.add("hashtags", arr("#travel", "#music", "#" + ((String) s[5]).toLowerCase(Locale.ROOT)));
            u.addProperty("birth_time", String.format("%02d:%02d AM", 1 + nextId % 12, nextId * 7 % 60)); u.addProperty("birth_city", Arrays.asList(ProfileApi.CITIES).indexOf((String) s[3]) + 1);
            u.addProperty("_seed", true);
            for (int i = 0; i < 2; i++) addPhoto(u, null);
            u.addProperty("status", "authentic");
        }
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    JsonObject newUser() {
        int id = nextId++;
        JsonObject u = obj("user_id", String.valueOf(id), "uuid", UUID.randomUUID().toString(), "status", "incomplete",
            "is_fb_connected", "N", "created_at", now(), "photos", new JsonArray(), "_photos", new JsonArray(), "_notify",
            obj("chat", true, "match", true, "likes", true, "promotions", true), "_referrals", 0, "_earned", 0);
        users.put(id, u);
        return u;
    }

    static int id(JsonObject u) { return u.get("user_id").getAsInt(); }

    JsonObject user(Object id) {
        try { return users.get(Integer.parseInt(String.valueOf(id))); } catch (NumberFormatException e) { return null; }
    }

    JsonObject byUuid(String uuid) {
        for (JsonObject u : users.values()) if (u.get("uuid").getAsString().equals(uuid)) return u;
        return null;
    }

    /** The user a profile signature/uuid/id in a request points at. */
    JsonObject target(String ref) {
        if (ref == null) return null;
        JsonObject u = byUuid(ref);
        return u != null ? u : user(ref.startsWith("s") ? ref.substring(1) : ref);
    }

    JsonObject byToken(String t) {
        Integer id = t == null ? null : tokens.get(t);
        JsonObject u = id == null ? null : users.get(id);
        return u == null || u.has("_deleted") ? null : u;
    }

    String issueToken(JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", "") + code(6);
        tokens.put(t, id(u));
        return t;
    }

    /** Stores a photo (uploaded bytes, or a generated picture for seed users) and returns its record. */
    JsonObject addPhoto(JsonObject u, byte[] bytes) {
        int pid = nextPhoto++;
        String path = "photo/" + id(u) + "/" + pid + ".png";
        if (bytes != null) images.put(path, bytes);
        JsonArray ps = u.getAsJsonArray("_photos");
        JsonObject p = obj("photo_id", pid, "url", cdn(path), "is_profile", ps.size() == 0 ? "yes" : "no",
            "status", "active", "under_moderation", false);
        ps.add(p);
        syncPhotos(u);
        return p;
    }

    void syncPhotos(JsonObject u) {
        JsonArray urls = new JsonArray();
        String pic = null;
        for (JsonElement e : u.getAsJsonArray("_photos")) {
            JsonObject p = e.getAsJsonObject();
            if ("yes".equals(p.get("is_profile").getAsString())) { pic = p.get("url").getAsString(); urls.add(pic); }
        }
        for (JsonElement e : u.getAsJsonArray("_photos"))
            if (!"yes".equals(e.getAsJsonObject().get("is_profile").getAsString())) urls.add(e.getAsJsonObject().get("url"));
        u.add("photos", urls);
        u.addProperty("profile_pic", pic == null && urls.size() > 0 ? urls.get(0).getAsString() : pic);
        u.addProperty("has_pictures", urls.size() > 0);
    }

    static int age(JsonObject u) {
        try { return Period.between(LocalDate.parse(u.get("dob").getAsString().substring(0, 10)), LocalDate.now()).getYears(); }
        catch (Exception e) { return 0; }
    }

    /** The user as others and the app see it: public keys only, plus computed ones. */
    JsonObject pub(JsonObject u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        String age = String.valueOf(age(u));
        o.addProperty("age", age);
        o.addProperty("name", (str(u, "fname") + " " + str(u, "lname")).trim());
        JsonElement h = u.get("height");
        o.add("user_data", obj("age", age, "city", str(u, "city_name"), "country", str(u, "country_name"),
            "height", h == null ? null : h.getAsString(), "designation", str(u, "designation"), "education", str(u, "education"),
            "income", str(u, "income"), "company_name", arr(str(u, "company_name")), "is_nri", u.has("is_nri") && u.get("is_nri").getAsBoolean(),
            "home_city", u.get("home_city")));
        if (u.has("institute_details")) o.getAsJsonObject("user_data").add("institute_details", u.get("institute_details"));
        // No "select" object: the app takes its presence as a Select membership, which nobody here can buy.
        o.addProperty("signature", "s" + id(u));
        return o;
    }

    static String str(JsonObject u, String k) {
        JsonElement e = u.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    boolean liked(int from, int to) { return likes.contains(from + ">" + to); }

    /** Group of two users, made on a mutual like or an accepted spark. */
    JsonObject matchGroup(JsonObject a, JsonObject b, String source) {
        for (JsonObject g : groups.values()) {
            List<Integer> m = members(g);
            if (m.contains(id(a)) && m.contains(id(b))) return g;
        }
        int gid = nextGroup++;
        JsonObject g = obj("group_id", gid, "author_id", id(a), "status", "active", "name", null, "password", null,
            "created_at", now(), "updated_at", now(), "is_read_receipts_activated", false, "type", source,
            "latest_message_id", null, "source", source, "_members", arr(id(a), id(b)));
        groups.put(gid, g);
        return g;
    }

    static List<Integer> members(JsonObject g) {
        List<Integer> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("_members")) l.add(e.getAsInt());
        return l;
    }

    JsonObject chatUser(JsonObject u) {
        return obj("user_id", id(u), "fname", str(u, "fname"), "profile_image_url", str(u, "profile_pic"),
            "status", u.has("_deleted") ? "deleted" : "active", "last_seen_at", str(u, "_last_seen").isEmpty() ? now() : str(u, "_last_seen"),
            "is_select", false, "uuid", str(u, "uuid"), "product_badge", null);
    }

    /** The group as the chat list reads it (Group with latest_message and users). */
    JsonObject groupView(JsonObject g) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : g.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        JsonArray us = new JsonArray();
        for (int id : members(g)) us.add(chatUser(users.get(id)));
        o.add("users", us);
        JsonObject last = null;
        for (JsonObject m : messages) if (m.get("group_id").getAsInt() == g.get("group_id").getAsInt()) last = m;
        o.add("latest_message", last == null ? JsonNull.INSTANCE : msgView(last));
        // Local list flags: a match without messages waits in the match queue, hidden from the chat list.
        o.add("is_hidden", json(last == null));
        o.add("c_is_liked", json(last != null));
        o.add("is_blocked", json(false));
        o.add("matched_at", g.get("created_at"));
        o.add("last_sent_at", last == null ? JsonNull.INSTANCE : last.get("sent_at"));
        return o;
    }

    static JsonObject msgView(JsonObject m) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue());
        return o;
    }
}
