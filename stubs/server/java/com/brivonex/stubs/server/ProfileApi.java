/*
 * Stand-in for the app's backend: own profile (fetch, register, update, gender, photos, selfie / photo-id),
 * lookup data (meta, hashtags, cities), user config, Me page, preferences, stealth / pause, notification
 * settings, account delete, feedback, and the CDN that serves stored photos. Identity checks (selfie,
 * photo id) stay "under review": nothing here can verify a face or a document.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.*;

final class ProfileApi {
    static final Set<String> LOCKED = Set.of("user_id", "uuid", "status", "api_token", "photos", "profile_pic", "has_pictures",
        "phone_number", "email", "created_at", "signature", "select", "user_data", "age");
    static final String[] CITIES = {"Mumbai", "Delhi", "Bengaluru", "Pune", "Hyderabad", "Chennai", "Kolkata", "Ahmedabad", "Jaipur", "Lucknow",
        "Dubai", "Abu Dhabi", "London"};
    /** The countries of the cities (code, name): the first ten are in India; an Indian living in a city abroad may be an NRI. */
    static final String[][] COUNTRIES = {{"IN", "India"}, {"AE", "United Arab Emirates"}, {"AE", "United Arab Emirates"}, {"GB", "United Kingdom"}};

    static String[] country(int city) {
        return COUNTRIES[Math.max(0, city - 9)];
    }

    /** The country with that code or name (either case); India for one that has no cities here. */
    static String[] country(String codeOrName) {
        for (String[] cc : COUNTRIES) if (cc[0].equalsIgnoreCase(codeOrName) || cc[1].equalsIgnoreCase(codeOrName)) return cc;
        return COUNTRIES[0];
    }
    static final String[] DESIGNATIONS = {"Engineer", "Doctor", "Designer", "Teacher", "Lawyer", "Entrepreneur", "Analyst", "Student", "Manager", "Consultant"};
    static final int[][] INCOMES = {{0, 5}, {5, 10}, {10, 20}, {20, 50}, {50, 100}};
    /** The degree groups and their subjects; the subjects are numbered from 1 across the groups. */
    static final String[][] DEGREE_GROUPS = {{"high_school", "12th"}, {"bachelors", "B.Tech", "B.Com", "B.Sc", "BA"}, {"masters", "M.Tech", "MBA", "M.Sc"},
        {"phd", "PhD"}, {"others", "Diploma"}};
    static final String[] TAGS = {"#travel", "#music", "#foodie", "#fitness", "#movies", "#books", "#dogs", "#art", "#coffee", "#gaming"};

    static void register() {
        route("GET api/user/user/v1/profile", c -> AuthApi.user(c.me(), c.token()));
        route("POST api/user/user/v1/profile", c -> { merge(c.me(), c.body); return obj("success", true, "message", "Profile updated"); });
        route("POST api/user/user/v1/gender", c -> {
            String g = c.s("gender", "").toUpperCase(Locale.ROOT);
            if (!g.startsWith("M") && !g.startsWith("F")) throw new Http(400, "Please choose a gender");
            c.me().addProperty("gender", g.substring(0, 1));
            return obj("success", true, "message", "Gender saved");
        });
        Handler reg = c -> {
            JsonObject u = c.me();
            merge(u, c.body);
            List<String> missing = new ArrayList<>();
            for (String k : new String[]{"fname", "gender", "dob"}) if (Store.str(u, k).isEmpty()) missing.add(k);
            if (!missing.isEmpty()) throw new Http(400, "Missing " + String.join(", ", missing));
            if (Store.age(u) < 18) {
                c.status = 403;
                String m = "You must be 18 or older to use BrivoNex";
                return obj("success", false, "message", m, "error", m, "type", "under_age", "title", "Your account is blocked", "subtitle", m,
                    "cta_title", "Appeal", "cta_visibility", true, "uuid", Store.str(u, "uuid"));
            }
            u.addProperty("status", "authentic");
            MatchApi.seedLikes(u);
            JsonObject out = AuthApi.user(u, c.token());
            // The notice the app keeps for the photo step (shown when a photo is skipped).
            out.add("notice", obj("header", "Add a photo", "title", "Profiles with a photo get more matches", "button", "Add photo",
                "cancellable_button_text", "Skip for now", "image_url", cdn("notice/photo.png")));
            return out;
        };
        route("POST api/user/registration/v1/register", reg);
        route("POST api/v2/user/register", reg);
        route("GET api/meta/v1/lookup", c -> meta());
        route("GET api/meta/v1/hashtags", c -> hashtags());
        // The older static data (StaticData): the hashtags' names, the popular ones, and the words refused in profile texts.
        route("GET api/v1/hashtags", c -> obj("all_hashtags", arr((Object[]) TAGS), "popular_hastags", arr((Object[]) Arrays.copyOf(TAGS, 5)),
            "badwords", arr("idiot", "stupid")));
        Handler cities = c -> {
            // The cities of the country asked for; the popular ones are its first four.
            String q = c.s("search_text", "").toLowerCase(Locale.ROOT), want = country(c.s("country_name", ""))[1];
            JsonArray all = new JsonArray(), pop = new JsonArray();
            for (int i = 0; i < CITIES.length; i++) {
                if (!country(i)[1].equals(want)) continue;
                JsonObject city = obj("city_id", i + 1, "id", i + 1, "name", CITIES[i], "city_name", CITIES[i], "display_text", CITIES[i], "state", "", "country_name", want, "can_consider_nri", i >= 10);
                if (CITIES[i].toLowerCase(Locale.ROOT).contains(q)) all.add(city);
                if (pop.size() < 4) pop.add(city);
            }
            return obj("success", true, "all", all, "cities", all, "popular_cities", pop);
        };
        route("GET api/meta/v1/cities", cities);
        route("GET api/v1/cities", cities);
        Handler upload = c -> {
            JsonObject u = c.me();
            if (c.file == null || c.file.length == 0) throw new Http(400, "No photo received");
            int replace = c.i("photo_id", 0);
            JsonObject p = store.addPhoto(u, c.file);
            if (replace > 0) removePhoto(u, replace);
            if ("true".equals(c.s("set_as_profile"))) makeProfile(u, p.get("photo_id").getAsInt());
            return photos(u);
        };
        route("POST api/user/v1/upload-photo", upload);
        route("GET api/user/v1/photos", c -> photos(c.me()));
        route("POST api/user/v1/delete-photo", c -> { removePhoto(c.me(), c.i("photo_id", c.i("id", 0))); return photos(c.me()); });
        route("POST api/user/v1/make-profile-picture", c -> { makeProfile(c.me(), c.i("photo_id", c.i("id", 0))); return photos(c.me()); });
        route("POST api/user/v1/selfie-verification", c -> review(c, "_selfie"));
        route("POST api/v1/trustbuilder/photo-id", c -> review(c, "_photo_id"));
        route("GET api/user/trustscore/v2", c -> trustBuilder(c.me()));
        Handler config = c -> config(c);
        route("GET api/v1/config", config);
        route("POST api/v1/config", config);
        route("GET api/user/v2/me", c -> me(c.me()));
        route("GET api/user/preference/v1/preferences", c -> prefs(c.me()));
        route("POST api/user/preference/v1/preferences", c -> {
            JsonObject u = c.me(), p = prefs(u);
            for (String k : new String[]{"start_age", "end_age", "show_nearby", "show_nri", "show_similar", "stealth_mode"})
                if (c.s(k) != null) p.add(k, c.body.has(k) ? c.body.get(k) : c.body.get(camel(k)));
            if (p.get("start_age").getAsInt() < 18 || p.get("end_age").getAsInt() < p.get("start_age").getAsInt())
                throw new Http(400, "Please choose a valid age range");
            u.add("_prefs", p);
            return p;
        });
        Handler stealth = c -> {
            JsonObject u = c.me();
            boolean on = Boolean.parseBoolean(c.s("stealth_mode", "false"));
            if (on) u.addProperty("_paused", true); else u.remove("_paused");
            return obj("success", true, "message", on ? "Your profile is hidden" : "Your profile is visible", "stealth_mode", on);
        };
        route("POST api/v1/stealth/set-state", stealth);
        route("GET api/account/notification", c -> notif(c.me()));
        route("POST api/account/notification", c -> {
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) c.me().getAsJsonObject("_notify").add(e.getKey(), e.getValue());
            return notif(c.me());
        });
        route("POST api/user/v1/account-delete", c -> {
            JsonObject u = c.me();
            u.addProperty("_deleted", true);
            u.addProperty("_delete_reason", c.s("reason", ""));
            store.tokens.values().removeIf(id -> id == Store.id(u));
            return obj("success", true, "message", "Your account has been deleted");
        });
        Handler feedback = c -> { c.me().add("_feedback", c.body); return obj("success", true, "message", "Thanks for your feedback"); };
        route("POST api/misc/v1/user-feedback", feedback);
        route("POST api/review/v1/feedback/rating", c -> {
            c.me().add("_rating", c.body);
            return obj("success", true, "message", "ok", "payload", obj("rating", c.body.get("rating"), "message", "Thanks for your feedback"));
        });
        route("POST api/v1/user/save-email", c -> { c.me().addProperty("email", AuthApi.email(c)); return obj("success", true, "message", "saved"); });
    }

    /** Copies the profile fields a request carries (either naming) onto the user; server-owned keys are kept. */
    static void merge(JsonObject u, JsonObject body) {
        if (body.has("user_data") && body.get("user_data").isJsonObject()) userData(u, body.getAsJsonObject("user_data"));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = snake(e.getKey());
            if (k.equals("first_name")) k = "fname";
            if (k.equals("last_name")) k = "lname";
            if (k.equals("city")) k = "city_name";
            // The profile's hashtag editor sends ids, kept as the registration's names.
            if (k.equals("selected_hashtags")) { userData(u, obj("hashtags", e.getValue())); continue; }
            if (LOCKED.contains(k) || k.startsWith("_") || e.getValue().isJsonNull()) continue;
            u.add(k, e.getValue());
        }
        if (u.has("gender")) u.addProperty("gender", Store.str(u, "gender").substring(0, 1).toUpperCase(Locale.ROOT));
    }

    /** The onboarding body's user_data: birth date as "yyyy-MMM-dd", stay city, designation and hashtags as ids, height in inches. */
    static void userData(JsonObject u, JsonObject d) {
        for (Map.Entry<String, JsonElement> e : d.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            switch (e.getKey()) {
                case "date_of_birth":
                    try { u.addProperty("dob", java.time.LocalDate.parse(v.getAsString(), java.time.format.DateTimeFormatter.ofPattern("yyyy-MMM-dd", Locale.ENGLISH)).toString()); }
                    catch (RuntimeException x) { u.add("dob", v); }
                    break;
                case "stay_city": if (v.getAsInt() >= 1 && v.getAsInt() <= CITIES.length) u.addProperty("city_name", CITIES[v.getAsInt() - 1]); break;
                case "home_city": if (v.getAsInt() >= 1 && v.getAsInt() <= CITIES.length) u.addProperty("home_city_name", CITIES[v.getAsInt() - 1]); u.add("home_city", v); break;
                case "income": u.addProperty("income", v.getAsString().matches("[1-5]") ? income(v.getAsInt() - 1) : v.getAsString()); break;
                case "company": if (v.isJsonArray() && v.getAsJsonArray().size() > 0) u.add("company_name", v.getAsJsonArray().get(0)); break;
                case "degree":
                    String subject = degree(v.getAsInt());
                    if (subject != null) { u.add("degree", obj("key", v.getAsString(), "value", subject)); u.addProperty("education", subject); }
                    break;
                case "designation_id": if (v.getAsInt() >= 1 && v.getAsInt() <= DESIGNATIONS.length) u.addProperty("designation", DESIGNATIONS[v.getAsInt() - 1]); break;
                case "hashtags":
                    JsonArray tags = new JsonArray();
                    for (JsonElement t : v.getAsJsonArray()) if (t.getAsInt() >= 1 && t.getAsInt() <= TAGS.length) tags.add(TAGS[t.getAsInt() - 1]);
                    u.add("hashtags", tags);
                    break;
                default: if (!LOCKED.contains(e.getKey())) u.add(e.getKey(), v);
            }
        }
    }

    static JsonObject meta() {
        JsonArray des = new JsonArray(), inc = new JsonArray();
        for (int i = 0; i < DESIGNATIONS.length; i++) des.add(obj("id", i + 1, "name", DESIGNATIONS[i]));
        for (int i = 0; i < INCOMES.length; i++)
            inc.add(obj("id", i + 1, "name", income(i), "key", String.valueOf(i + 1), "value", income(i), "income_start", INCOMES[i][0], "income_end", INCOMES[i][1]));
        JsonObject deg = new JsonObject();
        int id = 1;
        for (String[] g : DEGREE_GROUPS) {
            JsonArray a = new JsonArray();
            for (int i = 1; i < g.length; i++) a.add(obj("id", id++, "name", g[i]));
            deg.add(g[0], a);
        }
        deg.add("high__school", deg.get("high_school"));
        return obj("success", true, "designations", des, "income_list", inc, "degrees", deg);
    }

    /** The subject with the given number, or null. */
    static String degree(int id) {
        for (String[] g : DEGREE_GROUPS) for (int i = 1; i < g.length; i++) if (--id == 0) return g[i];
        return null;
    }

    static String income(int i) { return INCOMES[i][0] + "-" + INCOMES[i][1] + " lakh"; }

    static JsonArray hashtags() {
        JsonArray a = new JsonArray();
        for (int i = 0; i < TAGS.length; i++) a.add(obj("id", i + 1, "name", TAGS[i], "hashtag", TAGS[i], "image", cdn("tag/" + (i + 1) + ".png"), "icon", cdn("tag/" + (i + 1) + ".png")));
        return a;
    }

    /** The user's hashtags as the profile and its editor read them (id, hashtag, icon). */
    static JsonArray selectedHashtags(JsonObject u) {
        JsonArray a = new JsonArray(), all = hashtags();
        if (u.has("hashtags")) for (JsonElement t : u.getAsJsonArray("hashtags")) for (JsonElement h : all) if (h.getAsJsonObject().get("hashtag").equals(t)) a.add(h);
        return a;
    }

    static JsonObject photos(JsonObject u) {
        return obj("success", true, "photo_data", u.getAsJsonArray("_photos"), "last_image_message",
            u.getAsJsonArray("_photos").size() == 0 ? "Add a photo" : null, "guidelines", new JsonArray());
    }

    static void removePhoto(JsonObject u, int pid) {
        JsonArray ps = u.getAsJsonArray("_photos");
        for (int i = 0; i < ps.size(); i++) if (ps.get(i).getAsJsonObject().get("photo_id").getAsInt() == pid) {
            ps.remove(i);
            if (ps.size() > 0 && u.get("profile_pic") != null) {
                boolean hasProfile = false;
                for (JsonElement e : ps) hasProfile |= "yes".equals(e.getAsJsonObject().get("is_profile").getAsString());
                if (!hasProfile) ps.get(0).getAsJsonObject().addProperty("is_profile", "yes");
            }
            store.syncPhotos(u);
            return;
        }
        throw new Http(404, "No such photo");
    }

    static void makeProfile(JsonObject u, int pid) {
        boolean found = false;
        for (JsonElement e : u.getAsJsonArray("_photos")) {
            boolean me = e.getAsJsonObject().get("photo_id").getAsInt() == pid;
            found |= me;
            e.getAsJsonObject().addProperty("is_profile", me ? "yes" : "no");
        }
        if (!found) throw new Http(404, "No such photo");
        // The profile photo leads the list: the app's grid keeps its first slot for it.
        JsonArray ps = u.getAsJsonArray("_photos"), sorted = new JsonArray();
        for (JsonElement e : ps) if ("yes".equals(e.getAsJsonObject().get("is_profile").getAsString())) sorted.add(e);
        for (JsonElement e : ps) if (!"yes".equals(e.getAsJsonObject().get("is_profile").getAsString())) sorted.add(e);
        u.add("_photos", sorted);
        store.syncPhotos(u);
    }

    static JsonObject review(Call c, String key) {
        if (c.file == null || c.file.length == 0) throw new Http(400, "No image received");
        // "pending" is the app's word for a check under review (it knows pending / approved / rejected).
        String path = key.substring(1) + "/" + Store.id(c.me()) + ".png";
        store.images.put(path, c.file);
        c.me().addProperty(key, "pending");
        c.me().addProperty(key + "_image", cdn(path));
        return obj("success", true, "message", "Received; it is under review", "status", "pending",
            "selfie_status", obj("status", "pending", "message", "Your selfie is under review", "selfie_image", cdn(path)));
    }

    /** The trust builder screen: what is verified, the rows it offers (with what each adds) and the selfie check's state. */
    static JsonObject trustBuilder(JsonObject u) {
        String selfie = Store.str(u, "_selfie"), photoId = Store.str(u, "_photo_id");
        JsonObject meter = obj("trust_score", trustScore(u), "mobile_number", Store.str(u, "phone_number"), "mobile_verified", u.has("phone_number"),
            "email_verified", u.has("email_verified") || u.has("email"), "linkedin_verified", false, "cred_verified", false,
            "id_verified", false, "photoId_status", photoId.isEmpty() ? "not_submitted" : photoId,
            "selfie_verified", false, "selfie_status", selfie.isEmpty() ? "not_submitted" : selfie);
        JsonArray config = arr(obj("section", "phone", "displayName", "Phone number", "score", 30, "enable", true),
            obj("section", "facebook", "displayName", "Email", "score", 30, "enable", true),
            obj("section", "linkedIn", "displayName", "LinkedIn", "score", 20, "enable", true),
            obj("section", "document", "displayName", "Photo ID", "score", 0, "enable", true),
            obj("section", "selfie", "displayName", "Selfie", "score", 0, "enable", true));
        return obj("success", true, "trust_score", trustScore(u), "trustMeter", meter, "trustscoreConfig", config,
            "selfieMessage", "Add a profile photo first: your selfie is compared with it",
            "idType", arr(obj("label", "Aadhaar card", "value", "aadhar_card"), obj("label", "PAN card", "value", "pan_card"), obj("label", "Passport", "value", "passport"),
                obj("label", "Aadhaar with Yoti", "value", "aadhar_card_yoti")),
            "verification_engine", obj("heading", "Verify your selfie", "sub_heading", "Take a selfie", "description",
                "Your selfie is compared with your profile photos and never shown to others",
                "selfie_status", selfieStatus(u)));
    }

    /** The stored selfie's check: its state, message and picture (null before a selfie is sent). */
    static JsonObject selfieStatus(JsonObject u) {
        String selfie = Store.str(u, "_selfie");
        return selfie.isEmpty() ? null : obj("status", selfie, "message", "Your selfie is under review", "selfie_image", Store.str(u, "_selfie_image"));
    }

    static int trustScore(JsonObject u) {
        return (u.has("phone_number") ? 30 : 0) + (u.has("email_verified") || u.has("email") ? 30 : 0)
            + (u.getAsJsonArray("photos").size() > 0 ? 20 : 0) + (Store.str(u, "bio_text").isEmpty() ? 0 : 20);
    }

    static JsonObject sparkCounter(JsonObject u) {
        int used = 0;
        for (JsonObject s : store.sparks) if (s.get("from").getAsInt() == Store.id(u)) used++;
        String left = String.valueOf(Math.max(0, MatchApi.FREE_SPARKS - used));
        return obj("spark_count", left, "spark_used", String.valueOf(used), "spark_left", left);
    }

    static JsonObject config(Call c) {
        JsonObject u = c.me();
        if (c.s("fcm_token") != null) u.addProperty("_fcm", c.s("fcm_token"));
        int likes = MatchApi.likers(u).size(), unread = 0;
        for (JsonObject m : store.messages)
            if (m.get("seen_at").isJsonNull() && m.get("sender_id").getAsInt() != Store.id(u)
                && Store.members(store.groups.get(m.get("group_id").getAsInt())).contains(Store.id(u))) unread++;
        return obj("has_pictures", u.getAsJsonArray("photos").size() > 0, "unread_messages", unread, "likes_you_count", likes,
            "total_likes_count", likes, "total_likes_display", String.valueOf(likes), "enable_likes_you", true,
            "likes_you_config", obj("enable_likes_you", true, "enable_app_frosting", true),
            "spark_counter", sparkCounter(u), "is_tm_club_enabled", true,
            "tm_cafe", SettingsApi.cafe(u), "subscription_data", SettingsApi.subscription(u), "notice_board", u.get("_notice"),
            "speed_date", CafeApi.speedDate(u), "cafe_report_reasons", CafeApi.reportReasons(), "select", u.get("select"),
            "toolbar_flags", u.has("_notice") ? obj("image_url", "", "action", "", "full_screen_image", "") : null,
            "side_menu", obj("action", "https://www.dating-app.example/influencers", "display_text", "TM Influencers"),
            "show_mystery_match", true, "payment_v2", true, "allow_photo_in_chat", true,
            "stealth_config", obj("active_stealth", u.has("_paused"), "stealth_package", "select"),
            "read_receipt_credits", obj("count", 0), "call_credits", CallApi.config(u), "report_options", DiscoverApi.reportOptions(), "instant_match_config", obj("title", "It's an instant match", "desc", "Say hello in your chats", "cta_text", "Go to chats"),
            "verification_engine", obj("selfie_status", selfieStatus(u)),
            "unmatch_reasons", arr(obj("id", 1, "reason", "Not interested"), obj("id", 2, "reason", "Inappropriate behaviour")),
            "notification_enable_popup", obj("enable", false, "popup_name", "strip", "popup_title", ""));
    }

    static JsonObject me(JsonObject u) {
        int filled = 0;
        String[] keys = {"fname", "dob", "gender", "city_name", "height", "designation", "education", "bio_text", "hashtags", "profile_pic"};
        for (String k : keys) if (!Store.str(u, k).isEmpty() && !"[]".equals(Store.str(u, k))) filled++;
        // The click actions the app routes (Menu.handle, RedirectionHelper), each with its row's text.
        String[][] menu = {{"prefrences_screen", "Edit preferences"}, {"settings_screen", "Settings"}, {"referral_screen", "Refer and earn"},
            {"language_screen", "Language"}, {"influencer_screen", "TM Influencers"}};
        JsonArray m = new JsonArray();
        for (int i = 0; i < menu.length; i++)
            m.add(obj("id", i + 1, "name", menu[i][1], "icon_url", null, "click_action", menu[i][0], "item_name", menu[i][0],
                "rank", i + 1, "additional_data", "", "is_new_feature", false));
        return ok(obj("menu", m, "products", null, "profile_details", obj("name", Store.str(u, "fname"), "product_name", "free",
            "profile_completion_percentage", filled * 100 / keys.length, "profile_picture", Store.str(u, "profile_pic")),
            "qr_code", null, "toolbar_buttons", new JsonArray(), "chat_paywall", null));
    }

    static JsonObject prefs(JsonObject u) {
        if (u.has("_prefs")) return u.getAsJsonObject("_prefs");
        int age = Math.max(18, Store.age(u));
        return obj("start_age", Math.max(18, age - 5), "end_age", age + 5, "show_nearby", true, "show_nri", false,
            "show_similar", false, "stealth_mode", u.has("_paused"), "config", obj("min_age", 18, "max_age", 70,
            "show_nri", obj("visible", true, "editable", true), "show_nearby", obj("visible", true, "editable", true)));
    }

    static JsonObject notif(JsonObject u) {
        JsonObject settings = u.getAsJsonObject("_notify").deepCopy();
        if (!settings.has("sms")) settings.addProperty("sms", false);
        settings.addProperty("user_id", Store.str(u, "user_id"));
        return obj("success", true, "message", "ok", "payload", settings);
    }

    /** cdn.example: a stored upload, else a small generated picture (seed users, hashtags). */
    static Object image(Call c) throws Exception {
        byte[] b = store.images.get(c.path);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = c.path.hashCode() | 0x404040;
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
