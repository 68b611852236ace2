/*
 * Turns a server JSON payload of per-user feature flags into a UserFlags object and stores those
 * flags locally. parseUserFlags reads each optional section into UserFlags fields, but some
 * sections (nitro display, post-subscription nudge, Sheroes URLs, invite friends, spark,
 * InstaSpark, preference, launch and toolbar flags, interstitial counter) are written to storage
 * right away during parsing. processUserFlags then writes the collected fields out, mostly through
 * RFHandler keyed by the current user id, with a few through SPHandler. processAndParseUserFlags
 * runs parse first and then process, and the same UserFlags instance flows through both. A null
 * payload yields null and no writes.
 */
package com.brivonex.android.app.json;

import android.content.Context;
import android.os.Build;

import com.brivonex.android.app.modal.MyNitroData;
import com.brivonex.android.app.modal.MySelectData;
import com.brivonex.android.app.modal.PostSubscriptionNudge;
import com.brivonex.android.app.modal.UserFlags;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.app.utility.SparksHandler;
import com.brivonex.android.app.utility.TMNitroHandler;
import com.brivonex.android.app.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and keeps no state of its own; all state lives in the UserFlags
 * instance passed between the methods and in the storage handlers it writes to.
 */
public class UserFlagsParser {
    /**
     * Builds a UserFlags from the payload, section by section; a section that is absent leaves its
     * fields at whatever UserFlags starts with. Returns null, with no storage writes, when
     * jsonObject is null. Besides filling the object, this method writes several sections straight
     * to storage, so calling it has side effects even if processUserFlags is never run.
     */
    public static UserFlags parseUserFlags(Context mContext,
            JSONObject jsonObject) {
        // Stays null when there is no payload, which is the signal processUserFlags uses to skip
        // all of its writes.
        UserFlags userFlags = null;
        if (jsonObject != null) {
            userFlags = new UserFlags();
            // optJSONObject returns null when the key is missing or is not an object, and that
            // value is handed on unchanged to the chats and ads parsers.
            userFlags.setmChatsConfig(ChatsConfigParser
                    .parseChatsConfig(jsonObject
                            .optJSONObject("chat_configurations")));
            userFlags.setmAdsConfig(AdsFlagsParser.parseAdsFlags(jsonObject
                    .optJSONObject("matches_ads_flags")));
            // Curated deals are switched off whatever the payload says; processUserFlags later
            // stores this false under curated_deals_enabled.
            userFlags.setCDEnabled(false);
            // Photo sharing in chat defaults to false when the key is missing, while the miss-TM
            // photo flag below defaults to true.
            userFlags.setAllowPhotoShareInChat(jsonObject.optBoolean(
                    "allow_photo_share", false));
            userFlags.setShowPhotoOnMissTM(jsonObject.optBoolean(
                    "allow_photo_share_on_miss_tm", true));
            // Null when the key is missing or is not an array; processUserFlags then removes the
            // stored UNMATCH_REASONS instead of keeping an old list.
            userFlags.setmUnmatchReasons(jsonObject
                    .optJSONArray("unmatch_reasons"));
            // A payload value wins only when the key is present; otherwise the previously stored
            // allow_meetups value for this user is read back, and processUserFlags writes it
            // again, so a response that omits the key keeps the last known setting. A present but
            // non-boolean value reads as false.
            if (jsonObject.has("meetups_enabled"))
                userFlags
                        .setAllowMeetups(jsonObject
                                .optBoolean("meetups_enabled"));
            else
                userFlags.setAllowMeetups(RFHandler.getBool(mContext,
                        Utility.getMyId(mContext), "allow_meetups"));
            // getInt and getString throw when a key is missing or cannot be converted. In that
            // case the method returns at once: every section after activityData stays unparsed and
            // none of the parse-time writes below happen, though processUserFlags still persists
            // the partly filled object. Fields set before the failing key, such as popularity,
            // keep their values.
            try {
                JSONObject activity = jsonObject
                        .optJSONObject("activityData");
                if (activity != null) {
                    userFlags.setmPopularity(activity
                            .getInt("popularity"));
                    userFlags.setmProfileView(activity
                            .getInt("activity"));
                    userFlags.setmProfileViewsText(activity
                            .getString("activity_text"));
                }
            } catch (JSONException e) {
                return userFlags;
            }
            // Defaults to false when the key is missing.
            userFlags.setIsLastActiveShown(jsonObject
                    .optBoolean("shouldInactivityTimeBeShown",
                            false));
            // optString yields an empty string for a missing key; only a value accepted by
            // Utility.isSet is copied, otherwise the email field is left as UserFlags initialised
            // it and processUserFlags removes USER_EMAIL.
            String email = jsonObject.optString("user_email");
            if (Utility.isSet(email)) {
                userFlags.setUserEmail(email);
            }
            // Version thresholds default to 0 and the texts default to a generic update prompt,
            // but only when the section itself exists; without it the UserFlags defaults remain.
            JSONObject versionFlags = jsonObject
                    .optJSONObject("update_version_flags");
            if (versionFlags != null) {
                userFlags.setHardAppVersion(versionFlags.optInt(
                        "hard_app_version_android", 0));
                userFlags.setSoftAppVersion(versionFlags.optInt(
                        "soft_app_version_android", 0));
                userFlags.setHardUpdateText(versionFlags.optString(
                        "hard_update_text_android",
                        "Please update the app."));
                userFlags.setSoftUpdateText(versionFlags.optString(
                        "soft_update_text_android",
                        "Please update the app."));
            }

            // Inside the section, missing keys fall back to 30 days, position 10 and 10 hides.
            // Without the section these fields keep the UserFlags defaults, which processUserFlags
            // still stores and so overwrites earlier values.
            JSONObject favorites = jsonObject
                    .optJSONObject("favourites");
            if (favorites != null) {
                userFlags.setShowFavoritesInMatchesIntervalInDays(favorites
                        .optInt("interval_in_day", 30));
                userFlags.setShowFavoritesInMatchesFemalePosition(favorites
                        .optInt("female_position", 10));
                userFlags.setShowFavoritesInMatchesFemaleHides(favorites
                        .optInt("female_hides", 10));
            }
            // Starts false so that a missing "payments" section also leads to the Google fallback
            // below.
            boolean dynamicPaymentOptionsEnabled = false;
            JSONObject paymentGateways = jsonObject
                    .optJSONObject("payments");
            if (paymentGateways != null) {
                // optBoolean without a default yields false for a missing or non-boolean key, so
                // each gateway is off unless the server says true.
                userFlags.setGooglePaymentEnabled(paymentGateways
                        .optBoolean("google"));
                userFlags.setPaytmPaymentEnabled(paymentGateways.optBoolean(
                        "paytm"
                ));

                userFlags.setPaytmWalletEnabled(paymentGateways.optBoolean(
                        "paytm_wallet"
                ));
                userFlags.setPaytmNBEnabled(paymentGateways.optBoolean(
                        "paytm_nb"
                ));
                userFlags.setPaytmCCEnabled(paymentGateways.optBoolean(
                        "paytm_cc"
                ));
                userFlags.setPaytmDCEnabled(paymentGateways.optBoolean(
                        "paytm_dc"
                ));

                userFlags.setMpesaEnabled(paymentGateways.optBoolean(
                        "mpesa"
                ));
                userFlags.setUpiEnabled(paymentGateways.optBoolean(
                        "upi"
                ));

                // The two InstaSpark gateway flags are stored but do not take part in the fallback
                // decision below.
                userFlags.setUpiEnabledForInstaSpark(paymentGateways.optBoolean(
                        "upi_instaSpark"
                ));

                userFlags.setGoogleEnabledForInstaSpark(paymentGateways.optBoolean(
                        "google_instaSpark"
                ));
                // True when any of the eight general gateways is on. Example: payments =
                // {"upi_instaSpark": true} leaves all eight false, so Google is forced on below
                // even though only an InstaSpark option was sent.
                dynamicPaymentOptionsEnabled = userFlags.isGooglePaymentEnabled()
                        || userFlags.isPaytmPaymentEnabled()
                        || userFlags.isPaytmWalletEnabled()
                        || userFlags.isPaytmCCEnabled()
                        || userFlags.isPaytmDCEnabled()
                        || userFlags.isPaytmNBEnabled()
                        || userFlags.isMpesaEnabled()
                        || userFlags.isUpiEnabled()
                        ;
            }

            // Google payments is the fallback when no gateway is enabled
            if (!dynamicPaymentOptionsEnabled) {
                // Overwrites the false read above, so RIGID_FIELD_GOOGLE_PAYMENT_ENABLED is stored
                // as true whenever no general gateway is enabled.
                userFlags.setGooglePaymentEnabled(true);
            }

            // Missing keys read as false, 0 and an empty string; processUserFlags stores these
            // three values in SPHandler, not keyed by user id.
            JSONObject whyNotSparks = jsonObject
                    .optJSONObject("why_not_sparks");
            if (whyNotSparks != null) {
                userFlags.setWhyNotSparksEnabled(whyNotSparks
                        .optBoolean("enabled"));
                userFlags.setmWhyNotSparksInsteadMatchesCount(whyNotSparks
                        .optInt("matches_count"));
                userFlags.setmWhyNotSparkNudgeContent(whyNotSparks
                        .optString("content"));
            }

            // This value can be replaced later by the InstaSpark is_active flag when
            // "instaSparkFlags" is present, so the stored RIGID_FIELD_SPARK_ENABLED follows
            // whichever was set last.
            userFlags.setSparksEnabled(jsonObject
                    .optBoolean("sparks_active"));

            // -1 marks "not sent"; processUserFlags only calls SparksHandler.insertSparks for
            // counts of 0 or more, so a missing counter leaves the stored count alone.
            userFlags.setmSparksCount(jsonObject.optInt(
                    "sparkCountersLeft", -1));

            userFlags.setSelectEnabled(jsonObject
                    .optBoolean("select_active"));

            // Each nested object under select_flags is read only if present. Fields of an absent
            // one keep their UserFlags defaults, yet processUserFlags still writes every select
            // field, so earlier stored values are overwritten.
            JSONObject selectFlags = jsonObject
                    .optJSONObject("select_flags");
            if (selectFlags != null) {
                // MySelectData is created only when the object exists; processUserFlags saves it
                // only when non-null, so previously saved data survives a payload without
                // my_select.
                JSONObject mySelect = selectFlags.optJSONObject("my_select");
                if (mySelect != null)
                    userFlags.setmMySelectData(new MySelectData(mySelect));

                JSONObject selectNudge = selectFlags.optJSONObject("select_nudge");
                if (selectNudge != null) {
                    userFlags.setSelectNudgeEnabled(selectNudge
                            .optBoolean("enabled"));
                    userFlags.setmSelectNudgeContent(selectNudge
                            .optString("content"));
                    userFlags.setmSelectNudgeFrequency(selectNudge
                            .optInt("frequency"));
                }

                JSONObject selectPrefNudge = selectFlags.optJSONObject("select_pref_nudge");
                if (selectPrefNudge != null) {
                    userFlags.setSelectPrefNudgeEnabled(selectPrefNudge
                            .optBoolean("enabled"));
                    userFlags.setmSelectPrefNudgeFrequency(selectPrefNudge
                            .optInt("frequency"));
                }

                JSONObject selectProfilesOnlyNudge = selectFlags.optJSONObject("select_profile_nudge");
                if (selectProfilesOnlyNudge != null) {
                    userFlags.setSelectProfilesOnlyNudgeEnabled(selectProfilesOnlyNudge
                            .optBoolean("enabled"));
                    userFlags.setmSelectProfilesOnlyNudgeFrequency(selectProfilesOnlyNudge
                            .optInt("frequency"));
                }
                // The three like, spark and likeback permissions on select profiles each default
                // to false when missing.
                JSONObject actionNudge = selectFlags.optJSONObject("action_nudge");
                if (actionNudge != null) {
                    userFlags.setLikeAllowedOnSelect(actionNudge
                            .optBoolean("allow_like"));
                    userFlags.setSparkAllowedOnSelect(actionNudge
                            .optBoolean("allow_spark"));
                    userFlags.setLikebackAllowedOnSelect(actionNudge
                            .optBoolean("allow_likeback"));
                }

                // The like, hide, like-non-select and hide-non-select nudges share one shape:
                // enabled, content text, frequency and an actions_done count, each falling back to
                // false, empty string or 0.
                JSONObject likeSelectUserNudge = selectFlags.optJSONObject("like_select_user_nudge");
                if (likeSelectUserNudge != null) {
                    userFlags.setLikeSelectUserNudgeEnabled(likeSelectUserNudge
                            .optBoolean("enabled"));
                    userFlags.setmLikeSelectUserNudgeContent(likeSelectUserNudge
                            .optString("content"));
                    userFlags.setmLikeSelectUserNudgeFrequency(likeSelectUserNudge
                            .optInt("frequency"));
                    userFlags.setmLikeSelectUserNudgeActionsDone(likeSelectUserNudge
                            .optInt("actions_done"));
                }

                JSONObject hideSelectUserNudge = selectFlags.optJSONObject("hide_select_user_nudge");
                if (hideSelectUserNudge != null) {
                    userFlags.setHideSelectUserNudgeEnabled(hideSelectUserNudge
                            .optBoolean("enabled"));
                    userFlags.setmHideSelectUserNudgeContent(hideSelectUserNudge
                            .optString("content"));
                    userFlags.setmHideSelectUserNudgeFrequency(hideSelectUserNudge
                            .optInt("frequency"));
                    userFlags.setmHideSelectUserNudgeActionsDone(hideSelectUserNudge
                            .optInt("actions_done"));
                }
                JSONObject likeNonSelectUserNudge = selectFlags.optJSONObject("like_non_select_user_nudge");
                if (likeNonSelectUserNudge != null) {
                    userFlags.setLikeNonSelectUserNudgeEnabled(likeNonSelectUserNudge
                            .optBoolean("enabled"));
                    userFlags.setmLikeNonSelectUserNudgeContent(likeNonSelectUserNudge
                            .optString("content"));
                    userFlags.setmLikeNonSelectUserNudgeFrequency(likeNonSelectUserNudge
                            .optInt("frequency"));
                    userFlags.setmLikeNonSelectUserNudgeActionsDone(likeNonSelectUserNudge
                            .optInt("actions_done"));
                }

                JSONObject hideNonSelectUserNudge = selectFlags.optJSONObject("hide_non_select_user_nudge");
                if (hideNonSelectUserNudge != null) {
                    userFlags.setHideNonSelectUserNudgeEnabled(hideNonSelectUserNudge
                            .optBoolean("enabled"));
                    userFlags.setmHideNonSelectUserNudgeContent(hideNonSelectUserNudge
                            .optString("content"));
                    userFlags.setmHideNonSelectUserNudgeFrequency(hideNonSelectUserNudge
                            .optInt("frequency"));
                    userFlags.setmHideNonSelectUserNudgeActionsDone(hideNonSelectUserNudge
                            .optInt("actions_done"));
                }

                // Missing text keys become empty strings, and those empty strings are what
                // processUserFlags stores.
                JSONObject selectMatchesEndOverlay = selectFlags.optJSONObject("select_matches_end_overlay");
                if (selectMatchesEndOverlay != null) {
                    userFlags.setmSelectMatchesEndEnabled(selectMatchesEndOverlay.optBoolean("enabled"));
                    userFlags.setmSelectMatchesEndFrequency(selectMatchesEndOverlay.optInt("frequency"));
                    userFlags.setmSelectMatchesEndHeader(selectMatchesEndOverlay.optString("matches_end_header_text"));
                    userFlags.setmSelectMatchesEndTitle(selectMatchesEndOverlay.optString("matches_end_title_text"));
                    userFlags.setmSelectMatchesEndInfo(selectMatchesEndOverlay.optString("matches_end_info_text"));
                    userFlags.setmSelectMatchesEndCta(selectMatchesEndOverlay.optString("matches_end_cta_text"));
                    userFlags.setmSelectMatchesEndTileText(selectMatchesEndOverlay.optString("select_end_tile_text"));
                }
            }

            // Viewing and broadcasting permissions default to true and the broadcaster role
            // defaults to false when their keys are missing.
            JSONObject videoStreamFlags = jsonObject
                    .optJSONObject("video_streaming_flags");
            if (videoStreamFlags != null) {
                userFlags.setVideoStreamEnabled(videoStreamFlags
                        .optBoolean("video_streaming_enabled"));
                userFlags.setViewingAllowed(videoStreamFlags.optBoolean(
                        "is_viewing_allowed", true));
                userFlags.setGoCoderKey(videoStreamFlags
                        .optString("G-key"));
                userFlags.setBroadcaster(videoStreamFlags.optBoolean(
                        "is_broadcaster", false));
                userFlags.setBroadcastingAllowed(videoStreamFlags.optBoolean(
                        "is_broadcasting_allowed", true));
                // On devices below API level 19 (KitKat), a user flagged as broadcaster has
                // streaming switched off and the key cleared; users who are not broadcasters keep
                // their parsed values.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    if (userFlags.isBroadcaster()) {
                        userFlags.setVideoStreamEnabled(false);
                        userFlags.setGoCoderKey(null);
                        userFlags.setBroadcaster(false);
                        userFlags.setBroadcastingAllowed(false);
                    }
                }
            }

            // The show-at-matches-end flag is written right away through TMNitroHandler, while
            // days left (0 if missing) and membership go into MyNitroData, which processUserFlags
            // saves.
            JSONObject nitroFlags = jsonObject.optJSONObject("nitro");
            if (nitroFlags != null) {
                TMNitroHandler.setShowNitroAtMatchesEnd(mContext, nitroFlags
                        .optBoolean("show_nitro_at_matches_end"));

                userFlags.setmMyNitroData(new MyNitroData(
                    nitroFlags.optInt("days_left"),
                    nitroFlags.optBoolean("is_nitro_member")));
            }

            // Saved when present and cleared when absent, so the stored nudge always follows the
            // latest payload that got this far.
            JSONObject postSubscriptionNudge = jsonObject
                    .optJSONObject("post_subscription_nudge");
            if (postSubscriptionNudge != null) {
                PostSubscriptionNudge.savePostSubscriptionNudgeToRigidFiles(mContext, postSubscriptionNudge);
            } else {
                PostSubscriptionNudge.clearPostSubscriptionNudgeToRigidFiles(mContext);
            }

            // Only the enabled flag goes into UserFlags, and processUserFlags does not persist it;
            // the two URLs are stored immediately, as empty strings when their keys are missing.
            JSONObject SheroesFlags = jsonObject
                    .optJSONObject("sheroes_flags");
            if (SheroesFlags != null) {
                userFlags.setSheroesEnabled(SheroesFlags
                        .optBoolean("isEnabled"));
                String sheroesUrl = SheroesFlags
                        .optString("SheroesUrl");
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "RIGID_FIELD_SHEROES_URL", sheroesUrl);
                String sheroesAskUrl = SheroesFlags
                        .optString("AskSheroesUrl");
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "RIGID_FIELD_SHEROES_ASK_URL", sheroesAskUrl);
            }

            // The whole section is stored as its JSON text, unchanged, under this user's id.
            JSONObject inviteFriendFlags = jsonObject
                    .optJSONObject("invite_friends");
            if (inviteFriendFlags != null) {
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "RIGID_FIELD_INVITE_FRIEND",
                        inviteFriendFlags.toString());
            }

            // Both spark display flags default to false when missing and are stored immediately.
            JSONObject sparkFlags = jsonObject.optJSONObject("spark_flags");
            if (sparkFlags != null) {
                boolean showRemainingSparkCount = sparkFlags.optBoolean("show_remaining_spark_count",
                    false);
                boolean showSparkPackage = sparkFlags.optBoolean("show_spark_package", false);

                RFHandler.insert(mContext, Utility.getMyId(mContext), "SHOW_SPARK_PACKAGE", showSparkPackage);

                RFHandler.insert(mContext, Utility.getMyId(mContext),
                    "SHOW_REMAINING_SPARK_COUNT_ON_MESSAGES", showRemainingSparkCount);
            }

            // When this section is present, its is_active value replaces sparks_active in
            // UserFlags. Example: sparks_active true with is_active false stores
            // RIGID_FIELD_SPARK_ENABLED as false.
            JSONObject instaSparkFlags = jsonObject.optJSONObject("instaSparkFlags");
            if (instaSparkFlags != null) {

                boolean showInstaSpark = instaSparkFlags.optBoolean("is_active", false);

                // A missing key and an explicit 0 both end as 10: {"new_tag_count": 0} gives 10,
                // no key gives 10, 5 stays 5; negative values pass through as sent.
                int maxTagCount = instaSparkFlags.optInt("new_tag_count", 10);

                if(maxTagCount == 0)
                    maxTagCount = 10;

                SPHandler.setInt(mContext, "INSTA_SPARK_MAX_TAG_COUNT", maxTagCount);
                userFlags.setSparksEnabled(showInstaSpark);

                RFHandler.insert(mContext, Utility.getMyId(mContext), "SHOW_INSTA_SPARK", showInstaSpark);

                // When the key exists but is not an array, optJSONArray returns null and nothing
                // is written, so previously stored intro messages stay in place.
                if(instaSparkFlags.has("intro_messages")){
                    JSONArray topicsArray = instaSparkFlags.optJSONArray("intro_messages");
                    if (topicsArray != null) {
                        RFHandler.insert(mContext, Utility.getMyId(mContext),
                            "INSTA_SPARK_INTRO_MESSAGES",
                            topicsArray.toString());
                    }
                }
            }

            JSONObject preferenceFlags = jsonObject.optJSONObject("preferences_flags");
            if (preferenceFlags != null) {
                // Missing or non-boolean values read as false, which is stored immediately.
                boolean isStrictPreferenceEnabled = preferenceFlags.optBoolean("is_strict_preference_enabled");
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                    "STRICT_PREFERENCE_ENABLED",
                    isStrictPreferenceEnabled);
            }

            // URL and action become empty strings when missing and are stored as such, replacing
            // earlier values.
            JSONObject appLaunchImageFlags = jsonObject
                    .optJSONObject("app_launch_flags");
            if (appLaunchImageFlags != null) {
                String appLaunchImageUrl = appLaunchImageFlags.optString("image_url");
                String appLaunchImageAction = appLaunchImageFlags.optString("action");
                int appLaunchDialogDuration = appLaunchImageFlags.optInt("duration");
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "APP_LAUNCH_IMAGE_URL",
                        appLaunchImageUrl);
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "APP_LAUNCH_IMAGE_ACTION",
                        appLaunchImageAction);
                // A missing duration reads as 0 through optInt and, like any negative value, is
                // stored as 15; for example duration 8 is kept and duration -3 becomes 15.
                if (appLaunchDialogDuration > 0) {
                    RFHandler.insert(mContext, Utility.getMyId(mContext),
                            "APP_LAUNCH_DURATION",
                            appLaunchDialogDuration);
                } else {
                    /**set duration to default value if this is 0 or less**/
                    RFHandler.insert(mContext, Utility.getMyId(mContext),
                            "APP_LAUNCH_DURATION",
                            15);
                }
            }

            // The icon URL is stored immediately, as an empty string when image_url is missing.
            JSONObject toolbarFlags = jsonObject
                    .optJSONObject("toolbar_flags");
            if (toolbarFlags != null) {
                String toolbarLikedIconUrl = toolbarFlags
                        .optString("image_url");
                RFHandler.insert(mContext, Utility.getMyId(mContext),
                        "TOOLBAR_LIKED_ICON", toolbarLikedIconUrl);
            }

            // Read with the key spelled exactly as the server sends it; a missing key gives 0, and
            // the value is written on every non-null payload, overwriting the previous counter.
            int interstitialAdCounter = jsonObject.optInt("interstital_ad_counter");
            RFHandler.insert(mContext, Utility.getMyId(mContext),
                "INTERSTITIAL_AD_COUNTER", interstitialAdCounter);
        }
        return userFlags;
    }

    /**
     * Writes the fields of a parsed UserFlags to storage and returns the same instance; null input
     * is returned unchanged with no writes. Most fields are written unconditionally, so defaults
     * from absent sections overwrite earlier values; the exceptions are the sparks count,
     * MySelectData and the streaming key, which are written only when set. Email and unmatch
     * reasons are removed when absent.
     */
    private static UserFlags processUserFlags(Context mContext,
            UserFlags userFlags) {
        if (userFlags != null) {
            String myId = Utility.getMyId(mContext);

            // Chats and ads sub-configs, parsed earlier from their own sections, are handed to
            // their parsers' process methods together with the user id.
            ChatsConfigParser.processChatsConfig(mContext, myId,
                    userFlags.getmChatsConfig());
            AdsFlagsParser.processAdsFlags(mContext, userFlags.getmAdsConfig());
            RFHandler.insert(
                    mContext,
                    Utility.getMyId(mContext),
                    "curated_deals_enabled",
                    userFlags.isCDEnabled());
            RFHandler.insert(
                    mContext,
                    Utility.getMyId(mContext),
                    "SHOW_PHOTO_ON_MISS_TM",
                    userFlags.isShowPhotoOnMissTM());
            RFHandler.insert(
                    mContext,
                    Utility.getMyId(mContext),
                    "ALLOW_PHOTO_IN_CHAT",
                    userFlags.isAllowPhotoShareInChat());
            // Writes back either the payload value or the value read from this same key during
            // parsing, so the setting persists across responses.
            RFHandler.insert(mContext, Utility.getMyId(mContext),
                    "allow_meetups", userFlags.isAllowMeetups());
            RFHandler.insert(mContext, Utility.getMyId(mContext),
                    "LAST_ACTIVE",
                    userFlags.isLastActiveShown());
            // Stores the email when set and removes the key otherwise, so a response without a
            // valid email clears any older stored email.
            if (Utility.isSet(userFlags.getUserEmail()))
                SPHandler.setString(mContext, "USER_EMAIL",
                        userFlags.getUserEmail());
            else
                SPHandler.remove(mContext, "USER_EMAIL");

            // A list is stored only when the payload carried an array; otherwise the key is
            // removed.
            if (userFlags.getmUnmatchReasons() != null)
                SPHandler.setArrayListWithPreservingOrder(mContext, "UNMATCH_REASONS",
                        userFlags.getmUnmatchReasons());
            else
                SPHandler.remove(mContext, "UNMATCH_REASONS");

            RFHandler.insert(
                    mContext,
                    Utility.getMyId(mContext),
                    "RIGID_FIELD_SPARK_ENABLED",
                    userFlags.isSparksEnabled());
            // Stores all gateway flags, including Google, which parsing may have forced to true as
            // the fallback.
            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_GOOGLE_PAYMENT_ENABLED",
                    userFlags.isGooglePaymentEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_PAYTM_PAYMENT_ENABLED",
                    userFlags.isPaytmPaymentEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_PAYTM_WALLET_PAYMENT_ENABLED",
                    userFlags.isPaytmWalletEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_PAYTM_NB_PAYMENT_ENABLED",
                    userFlags.isPaytmNBEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_PAYTM_CC_PAYMENT_ENABLED",
                    userFlags.isPaytmCCEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_PAYTM_DC_PAYMENT_ENABLED",
                    userFlags.isPaytmDCEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_IS_MPESA_PAYMENT_ENABLED",
                    userFlags.isMpesaEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_IS_UPI_PAYMENT_ENABLED",
                    userFlags.isUpiEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_IS_UPI_INSTA_SPARK_PAYMENT_ENABLED",
                    userFlags.isUpiEnabledForInstaSpark());

            RFHandler.insert(
                    mContext,
                    myId,
                    "RIGID_FIELD_IS_GOOGLE_INSTA_SPARK_PAYMENT_ENABLED",
                    userFlags.isGoogleEnabledForInstaSpark());


            // Stored even when the "favourites" section was absent, in which case the UserFlags
            // defaults are written.
            RFHandler.insert(mContext, myId,
                    "SHOW_FAVORITES_IN_MATCHES_INTERVAL_DAYS",
                    userFlags.getShowFavoritesInMatchesIntervalInDays());
            RFHandler.insert(mContext, myId,
                    "SHOW_FAVORITES_IN_MATCHES_FEMALE_POSITION",
                    userFlags.getShowFavoritesInMatchesFemalePosition());
            RFHandler.insert(mContext, myId,
                    "SHOW_FAVORITES_IN_MATCHES_FEMALE_HIDES",
                    userFlags.getShowFavoritesInMatchesFemaleHides());

            // These three go to SPHandler, not RFHandler, so they are not stored per user id.
            SPHandler.setBool(mContext, "WHY_NOT_SPARK_INSTEAD_ENABLED",
                    userFlags.isWhyNotSparksEnabled());
            SPHandler.setInt(mContext, "WHY_NOT_SPARK_INSTEAD_COUNT",
                    userFlags.getmWhyNotSparksInsteadMatchesCount());
            SPHandler.setString(mContext, "WHY_NOT_SPARK_INSTEAD_MESSAGE",
                    userFlags.getmWhyNotSparkNudgeContent());

            // Skips the -1 "not sent" marker set during parsing, keeping the previously stored
            // spark count.
            if (userFlags.getmSparksCount() >= 0) {
                SparksHandler.insertSparks(mContext, userFlags.getmSparksCount());
            }

            RFHandler.insert(
                    mContext,
                    Utility.getMyId(mContext),
                    "SELECT_ENABLED",
                    userFlags.isSelectEnabled());

            // Saved only when my_select was present, so older select data is not overwritten by an
            // absent section.
            MySelectData mySelectData = userFlags.getmMySelectData();
            if (mySelectData != null) {
                mySelectData.saveMySelectData(mContext);
            }

            // The select, pref, profiles-only and action flags are all written each time, defaults
            // included.
            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_NUDGE_ENABLED",
                    userFlags.isSelectNudgeEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_NUDGE_CONTENT",
                    userFlags.getmSelectNudgeContent());
            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_NUDGE_FREQUENCY",
                    userFlags.getmSelectNudgeFrequency());

            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_PREF_NUDGE_ENABLED",
                    userFlags.isSelectPrefNudgeEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_PREF_NUDGE_FREQUENCY",
                    userFlags.getmSelectPrefNudgeFrequency());

            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_PROFILES_ONLY_NUDGE_ENABLED",
                    userFlags.isSelectProfilesOnlyNudgeEnabled());

            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_PROFILES_ONLY_NUDGE_FREQUENCY",
                    userFlags.getmSelectProfilesOnlyNudgeFrequency());

            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_ACTION_ALLOW_LIKE",
                    userFlags.isLikeAllowedOnSelect());
            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_ACTION_ALLOW_SPARK",
                    userFlags.isSparkAllowedOnSelect());
            RFHandler.insert(
                    mContext,
                    myId,
                    "SELECT_ACTION_ALLOW_LIKEBACK",
                    userFlags.isLikebackAllowedOnSelect());

            // Each nudge variant stores its enabled, content, frequency and actions-done values
            // under its own key.
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_SELECT_USER_NUDGE_ENABLED",
                    userFlags.isLikeSelectUserNudgeEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_SELECT_USER_NUDGE_CONTENT",
                    userFlags.getmLikeSelectUserNudgeContent());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_SELECT_USER_NUDGE_FREQUENCY",
                    userFlags.getmLikeSelectUserNudgeFrequency());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_SELECT_USER_NUDGE_ACTIONS_DONE",
                    userFlags.getmLikeSelectUserNudgeActionsDone());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_SELECT_USER_NUDGE_ENABLED",
                    userFlags.isHideSelectUserNudgeEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_SELECT_USER_NUDGE_CONTENT",
                    userFlags.getmHideSelectUserNudgeContent());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_SELECT_USER_NUDGE_FREQUENCY",
                    userFlags.getmHideSelectUserNudgeFrequency());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_SELECT_USER_NUDGE_ACTIONS_DONE",
                    userFlags.getmHideSelectUserNudgeActionsDone());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_NON_SELECT_USER_NUDGE_ENABLED",
                    userFlags.isLikeNonSelectUserNudgeEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_NON_SELECT_USER_NUDGE_CONTENT",
                    userFlags.getmLikeNonSelectUserNudgeContent());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_NON_SELECT_USER_NUDGE_FREQUENCY",
                    userFlags.getmLikeNonSelectUserNudgeFrequency());
            RFHandler.insert(
                    mContext,
                    myId,
                    "LIKE_NON_SELECT_USER_NUDGE_ACTIONS_DONE",
                    userFlags.getmLikeNonSelectUserNudgeActionsDone());

            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_NON_SELECT_USER_NUDGE_ENABLED",
                    userFlags.isHideNonSelectUserNudgeEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_NON_SELECT_USER_NUDGE_CONTENT",
                    userFlags.getmHideNonSelectUserNudgeContent());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_NON_SELECT_USER_NUDGE_FREQUENCY",
                    userFlags.getmHideNonSelectUserNudgeFrequency());
            RFHandler.insert(
                    mContext,
                    myId,
                    "HIDE_NON_SELECT_USER_NUDGE_ACTIONS_DONE",
                    userFlags.getmHideNonSelectUserNudgeActionsDone());
            // The overlay texts are stored as parsed, so missing keys replace older texts with
            // empty strings.
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_ENABLED",
                    userFlags.ismSelectMatchesEndEnabled());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_FREQUENCY",
                    userFlags.getmSelectMatchesEndFrequency());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_HEADER_TEXT",
                    userFlags.getmSelectMatchesEndHeader());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_TITLE_TEXT",
                    userFlags.getmSelectMatchesEndTitle());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_INFO_TEXT",
                    userFlags.getmSelectMatchesEndInfo());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_CTA_TEXT",
                    userFlags.getmSelectMatchesEndCta());
            RFHandler.insert(mContext, myId,
                    "SELECT_MATCHES_END_TILE_TEXT",
                    userFlags.getmSelectMatchesEndTileText());

            // On devices below KitKat a broadcaster's streaming values arrive here already
            // switched off by parseUserFlags.
            RFHandler.insert(
                    mContext,
                    myId,
                    "STREAM_ENABLED",
                    userFlags.isVideoStreamEnabled());
            RFHandler.insert(
                    mContext,
                    myId,
                    "STREAM_IS_BROADCASTER",
                    userFlags.isBroadcaster());
            RFHandler.insert(
                    mContext,
                    myId,
                    "STREAM_BROADCAST_ALLOWED",
                    userFlags.isBroadcastingAllowed());
            RFHandler.insert(
                    mContext,
                    myId,
                    "STREAM_VIEW_ALLOWED",
                    userFlags.isViewingAllowed());
            // Only a key that Utility.isSet accepts is stored; otherwise the previously stored key
            // is left unchanged.
            if (Utility.isSet(userFlags.getGoCoderKey()))
                RFHandler.insert(mContext, myId, "STREAM_GO_CODER_KEY",
                        userFlags.getGoCoderKey());

            // Saves the MyNitroData that parseUserFlags built from the "nitro" section.
            userFlags.getmMyNitroData().saveNitroData(mContext);

        }
        return userFlags;
    }

    /**
     * Runs parseUserFlags first so its parse-time writes happen, then processUserFlags writes the
     * collected fields; a null payload returns null and writes nothing.
     */
    public static UserFlags processAndParseUserFlags(Context mContext,
            JSONObject jsonObject) {
        return processUserFlags(mContext, parseUserFlags(mContext, jsonObject));
    }

}
