/*
 * Stand-in for the older date spot endpoints (ConstantsUrls "datespots/*.php" on the app host) that the date spot
 * and scenes screens call: the scenes' categories and their events (categories.php: lists, an event's details,
 * following an event), the date spots (list.php: the list in the user's chosen areas or by distance, a saved phone
 * number) and one date spot with its deal between the user and a match (datespot.php). A deal moves on with the deal
 * messages that the older chat sends (CD_ASK suggests or accepts, CD_VOUCHER at "lets go" issues the sender's voucher).
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;

final class DateSpotsApi {
    static final String CITY = "Mumbai";
    /** Areas of the city: id, name. */
    static final String[][] ZONES = {{"z1", "South Mumbai"}, {"z2", "Bandra"}, {"z3", "Andheri"}};
    /** Date spots: id, name, area, latitude, longitude, offer, address, phone. */
    static final String[][] SPOTS = {
        {"ds1", "Cafe Mocha", "z2", "19.0600", "72.8340", "20% off the bill for two", "Hill Road, Bandra West", "02226400001"},
        {"ds2", "Smoke House Deli", "z1", "18.9300", "72.8330", "A free dessert for two", "Colaba Causeway, Colaba", "02226400002"},
        {"ds3", "The Bombay Canteen", "z3", "19.1190", "72.8470", "A welcome drink each", "Lokhandwala, Andheri West", "02226400003"}};
    /** Scenes' categories: id, title. */
    static final String[][] CATEGORIES = {{"c1", "Music"}, {"c2", "Comedy"}, {"c3", "Food"}};
    /** Events: id, category, name, area, date, details, price. */
    static final String[][] EVENTS = {
        {"e1", "c1", "Jazz by the Bay", "z1", "Sat, 9 Jan", "Live jazz on the sea front", "499"},
        {"e2", "c1", "Indie Night", "z2", "Fri, 15 Jan", "Three indie bands, one stage", "299"},
        {"e3", "c2", "Open Mic Comedy", "z3", "Sun, 10 Jan", "New comics try their sets", "0"},
        {"e4", "c3", "Street Food Walk", "z1", "Sat, 16 Jan", "A guided walk through old Bombay's food", "799"}};

    /** Deals by "lower user id-higher user id-date spot": by (who suggested), status (asked, lets_go), vouchers by user id. */
    static final JsonObject deals = new JsonObject();

    static void register() {
        for (String k : new java.util.ArrayList<>(deals.keySet())) deals.remove(k);
        route("POST datespots/categories.php", DateSpotsApi::categories);
        route("GET datespots/list.php", DateSpotsApi::list);
        route("POST datespots/list.php", DateSpotsApi::list);
        route("GET datespots/datespot.php", DateSpotsApi::spot);
    }

    static String[] find(String[][] rows, String id) {
        for (String[] r : rows) if (r[0].equals(id)) return r;
        throw new Http(404, "Not found: " + id);
    }

    static JsonArray zones(JsonArray chosen) {
        JsonArray a = new JsonArray();
        for (String[] z : ZONES) a.add(obj("zone_id", z[0], "name", z[1], "selected", chosen.contains(new JsonPrimitive(z[0]))));
        return a;
    }

    static JsonArray ids(JsonObject u, String key) {
        if (!u.has(key)) u.add(key, new JsonArray());
        return u.getAsJsonArray(key);
    }

    /** categories.php: show_categories, show_events (recommended in the chosen areas, or the followed), event_details, (un)follow_event. */
    static Object categories(Call c) {
        JsonObject u = c.me();
        JsonArray following = ids(u, "_events_followed");
        String action = c.s("action", "");
        if (action.equals("show_categories")) {
            JsonArray l = new JsonArray();
            for (String[] cat : CATEGORIES) {
                int n = 0;
                for (String[] e : EVENTS) if (e[1].equals(cat[0])) n++;
                l.add(obj("category_id", cat[0], "title", cat[1], "event_count", n + (n == 1 ? " event" : " events"),
                    "icon_image", "", "background_image", "", "new_event", false));
            }
            return obj("responseCode", 200, "categories", l);
        }
        if (action.equals("show_events")) {
            JsonArray chosen = new JsonArray();
            for (String z : c.s("zone_ids", "").split(",")) if (!z.isEmpty()) chosen.add(z);
            boolean followed = "following".equals(c.s("follow_status"));
            JsonArray l = new JsonArray();
            for (String[] e : EVENTS) {
                if (!e[1].equals(c.s("category_id")) || followed && !following.contains(new JsonPrimitive(e[0]))) continue;
                if (chosen.size() > 0 && !chosen.contains(new JsonPrimitive(e[3]))) continue;
                l.add(obj("datespot_id", e[0], "name", e[2], "image", cdn("events/" + e[0] + ".png"), "location", find(ZONES, e[3])[1],
                    "pretty_date", e[4], "new_event", false, "is_brivonex", false, "user_count", "0", "mutual_matches", new JsonArray()));
            }
            return obj("responseCode", 200, "events", l, "zones", zones(chosen), "city_name", CITY);
        }
        String[] e = find(EVENTS, c.s("datespot_id", ""));
        JsonPrimitive id = new JsonPrimitive(e[0]);
        if (action.equals("follow_event") || action.equals("unfollow_event")) {
            following.remove(id);
            if (action.equals("follow_event")) following.add(id);
            return obj("responseCode", 200);
        }
        if (!action.equals("event_details")) throw new Http(400, "Unknown action");
        return obj("responseCode", 200, "event_details", obj("datespot_id", e[0], "name", e[2], "friendly_name", e[2],
            "pretty_date", e[4], "details", e[5], "images", arr(cdn("events/" + e[0] + ".png")), "terms_and_conditions", arr("Entry on the ticket only"),
            "follow_status", following.contains(id), "following_users", new JsonArray(), "event_ticket_url", "https://www.brivonex.example/tickets/" + e[0],
            "event_ticket_text", "Get tickets", "ticket_price", e[6], "event_expired", false, "location", find(ZONES, e[3])[1],
            "locations", arr(obj("address", find(ZONES, e[3])[1] + ", " + CITY, "phone_number", ""))));
    }

    /** list.php: get_deals lists the date spots in the chosen areas; save_preference chooses areas (zones[i]) or orders by distance from lat/lon; save_number keeps a phone number. */
    static Object list(Call c) {
        JsonObject u = c.me();
        String action = c.s("action", "");
        if (action.equals("save_number")) {
            if (!c.s("phone_number", "").matches("[0-9]{10}")) throw new Http(400, "Please enter a valid phone number");
            u.addProperty("_spots_phone", c.s("phone_number"));
            return obj("responseCode", 200);
        }
        JsonArray chosen = ids(u, "_spot_zones");
        double lat = Double.NaN, lon = Double.NaN;
        if (action.equals("save_preference")) {
            while (chosen.size() > 0) chosen.remove(0);
            for (int i = 0; i < ZONES.length + 8; i++) if (c.s("zones[" + i + "]") != null) chosen.add(find(ZONES, c.s("zones[" + i + "]"))[0]);
            if (c.s("lat") != null) { lat = Double.parseDouble(c.s("lat")); lon = Double.parseDouble(c.s("lon")); }
        } else if (!action.equals("get_deals")) throw new Http(400, "Unknown action");
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (String[] s : SPOTS) {
            if (chosen.size() > 0 && !chosen.contains(new JsonPrimitive(s[2]))) continue;
            JsonObject o = obj("datespot_id", s[0], "name", s[1], "friendly_name", s[1], "location", find(ZONES, s[2])[1], "zone_id", s[2],
                "image", cdn("datespots/" + s[0] + ".png"), "pricing", 2, "hashtags", arr(), "location_count", 1, "rank", String.valueOf(l.size() + 1));
            if (!Double.isNaN(lat)) o.addProperty("dist", String.format(java.util.Locale.ROOT, "%.1f", km(lat, lon, s)));
            if (!Double.isNaN(lat)) o.addProperty("unit", "km");
            l.add(o);
        }
        if (!Double.isNaN(lat)) l.sort(java.util.Comparator.comparingDouble(o -> Double.parseDouble(o.get("dist").getAsString())));
        JsonArray dates = new JsonArray();
        l.forEach(dates::add);
        return obj("responseCode", 200, "dates", dates, "zones", zones(chosen), "city_name", CITY);
    }

    static double km(double lat, double lon, String[] s) {
        double la = Math.toRadians(Double.parseDouble(s[3]) - lat), lo = Math.toRadians(Double.parseDouble(s[4]) - lon);
        double h = Math.pow(Math.sin(la / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Double.parseDouble(s[3]))) * Math.pow(Math.sin(lo / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static String key(int a, int b, String spot) { return Math.min(a, b) + "-" + Math.max(a, b) + "-" + spot; }

    /** datespot.php get_deals: the date spot (datespot_id), and with a match the deal as the user sees it. */
    static Object spot(Call c) {
        JsonObject u = c.me();
        String[] s = find(SPOTS, c.s("datespot_id", ""));
        JsonObject out = obj("responseCode", 200, "data", obj("datespot_id", s[0], "name", s[1], "friendly_name", s[1],
            "location", find(ZONES, s[2])[1], "offer", s[5], "recommendation", "A favourite for a first date",
            "images", arr(cdn("datespots/" + s[0] + ".png")), "menu_images", arr(), "hashtags", arr("#cosy", "#coffee"),
            "terms_and_conditions", arr("Show the voucher before you order", "Valid for two"), "communication_image", cdn("datespots/" + s[0] + ".png"),
            "locations", arr(obj("address", s[6], "phone_number", s[7]))),
            "phone_details", obj("get_number", false, "existing_no", Store.str(u, "_spots_phone")));
        JsonObject o = store.users.get(c.i("match_id", 0));
        if (o == null) return out;
        String k = key(Store.id(u), Store.id(o), s[0]);
        JsonObject d = deals.has(k) ? deals.getAsJsonObject(k) : null;
        String me = String.valueOf(Store.id(u)), her = Store.str(o, "fname");
        JsonObject v = d != null && d.getAsJsonObject("vouchers").has(me) ? d.getAsJsonObject("vouchers").getAsJsonObject(me) : null;
        String status = v != null ? "voucher" : d == null ? "ask_him" : d.get("status").getAsString().equals("lets_go") ? "lets_go"
            : d.get("by").getAsString().equals(me) ? "awaiting_response" : "ask_her";
        String text = switch (status) {
            case "ask_him" -> "Suggest " + s[1] + " to " + her;
            case "awaiting_response" -> "Waiting for " + her + "'s answer";
            case "ask_her" -> her + " suggested " + s[1];
            case "lets_go" -> "Let's go! Get your voucher";
            default -> "Your voucher " + v.get("voucher_code").getAsString();
        };
        JsonObject deal = obj("deal_status", status, "deal_text", text, "communication_text", "Let's meet at " + s[1] + "?");
        if (v != null) deal.add("voucher", v);
        out.add("deal_details", deal);
        return out;
    }

    /**
     * A deal message of the older chat from u to her match o (metadata carries datespot_id): CD_ASK suggests the date
     * spot, or accepts her suggestion ("lets go"); CD_VOUCHER after "lets go" issues the sender's voucher for 30 days.
     */
    static void message(JsonObject u, JsonObject o, String type, String metadata) {
        if (!"CD_ASK".equals(type) && !"CD_VOUCHER".equals(type) || metadata == null || !metadata.startsWith("{")) return;
        JsonObject m = JsonParser.parseString(metadata).getAsJsonObject();
        if (!m.has("datespot_id")) return;
        String[] s = find(SPOTS, m.get("datespot_id").getAsString());
        String k = key(Store.id(u), Store.id(o), s[0]), me = String.valueOf(Store.id(u));
        JsonObject d = deals.has(k) ? deals.getAsJsonObject(k) : null;
        if (type.equals("CD_ASK")) {
            if (d == null) deals.add(k, obj("by", me, "status", "asked", "vouchers", new JsonObject()));
            else if (!d.get("by").getAsString().equals(me)) d.addProperty("status", "lets_go");
            return;
        }
        if (d == null || !d.get("status").getAsString().equals("lets_go") || d.getAsJsonObject("vouchers").has(me)) return;
        d.getAsJsonObject("vouchers").add(me, obj("voucher_code", "BN" + s[0].toUpperCase() + me, "user_id", me,
            "expiry", java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(30).toString(), "campaign", s[1], "friendly_text", s[5] + " at " + s[1]));
    }
}
