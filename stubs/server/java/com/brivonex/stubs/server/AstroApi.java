/*
 * Stand-in for the astro-compatibility service: a plain match of two users' stored birth details (birth date, time
 * of birth and place of birth, as the profile saves them). Each user's moon is placed by its mean motion since a
 * reference date (no ephemeris); its birth star (one of 27) and sign (one of 12) score eight categories, whose points
 * add up to the score out of 36. The result stays locked (score and categories hidden) without a running subscription.
 */
package com.brivonex.stubs.server;

import static com.brivonex.stubs.server.BackendServer.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class AstroApi {
    static final String[] CATEGORIES = {"Varna", "Vashya", "Tara", "Yoni", "Graha Maitri", "Gana", "Bhakoot", "Nadi"};
    /** 2000-01-01 00:00 UT, when the moon's mean sidereal longitude was about 218.3 - 23.9 degrees. */
    static final LocalDateTime EPOCH = LocalDateTime.of(2000, 1, 1, 0, 0);
    static final double EPOCH_LON = 194.4, MONTH = 27.321661;

    static void register() {
        route("GET api/astro/v1/compatibility", c -> {
            JsonObject u = c.me(), o = MatchApi.other(c, c.s("suggestion_id"));
            double a = moon(u), b = moon(o);
            if (a < 0) throw new Http(404, "Add your time and place of birth first");
            if (b < 0) throw new Http(404, "No astro details for this profile");
            JsonArray cats = new JsonArray();
            double score = 0;
            for (int k = 0; k < CATEGORIES.length; k++) {
                double p = points(k, (int) a, (int) b);
                score += p;
                cats.add(obj("category_name", CATEGORIES[k], "category_image", cdn("astro/" + (k + 1) + ".png"), "received_points", p, "total_points", k + 1));
            }
            JsonObject sub = SettingsApi.subscription(u);
            boolean locked = sub == null || !SettingsApi.LIVE.contains(Store.str(sub, "subscription_state"));
            String verdict = score >= 28 ? "Excellent match" : score >= 18 ? "Good match" : "Challenging match";
            return obj("success", true, "message", "ok", "payload", obj(
                "result", obj("heading", "Your compatibility with " + Store.str(o, "fname"), "compatibility_result", verdict,
                    "my_score", fmt(score), "out_of_score", "/36"),
                "birth_details", obj("heading", "Your birth details", "place_of_birth", place(u), "time_of_birth", Store.str(u, "birth_time")),
                "category", cats,
                "conclusion", obj("heading", "What the stars say", "sub_heading", verdict,
                    "text", "You score " + fmt(score) + " of 36 across the eight categories."),
                "contact_astro", obj("heading", "Talk to an astrologer", "sub_heading", "Ask about your match", "click_action", "https://www.brivonex.example/astrologer"),
                "astro_compatibility_lock", locked));
        });
    }

    /** The profile's astro card, when both the viewer and the profile have birth details. */
    static void card(JsonObject p, JsonObject o, JsonObject viewer) {
        if (moon(o) >= 0 && moon(viewer) >= 0) p.add("astro", obj("title", "Check your astro compatibility", "image", cdn("astro/card.png")));
    }

    /** The moon's place at birth in birth stars (0 to 27), or -1 without a birth date, time and place. */
    static double moon(JsonObject u) {
        String time = Store.str(u, "birth_time").trim().toUpperCase(Locale.ROOT);
        if (time.isEmpty() || place(u).isEmpty()) return -1;
        try {
            LocalTime t = time.endsWith("M") ? LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)) : LocalTime.parse(time);
            // Birth times are India's (UT + 5:30).
            double days = Duration.between(EPOCH, LocalDate.parse(Store.str(u, "dob")).atTime(t).minusMinutes(330)).toMinutes() / 1440.0;
            double lon = ((EPOCH_LON + 360 * days / MONTH) % 360 + 360) % 360;
            return lon * 27 / 360;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The birth place's name from its city id (the cities the profile offers). */
    static String place(JsonObject u) {
        try {
            int id = u.get("birth_city").getAsInt();
            return id >= 1 && id <= ProfileApi.CITIES.length ? ProfileApi.CITIES[id - 1] : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Category k's points (of k + 1) for the two birth stars: a plain rule each, on the stars or their signs. */
    static double points(int k, int a, int b) {
        int sa = a * 4 / 9, sb = b * 4 / 9, far = Math.min((sb - sa + 12) % 12, (sa - sb + 12) % 12);
        switch (k) {
            case 0: return sa % 4 == sb % 4 ? 1 : 0;                   // same element
            case 1: return sa % 3 == sb % 3 ? 2 : 1;                   // same modality
            case 2: return (Set.of(3, 5, 7).contains((b - a + 27) % 9 + 1) ? 0 : 1.5) + (Set.of(3, 5, 7).contains((a - b + 27) % 9 + 1) ? 0 : 1.5);
            case 3: return a % 14 == b % 14 ? 4 : far <= 3 ? 2 : 1;
            case 4: return Math.round(5 * (6 - far) / 3.0) / 2.0;     // closer signs, friendlier lords
            case 5: return a % 3 == b % 3 ? 6 : Math.abs(a % 3 - b % 3) == 1 ? 3 : 0;
            case 6: return Set.of(2, 12, 5, 9, 6, 8).contains((sb - sa + 12) % 12 + 1) ? 0 : 7;
            default: return a % 3 == b % 3 ? 0 : 8;                   // different nadi
        }
    }

    static String fmt(double v) {
        return v == Math.floor(v) ? String.valueOf((int) v) : String.valueOf(v);
    }
}
