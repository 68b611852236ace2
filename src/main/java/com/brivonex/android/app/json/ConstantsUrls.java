/*
 * Builds the absolute URLs the app calls: most endpoints are paths on an api base, the static
 * pages are paths on a separate web base, and the CDN base stands alone. The api and web bases
 * both splice one shared suffix into their host name. setSUFFIX_DEV sets that suffix and saves it
 * in the default shared preferences under "SUFFIX_DEV", so calling it with null at start-up
 * restores the saved host before any URL is built. Each getter rebuilds its string on every call,
 * so a URL fetched before a suffix change keeps the old host.
 */
package com.brivonex.android.app.json;

import android.content.Context;
import android.preference.PreferenceManager;

/** Server URLs of the legacy screens. On dev builds setSUFFIX_DEV picks the dev host. */
public final class ConstantsUrls {
    /**
     * Empty selects the production hosts; api() and web() read the current value each time they
     * are called.
     */
    private static String SUFFIX_DEV = "";

    private ConstantsUrls() {
    }

    /** Dev host suffix, e.g. "-dev1" gives app-dev1.dating.example; null reads the saved one. */
    public static void setSUFFIX_DEV(Context context, String suffix) {
        // A null suffix only restores: it reads the saved value (default "") and writes nothing,
        // so if nothing was ever saved the production hosts stay.
        if (suffix == null) {
            suffix = PreferenceManager.getDefaultSharedPreferences(context).getString("SUFFIX_DEV", "");
        } else {
            // apply() updates the preference in memory at once and writes it to disk in the
            // background; passing "" saves "", so later restores also go back to production.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SUFFIX_DEV", suffix).apply();
        }
        // Guards the field against a null read from preferences, so api() and web() never put the
        // text "null" into the host.
        SUFFIX_DEV = suffix == null ? "" : suffix;
    }

    /**
     * The suffix goes right after the first host label, before the first dot, and the trailing
     * slash lets each getter append a path that has no leading slash.
     */
    private static String api() {
        return "https://app" + SUFFIX_DEV + ".dating.example/";
    }

    private static String web() {
        return "https://www" + SUFFIX_DEV + ".dating-app.example/";
    }

    /**
     * The CDN base never takes the suffix, so dev builds get the same CDN base as production.
     */
    public static String getCDNURL() {
        return "https://cdn.example/";
    }

    /**
     * From here to get_user_update_url, each endpoint is a path on the api base; a few sit in
     * subfolders (msg/, datespots/, fb/), and the LinkedIn one is a route with no .php.
     */
    public static String getReferralUrl() {
        return api() + "referral.php";
    }

    public static String getSelectApiUrl() {
        return api() + "select.php";
    }

    public static String getSparkNudgeUrl() {
        return api() + "spark_nudge.php";
    }

    public static String getSparksApiUrl() {
        return api() + "spark.php";
    }

    public static String getStreamApiUrl() {
        return api() + "stream.php";
    }

    public static String get_MutualFriendListUrl() {
        return api() + "mutual_friends.php";
    }

    public static String get_NOTIFICATION_URL() {
        return api() + "notification.php";
    }

    public static String get_USER_FLAGS_URL() {
        return api() + "user_flags.php";
    }

    public static String get_category_url() {
        return api() + "datespots/categories.php";
    }

    public static String get_date_spot_url() {
        return api() + "datespots/datespot.php";
    }

    public static String get_conversation_list_url() {
        return api() + "msg/conversation_list.php";
    }

    public static String get_datespotListUrl() {
        return api() + "datespots/list.php";
    }

    public static String get_editpreference_new_url() {
        return api() + "editpreference_new.php";
    }

    public static String get_editpreference_url() {
        return api() + "editpreference.php";
    }

    public static String get_favorites_url() {
        return api() + "favorites.php";
    }

    public static String get_feedback_url() {
        return api() + "msg/feedback.php";
    }

    public static String get_hashtag_url() {
        return api() + "hashtag.php";
    }

    public static String get_insta_spark_url() {
        return api() + "instaspark.php";
    }

    public static String get_lead_ads_save_url() {
        return api() + "lead_ads.php";
    }

    public static String get_linkedinOauthUrl() {
        return api() + "api/v2/auth/linkedin";
    }

    public static String get_matches_url() {
        return api() + "matches.php";
    }

    public static String get_my_profile_url() {
        return api() + "profile.php";
    }

    public static String get_otp_url() {
        return api() + "otp.php";
    }

    public static String get_photos_share_url() {
        return api() + "msg/photo_share.php";
    }

    public static String get_photos_url() {
        return api() + "photo.php";
    }

    public static String get_post_video_url() {
        return api() + "video.php";
    }

    public static String get_quiz_url() {
        return api() + "quiz.php";
    }

    public static String get_trust_builder_api_url() {
        return api() + "trustbuilder.php";
    }

    public static String get_update_acces_token_url() {
        return api() + "fb/update_token.php";
    }

    public static String get_user_edit_url() {
        return api() + "editprofile.php";
    }

    public static String get_user_update_url() {
        return api() + "update.php";
    }

    /**
     * These page URLs use the web base, a different host from api(), but they carry the same
     * suffix.
     */
    public static String get_faq_url() {
        return web() + "faq";
    }

    public static String get_privacy_url() {
        return web() + "privacy";
    }

    public static String get_terms_url() {
        return web() + "terms";
    }

    public static String get_safety_url() {
        return web() + "safety";
    }

    public static String get_true_compatibility_url() {
        return web() + "true-compatibility";
    }

    public static String get_trust_security_url() {
        return web() + "trust-security";
    }
}
