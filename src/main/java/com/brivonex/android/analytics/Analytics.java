/*
 * Builds analytics events and user attributes from app actions and sends them to several SDKs.
 * Most event methods fill a string map and pass it to track, which logs it to Flurry, Facebook app
 * events and MoEngage. track uses a parameterless form when the map is null or empty. Payment,
 * purchase and registration methods also send Singular, Firebase or standard Facebook events, and
 * revenue reports a completed purchase. setUserProperties reads the current user and config from
 * the application state and copies identity, demographics and membership flags into Flurry and
 * MoEngage, using private helpers that reduce subscriptions to "Yes" or "No" strings. Nothing is
 * cached here: each call reads the application singleton and shared preferences again.
 */
package com.brivonex.android.analytics;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.model.UserGender;
import com.singular.sdk.Singular;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.asynctasks.FireBaseAnalyticsHelper;
import com.brivonex.android.app.utility.SPHandler;
import com.brivonex.android.debug.Logr;
import com.brivonex.android.io.model.UserConfig;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v2.utils.CollectionUtil;
import com.brivonex.android.v2.utils.LocaleManager;
import com.brivonex.android.v2.utils.Utils;
import com.brivonex.android.v4.notification.util.NotificationHandlerV2;
import com.brivonex.android.v4.packages.ui.main.view.PackagesFragment;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Static facade that sends app analytics to Flurry, Facebook app events, MoEngage, Singular and,
 * for a few events, Firebase. All state is read from the BrivoNexApplication instance and shared
 * preferences, so the application must be initialised before any call.
 */
public class Analytics {

    /**
     * Tag for the Logr.d debug line that each track overload writes for every event.
     */
    private static final String TAG = "Analytics";

    /**
     * Copies the current user's identity, demographics and membership state into Flurry user
     * properties and MoEngage attributes, and sets Singular's custom user id. It does nothing when
     * no user is loaded. Every value is read again from the application state on each call, so
     * calling it after a profile or subscription change sends the new values.
     */
    public static void setUserProperties() {

        // user and userConfig come from the same app state but are checked separately: a null
        // userConfig only skips the subscription flags, while a null user skips everything.
        User user = BrivoNexApplication.getInstance().getAppState().getUser();
        UserConfig userConfig = BrivoNexApplication.getInstance().getAppState().getUserConfig();

        if (user != null) {

            FlurryAgent.setUserId(user.userId);

            Singular.setCustomUserId(user.userId);
            // The MoEngage calls take their context from FacebookSdk, not from the application
            // instance. String.valueOf turns a null id, name or phone number into the text "null"
            // rather than skipping it.
            MoEAnalyticsHelper.INSTANCE.setUniqueId(FacebookSdk.getApplicationContext(), String.valueOf(user.userId));
            MoEAnalyticsHelper.INSTANCE.setFirstName(FacebookSdk.getApplicationContext(), String.valueOf(user.getFirstName()));
            MoEAnalyticsHelper.INSTANCE.setLastName(FacebookSdk.getApplicationContext(), String.valueOf(user.getSurname()));

            // Email is sent only when non-empty, unlike the names and phone number above and
            // below, which are always sent.
            if (!CollectionUtil.isEmptyValue(user.getEmail())) {
                MoEAnalyticsHelper.INSTANCE.setEmailId(FacebookSdk.getApplicationContext(), String.valueOf(user.getEmail()));
            }
            MoEAnalyticsHelper.INSTANCE.setMobileNumber(FacebookSdk.getApplicationContext(), String.valueOf(user.phoneNumber));

            // Flurry gender codes: 1 = male, 0 = female
            if ("M".equalsIgnoreCase(user.gender)) {
                // Matching ignores case, so "m" counts as male. Any other value, including null,
                // sets no gender in either SDK, because "M".equalsIgnoreCase(null) is false.
                FlurryAgent.setGender((byte) 1);
                FlurryAgent.UserProperties.set("Gender", "M");
                MoEAnalyticsHelper.INSTANCE.setGender(FacebookSdk.getApplicationContext(), UserGender.MALE);
            } else if ("F".equalsIgnoreCase(user.gender)) {
                FlurryAgent.setGender((byte) 0);
                FlurryAgent.UserProperties.set("Gender", "F");
                MoEAnalyticsHelper.INSTANCE.setGender(FacebookSdk.getApplicationContext(), UserGender.FEMALE);
            }

            if (user.userData != null) {
                // Age is held as a string and parsed here. A null or non-numeric age throws
                // NumberFormatException and aborts every property after this point. Only ages 1 to
                // 109 inclusive are reported: "27" is sent as "27", while "0" or "130" is skipped
                // with no error.
                int age = Integer.parseInt(user.userData.age);
                if (age >= 1 && age <= 109) {
                    FlurryAgent.setAge(age);
                    FlurryAgent.UserProperties.set("Age", String.valueOf(age));
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Age", String.valueOf(age));
                }

                String city = user.userData.city;
                // This null check guards only the City pair. The stay_city_name attribute further
                // down sends the same city without a check.
                if (city != null) {
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "City", city);
                    FlurryAgent.UserProperties.set("City", city);
                }
                // Tier is sent unconditionally once userData exists, as the string form of
                // whatever the field holds.
                FlurryAgent.UserProperties.set("Tier", String.valueOf(user.userData.tier));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Tier", String.valueOf(user.userData.tier));

            }
            if (userConfig != null) {
                // Each membership helper runs twice, once for Flurry and once for MoEngage, so the
                // shared-preference reads inside isAnyPaidProduct run twice per call. All three
                // values are "Yes" or "No".
                FlurryAgent.UserProperties.set("Premium Member", isAnyPaidProduct(user, userConfig));
                FlurryAgent.UserProperties.set("Nitro", isNitroMember(userConfig));
                FlurryAgent.UserProperties.set("LikesYou", isLikesYouMember(userConfig));

                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Premium Member", isAnyPaidProduct(user, userConfig));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Nitro", isNitroMember(userConfig));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "LikesYou", isLikesYouMember(userConfig));
                // The pending-likes count goes to MoEngage only; Flurry gets no counterpart.
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Pending Likes", String.valueOf(userConfig.totalLikesCount));
            }

            if (user.hasPictures) {
                // When hasPictures is true, the photos list must be non-null or size() throws.
                // When it is false, 0 is sent whatever the list holds.
                FlurryAgent.UserProperties.set("Photo", String.valueOf(user.photos.size()));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Photo", String.valueOf(user.photos.size()));
            } else {
                FlurryAgent.UserProperties.set("Photo", String.valueOf(0));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Photo", String.valueOf(0));
            }

            // Select and SelectPlus depend only on user.select, so they are sent even when
            // userConfig is null. Spark reads the spark counter preference.
            FlurryAgent.UserProperties.set("Select", isSelectMember(user));
            FlurryAgent.UserProperties.set("SelectPlus", isSelectPlusMember(user));
            FlurryAgent.UserProperties.set("Spark", isSparkMember());

            MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Select", isSelectMember(user));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "SelectPlus", isSelectPlusMember(user));
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Spark", isSparkMember());

            // getAppLanguage is evaluated once per SDK, and each call reads the language
            // preference again.
            FlurryAgent.UserProperties.set("Language", getAppLanguage());
            MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "Language", getAppLanguage());

            if (user.userData != null) {
                // Flurry gets the raw field values, which may be null. MoEngage gets them through
                // String.valueOf, so a null city or country name arrives there as "null".
                FlurryAgent.UserProperties.set("stay_city_name", user.userData.city);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "stay_city_name", String.valueOf(user.userData.city));
                FlurryAgent.UserProperties.set("stay_country_id", String.valueOf(user.userData.stayCountry));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "stay_country_id", String.valueOf(user.userData.stayCountry));
                FlurryAgent.UserProperties.set("stay_country_name", user.userData.stay_country_name);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "stay_country_name", String.valueOf(user.userData.stay_country_name));
                FlurryAgent.UserProperties.set("home_city_name", user.userData.homeCityname);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "home_city_name", String.valueOf(user.userData.homeCityname));
                FlurryAgent.UserProperties.set("home_country_id", String.valueOf(user.userData.homeCountry));
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "home_country_id", String.valueOf(user.userData.homeCountry));
                FlurryAgent.UserProperties.set("home_country_name", user.userData.home_country_name);
                MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "home_country_name", String.valueOf(user.userData.home_country_name));
                // The two booleans are sent as lowercase "yes"/"no", unlike the "Yes"/"No" strings
                // the membership helpers return.
                if (user.userData.is_nri) {
                    FlurryAgent.UserProperties.set("is_nri", "yes");
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "is_nri", "yes");
                } else {
                    FlurryAgent.UserProperties.set("is_nri", "no");
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "is_nri", "no");
                }
                if (user.userData.isInternational) {
                    FlurryAgent.UserProperties.set("is_international", "yes");
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "is_international", "yes");
                } else {
                    FlurryAgent.UserProperties.set("is_international", "no");
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "is_international", "no");
                }
                // Notification permission goes to MoEngage only, and only when userData is
                // present, because it sits inside that block.
                if (NotificationHandlerV2.areNotificationsEnabled()) {
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "remote_notification_permission", "yes");

                } else {
                    MoEAnalyticsHelper.INSTANCE.setUserAttribute(FacebookSdk.getApplicationContext(), "remote_notification_permission", "no");
                }
            }
        }
    }

    /**
     * Same as passing a null map, which takes the parameterless branch of track.
     */
    public static void track(String eventName) {
        track(eventName, null);
    }

    /**
     * Sends one event to Flurry, Facebook app events and MoEngage, but not to Singular or
     * Firebase. A null or empty map takes the bare branch, and MoEngage then receives an empty
     * Properties object instead of null. Both branches also write the event to logcat at error
     * level under the tag trackEvents.
     */
    public static void track(String eventName, Map<String, String> params) {

        if (params != null && params.size() > 0) {
            Logr.d(TAG, eventName + ": " + params);
            FlurryAgent.logEvent(eventName, params);
            Log.e("trackEvents", eventName + ": " + params);
            // Utils converts the same map into a Bundle for Facebook and a Properties object for
            // MoEngage, so all three SDKs see the same keys.
            BrivoNexApplication.getInstance().getAppEventsLogger().logEvent(eventName, Utils.mapToBundle(params));
            MoEAnalyticsHelper.INSTANCE.trackEvent(FacebookSdk.getApplicationContext(), eventName, Utils.mapToProperty(params));
        } else {
            Logr.d(TAG, eventName);
            FlurryAgent.logEvent(eventName);
            Log.e("trackEvents", eventName);
            BrivoNexApplication.getInstance().getAppEventsLogger().logEvent(eventName);
            MoEAnalyticsHelper.INSTANCE.trackEvent(FacebookSdk.getApplicationContext(), eventName, new Properties());
        }
    }

    /**
     * Lets the caller leave Facebook out. Unlike the two-argument form, only null selects the bare
     * branch, so an empty map is logged with an empty parameter set. This form writes nothing to
     * logcat at error level.
     */
    public static void track(String eventName, Map<String, String> params, boolean sendFb) {

        if (params != null) {

            Logr.d(TAG, eventName + ": " + params);
            FlurryAgent.logEvent(eventName, params);
            if (sendFb) {
                BrivoNexApplication.getInstance().getAppEventsLogger().logEvent(eventName, Utils.mapToBundle(params));
            }
            MoEAnalyticsHelper.INSTANCE.trackEvent(FacebookSdk.getApplicationContext(), eventName, Utils.mapToProperty(params));
        } else {

            Logr.d(TAG, eventName);
            FlurryAgent.logEvent(eventName);
            if (sendFb) {
                BrivoNexApplication.getInstance().getAppEventsLogger().logEvent(eventName);
            }
            MoEAnalyticsHelper.INSTANCE.trackEvent(FacebookSdk.getApplicationContext(), eventName, new Properties());
        }
    }

    public static void appLaunched() {
        // First-run detection checks only whether the preference key exists, not its stored value.
        // The first launch therefore emits app_first_launched and then app_launched; later
        // launches emit only app_launched.
        if (!SPHandler.isExists(BrivoNexApplication.getInstance(), "app_first_launched")) {
            track("app_first_launched");
            // The flag is written before app_launched is tracked, so any later call already sees
            // the key, even if it happens during this same launch.
            SPHandler.setBool(BrivoNexApplication.getInstance(), "app_first_launched", Boolean.TRUE);
            track("app_launched");
        } else {
            track("app_launched");
        }
    }

    /**
     * Plain alias for track, so a null or empty map produces a bare event.
     */
    public static void paramTrackEvent(String eventName, Map<String, String> params) {
        track(eventName, params);
    }

    public static void verificationStarted(String source, String screen_name, String image_name) {
        // HashMap accepts null values, so a null argument is stored under its key and passed on to
        // each SDK as is.
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen_name", screen_name);
        params.put("image_name", image_name);
        track("verification_started", params);
    }

    public static void mobileLoginFailed(String invalid) {
        Map<String, String> params = new HashMap<>();
        params.put("invalid", invalid);
        track("mobile_login_failed", params);
    }

    public static void verificationFinished(String source, String screen_name, String image_name) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen_name", screen_name);
        params.put("image_name", image_name);
        track("verification_finished", params);
    }

    public static void verificationFailed(String reason, String image_name) {
        Map<String, String> params = new HashMap<>();
        // The failure reason is stored under the key source; this event has no key named reason.
        params.put("source", reason);
        params.put("image_name", image_name);
        track("verification_failed", params);
    }

    public static void registrationStarted(String loginSource) {
        Map<String, String> params = new HashMap<>();
        params.put("source", loginSource);
        track("registration_started", params);

        // Singular
        Singular.event("registration_started");
    }

    public static void registrationStartedMale(String loginSource) {
        Map<String, String> params = new HashMap<>();
        params.put("source", loginSource);
        track("registrationStartedMale", params);

        // Singular
        Singular.event("registrationStartedMale");
    }

    public static void registrationStartedFemale(String loginSource) {
        Map<String, String> params = new HashMap<>();
        params.put("source", loginSource);
        track("registrationStartedFemale", params);

        // Singular
        Singular.event("registrationStartedFemale");
    }

    /**
     * Sends a general registrationCompleted event carrying gender and source, then a
     * gender-specific event carrying only source, then Facebook's standard registration event. The
     * first two also go to Singular and to Firebase under a prefixed name. The source is read from
     * the LOGIN_SOURCE preference, so it is only as current as whatever last wrote that key.
     */
    public static void registrationCompleted(String gender, String isWeb) {

        String loginSource = SPHandler.getString(BrivoNexApplication.getInstance().getApplicationContext(), "LOGIN_SOURCE");

        Map<String, String> params = new HashMap<>();
        params.put("gender", gender);
        params.put("source", loginSource);

        track("registrationCompleted", params);
        Singular.event("registrationCompleted");
        // firebaseEventName adds the Firebase prefix, so this event is sent to Firebase as
        // "fbase_registrationCompleted".
        FireBaseAnalyticsHelper.sendFirebaseEvent(BrivoNexApplication.getInstance().getApplicationContext(), firebaseEventName("registrationCompleted"), Utils.mapToBundle(params));
        // A fresh map is built so the gendered events carry the source alone; reusing the first
        // map would repeat gender in them.
        params = new HashMap<>();
        params.put("source", loginSource);
        // A gender other than M or F, in any case, skips the gendered events entirely, but the
        // general and Facebook events are still sent.
        if ("M".equalsIgnoreCase(gender)) {
            track("registrationCompletedMale", params);
            // Singular
            Singular.event("registrationCompletedMale");
            FireBaseAnalyticsHelper.sendFirebaseEvent(BrivoNexApplication.getInstance().getApplicationContext(), firebaseEventName("registrationCompletedMale"), Utils.mapToBundle(params));
        } else if ("F".equalsIgnoreCase(gender)) {
            track("registrationCompletedFemale", params);
            // Singular
            Singular.event("registrationCompletedFemale");
            FireBaseAnalyticsHelper.sendFirebaseEvent(BrivoNexApplication.getInstance().getApplicationContext(), firebaseEventName("registrationCompletedFemale"), Utils.mapToBundle(params));
        }
        // Any isWeb other than "Y" in any case, including null, is reported as "Phone"; "Y"
        // becomes "facebook". This event goes straight to the Facebook logger, so Flurry and
        // MoEngage do not get it.
        String isWebValue = "Phone";
        if ("Y".equalsIgnoreCase(isWeb)) {
            isWebValue = "facebook";
        }
        Bundle bundle = new Bundle();
        bundle.putString("fb_registration_method", isWebValue);
        BrivoNexApplication.getInstance().getAppEventsLogger().logEvent("fb_mobile_complete_registration", bundle);

    }

    public static void registrationFailed() {

        Map<String, String> params = new HashMap<>();
        // Reads the same LOGIN_SOURCE preference as registrationCompleted, so both events report
        // the same source.
        params.put("source", SPHandler.getString(BrivoNexApplication.getInstance().getApplicationContext(), "LOGIN_SOURCE"));

        Analytics.track("registration_failed", params);
    }

    public static void messageReceived(String type) {

        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        // sendFb is false, so only Flurry and MoEngage receive this event.
        track("message_received", params, false);
    }

    public static void photoUploadClicked(String action, String source) {

        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("source", source);

        track("photo_upload_clicked", params);
        Singular.event("photo_upload_clicked");
    }

    /**
     * Reports a product page view to the track SDKs, Singular and Facebook. The discount is a
     * string in the map, so 15 becomes "15", but Singular receives it as the int 15. Singular gets
     * no subscription value. Facebook gets a content-view event whose content type is the product.
     */
    public static void productPageViewed(String product, int discount, String source, String subscription) {

        Map<String, String> params = new HashMap<>();
        params.put("product", product);
        params.put("discount", String.valueOf(discount));
        params.put("source", source);
        params.put("subscription", subscription);
        track("product_page_viewed", params);
        Singular.event("product_page_viewed", "product", product, "discount", discount, "source", source);

        //FB events
        Bundle facebookParams = new Bundle();
        facebookParams.putString("fb_content_type", product);
        BrivoNexApplication.getInstance().getAppEventsLogger().logEvent("fb_mobile_content_view", facebookParams);

    }

    public static void upsellCtaViewed(String type) {

        Map<String, String> params = new HashMap<>();
        params.put("page", type);
        track("upsell_cta_viewed", params);
    }

    public static void upsellCtaCLicked(String type) {

        Map<String, String> params = new HashMap<>();
        params.put("page", type);
        track("upsell_cta_clicked", params);
    }

    /**
     * Copies package fields into the event. The map holds both product, which is the package type,
     * and product_type, which is the caller's product argument.
     */
    public static void productBuyClicked(com.brivonex.android.io.model.Package fusionPackage, String source, String product, String subscription) {

        Map<String, String> params = new HashMap<>();
        params.put("package_id", fusionPackage.packageId);
        params.put("product", fusionPackage.type);
        params.put("price", fusionPackage.price);
        params.put("currency", fusionPackage.currencyCode);
        params.put("source", source);
        params.put("product_type", product);
        // The discount is the second space-separated word of the package tag: "Flat 20% off" gives
        // "20%". A null tag, or one without a space, throws before any event is logged.
        params.put("discount", fusionPackage.tag.split(" ")[1]);
        params.put("subscription", subscription);

        track("product_buy_clicked", params);
        // Singular gets the package and source fields but no discount or subscription.
        Singular.event("product_buy_clicked", "package_id", fusionPackage.packageId, "product", fusionPackage.type
                , "price", fusionPackage.price, "currency", fusionPackage.currencyCode, "source", source, "product_type", product);

        //FB events
        Bundle facebookParams = new Bundle();
        facebookParams.putString("fb_content_type", fusionPackage.type);
        facebookParams.putString("fb_content_id", fusionPackage.packageId);
        // price is already a string, so String.valueOf passes it through unchanged, apart from
        // turning null into "null". This is Facebook's add-to-cart event.
        facebookParams.putString("_valueToSum", String.valueOf(fusionPackage.price));
        facebookParams.putString("fb_currency", fusionPackage.currencyCode);
        BrivoNexApplication.getInstance().getAppEventsLogger().logEvent("fb_mobile_add_to_cart", facebookParams);

    }

    /**
     * Uses the same event name as the name-only overload below. The two differ only in whether
     * package id, product and price are present.
     */
    public static void bannerBuyClicked(com.brivonex.android.io.model.Package fusionPackage, String name) {

        Map<String, String> params = new HashMap<>();
        params.put("package_id", fusionPackage.packageId);
        params.put("product", fusionPackage.type);
        params.put("price", fusionPackage.price);
        params.put("name", name);

        track("banner_buy_clicked", params);
        Singular.event("banner_buy_clicked", "package_id", fusionPackage.packageId, "product", fusionPackage.type
                , "price", fusionPackage.price, "name", name);

    }

    /**
     * Carries only the banner name, in both track and Singular.
     */
    public static void bannerBuyClicked(String name) {

        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        track("banner_buy_clicked", params);
        Singular.event("banner_buy_clicked", "name", name);
    }

    public static void paymentModesViewed(com.brivonex.android.io.model.Package fusionPackage, String source, String product, String subscription) {

        // A null or empty product falls back to the package type, so product is always filled when
        // the package has a type.
        if (product == null || product.equals("")) {
            product = fusionPackage.type;
        }
        Map<String, String> params = new HashMap<>();
        params.put("package_id", fusionPackage.packageId);
        params.put("price", fusionPackage.price);
        params.put("currency", fusionPackage.currencyCode);
        params.put("source", source);
        params.put("product", product);
        // The discount comes from the PackagesFragment companion rather than from this package's
        // tag, unlike productBuyClicked.
        params.put("discount", PackagesFragment.Companion.getDISCOUNT());
        params.put("subscription", subscription);
        track("payment_modes_viewed", params);
        Singular.event("payment_modes_viewed", "package_id", fusionPackage.packageId, "product", product
                , "price", fusionPackage.price, "currency", fusionPackage.currencyCode, "source", source);

    }

    /**
     * Delegates with an empty reason and then logs Facebook's initiated-checkout event. Only this
     * overload sends that Facebook event, so the overload a caller picks decides whether checkout
     * is reported. The generic event is sent first; if it throws, the Facebook event is not
     * logged.
     */
    public static void paymentFlow(String event, com.brivonex.android.io.model.Package fusionPackage, String source, String mode, String gateway, String product, String subscription) {

        paymentFlow(event, fusionPackage, source, mode, "", gateway, product, subscription);

        Bundle facebookParams = new Bundle();
        facebookParams.putString("fb_content_type", fusionPackage.type);
        facebookParams.putString("fb_content_id", fusionPackage.packageId);
        facebookParams.putString("fb_num_items", "1");
        facebookParams.putString("_valueToSum", fusionPackage.price);
        facebookParams.putString("fb_currency", fusionPackage.currencyCode);
        BrivoNexApplication.getInstance().getAppEventsLogger().logEvent("fb_mobile_initiated_checkout", facebookParams);

    }

    /**
     * The event name is chosen by the caller and sent to track, to Firebase with the fbase_
     * prefix, and to Singular. A null or empty product falls back to the package type. Singular
     * receives that product twice, under product and product_type.
     */
    public static void paymentFlow(String event, com.brivonex.android.io.model.Package fusionPackage, String source, String mode, String reason, String gateway, String product, String subscription) {

        if (product == null || product.equals("")) {
            product = fusionPackage.type;
        }
        Map<String, String> params = new HashMap<>();
        params.put("package_id", fusionPackage.packageId);
        params.put("product", product);
        params.put("price", fusionPackage.price);
        params.put("currency", fusionPackage.currencyCode);
        params.put("source", source);
        params.put("mode", mode);
        params.put("reason", reason);
        params.put("gateway", gateway);
        params.put("discount", PackagesFragment.Companion.getDISCOUNT());
        params.put("subscription", subscription);
        track(event, params);
        // An event "payment_failed" is sent to Firebase as "fbase_payment_failed"; an empty event
        // name gives an empty Firebase name.
        FireBaseAnalyticsHelper.sendFirebaseEvent(BrivoNexApplication.getInstance().getApplicationContext(), firebaseEventName(event), Utils.mapToBundle(params));
        Singular.event(event, "package_id", fusionPackage.packageId, "product", product
                , "price", fusionPackage.price, "currency", fusionPackage.currencyCode, "source", source,
                "mode", mode, "reason", reason, "gateway", gateway, "product_type", product);

    }

    /**
     * Reports a completed purchase to Singular when asked, and always to Flurry and Facebook.
     * sendPaymentEventToMMP is a boxed Boolean, so passing null throws NullPointerException on
     * unboxing. price must parse as a decimal number, and currencyCode must be a valid ISO 4217
     * code, or Currency.getInstance throws IllegalArgumentException.
     */
    public static void revenue(com.brivonex.android.io.model.Package fusionPackage, final String orderId, Boolean sendPaymentEventToMMP) {
        int days = 0;

        // Unlimited or missing counts are logged as 371 days
        if (!Objects.equals(fusionPackage.count, "") && !Objects.equals(fusionPackage.count, "\u221e")) {
            // A count of "30" gives 30 days. A null count is caught by neither equality check, so
            // parseInt(null) throws NumberFormatException and nothing is reported.
            days = Integer.parseInt(fusionPackage.count);
        } else {
            days = 371;
        }


        if (sendPaymentEventToMMP) {
            // Singular is called first, so a price that Double.valueOf cannot parse throws here,
            // before Flurry and Facebook are reached.
            Singular.revenue(fusionPackage.currencyCode, Double.valueOf(fusionPackage.price));
        }

        // The package type fills both the name and id positions, the day count fills the integer
        // third argument, and the trailing null means no extra parameters are sent.
        FlurryAgent.logPayment(
                fusionPackage.type,
                fusionPackage.type,
                days,
                Double.valueOf(fusionPackage.price),
                fusionPackage.currencyCode,
                orderId,
                null
        );

        Bundle facebookParams = new Bundle();
        facebookParams.putString("product", fusionPackage.type);
        // Facebook needs the price as BigDecimal and a Currency object; the product type goes as
        // an extra "product" parameter.
        BrivoNexApplication.getInstance().getAppEventsLogger().logPurchase(new BigDecimal(fusionPackage.price),
                Currency.getInstance(fusionPackage.currencyCode), facebookParams);
    }

    /**
     * A "hide" action, in any case, is reported as "skip" once either the like limit or the skip
     * limit is reached. For example, hide with like_limit_reached true gives type "skip" and
     * Singular event "skip". actionType must be non-null: the switch below throws
     * NullPointerException on null, after track has already run.
     */
    public static void profileActionClicked(String actionType, String sparks, boolean like_limit_reached, boolean skip_limit_reached, String sparkableMessage, String source) {
        if ("hide".equalsIgnoreCase(actionType)) {
            if (like_limit_reached || skip_limit_reached) {
                actionType = "skip";
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", actionType);
        params.put("spark_count", sparks);
        params.put("like_limit_reached", String.valueOf(like_limit_reached));
        params.put("skip_limit_reached", String.valueOf(skip_limit_reached));
        params.put("source", source);
        // The sparkable message is added only when non-empty; otherwise the key is absent.
        if (!CollectionUtil.isEmptyValue(sparkableMessage)) {
            params.put("sparkable_message", sparkableMessage);
        }
        track("profile_action_clicked", params);

        // This switch is case-sensitive while the "hide" test above is not. "HIDE" with no limit
        // reached therefore sends no Singular event. "like" is sent to Singular as "liked".
        switch (actionType) {
            case "skip":
                Singular.event("skip");
                break;
            case "hide":
                Singular.event("hide");
                break;
            case "like":
                Singular.event("liked");
                break;
            default:
                break;
        }
    }

    public static void bannerViewed(String product) {

        Map<String, String> params = new HashMap<>();
        // The argument is sent under the key name, in this method and in bannerClosed.
        params.put("name", product);

        track("banner_viewed", params);
    }

    public static void bannerClosed(String product) {

        Map<String, String> params = new HashMap<>();
        params.put("name", product);

        track("banner_closed", params);
    }

    public static void profilePhotoSwiped(String position) {

        Map<String, String> params = new HashMap<>();
        params.put("position", position);

        track("profile_photo_swiped", params);
    }

    public static void instantMatchViewed(String action, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("source", source);
        track("instant_match_viewed", params);
    }

    /**
     * Both counts arrive as strings and are sent under the keys total_likes and num_of_profiles.
     */
    public static void likesYouPreviewViewed(String pendingLikesCount, String total_profiles_seen) {

        Map<String, String> params = new HashMap<>();
        params.put("total_likes", pendingLikesCount);
        params.put("num_of_profiles", total_profiles_seen);
        track("likes_you_preview_viewed", params);
    }

    public static void promoIconClicked(String source) {

        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("promo_icon_clicked", params);
    }

    public static void ratingSubmitted(int rating) {

        Map<String, String> params = new HashMap<>();
        // The int rating is converted to a string because every map value must be a String.
        params.put("rating", String.valueOf(rating));
        track("rating_submitted", params);
    }

    public static void verificationViewed(String imageName) {
        Map<String, String> params = new HashMap<>();
        params.put("image_name", imageName);
        track("verification_viewed", params);
    }

    public static void applyPromoCode(String promoCode, String source) {
        Map<String, String> params = new HashMap<>();
        params.put("promo_code", promoCode);
        params.put("source", source);
        // The event is named promo_apply_button_clicked, not after the method.
        track("promo_apply_button_clicked", params);

    }

    public static void sparkMessageSent(String message) {

        Map<String, String> params = new HashMap<>();
        params.put("message", message);

        track("spark_message_sent", params);
    }

    public static void sparkIcebreakerSent(String iceBreaker) {

        Map<String, String> params = new HashMap<>();
        params.put("icebreaker_id", iceBreaker);

        track("spark_icebreaker_sent", params);
    }

    public static void instantMatchMessageSent(String message, String source) {

        Map<String, String> params = new HashMap<>();
        params.put("message", message);
        params.put("source", source);
        track("instant_match_say_something_message_sent", params);
    }

    public static void instantMatchIcebreakerSent(String iceBreaker, String source) {

        Map<String, String> params = new HashMap<>();
        params.put("icebreaker_id", iceBreaker);
        params.put("source", source);

        track("instant_match_say_something_icebreaker_sent", params);
    }

    public static void ageRangeChanged(String start, String end) {

        Map<String, String> params = new HashMap<>();
        params.put("start_age", start);
        params.put("end_age", end);

        track("preference_age_range_changed", params);
    }

    public static void locationPreference(String action) {

        Map<String, String> params = new HashMap<>();
        params.put("action", action);

        track("location_preference_clicked", params);

    }

    public static void profileVisibilityClicked(String value) {

        Map<String, String> params = new HashMap<>();
        // This and the next two preference toggles all send the toggle state under the key
        // toggle_button.
        params.put("toggle_button", value);

        track("preference_profile_visibility_clicked", params);
    }

    public static void nriProfiles(String value) {

        Map<String, String> params = new HashMap<>();
        params.put("toggle_button", value);

        track("preference_nri_profiles_clicked", params);
    }

    public static void similarToMyPreferences(String value) {

        Map<String, String> params = new HashMap<>();
        params.put("toggle_button", value);

        track("similar_to_my_preference_clicked", params);
    }

    public static void trustScoreViewed(String source) {

        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("trust_score_viewed", params);
    }

    public static void trustScoreOthersSelected(String verificationType) {

        Map<String, String> params = new HashMap<>();
        // The verification type is sent under the key source, as in trustScoreOthersVerified.
        params.put("source", verificationType);

        track("trust_score_other_selected", params);
    }

    public static void trustScoreOthersVerified(String verificationType) {

        Map<String, String> params = new HashMap<>();
        params.put("source", verificationType);

        track("trust_score_other_verified", params);
    }

    /**
     * Sends trust_score_photo_id_selected with source only; the overload below adds screen_name.
     */
    public static void photoIdSubmitted(String value) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);

        track("trust_score_photo_id_selected", params);
    }

    public static void photoIdFailed(String value) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);

        track("trust_score_photo_id_failed", params);
    }

    public static void photoIdSubmitted(String value, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);
        // screen_name is stored even when empty or null, unlike in photoIdVerified, photoIdFailed
        // and photoIdPending.
        params.put("screen_name", screenName);

        track("trust_score_photo_id_selected", params);
    }

    /**
     * screen_name is added only when screenName is not empty.
     */
    public static void photoIdVerified(String value, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_photo_id_verified", params);
    }

    public static void photoIdFailed(String value, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);
        // The same event name as the single-argument photoIdFailed, with screen_name added only
        // when non-empty.
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_photo_id_failed", params);
    }

    public static void photoIdPending(String value, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", value);
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_photo_id_pending", params);
    }

    /**
     * The caller's map is passed through unchanged; null or empty gives a bare "experiment" event.
     */
    public static void experimentEvent(Map<String, String> params) {
        track("experiment", params);
    }

    public static void referralShareEvent(String buttonName) {
        Map<String, String> params = new HashMap<>();
        params.put("button_name", buttonName);

        track("referral_share_clicked", params);
    }

    public static void applyReferralCodeEvent(String referrralCode, String autoFill) {

        Map<String, String> params = new HashMap<>();
        // The code is sent under refer_code and the auto-fill flag under auto_filled.
        params.put("refer_code", referrralCode);
        params.put("auto_filled", autoFill);

        track("referral_code_apply_button_clicked", params);
    }

    public static void additionalDetailEditEvent(String profileQuestionID, String source) {
        Map<String, String> params = new HashMap<>();
        // The question id is sent under que_id.
        params.put("que_id", profileQuestionID);
        params.put("source", source);

        track("profile_additional_detail_edit_clicked", params);
    }

    public static void additionalDetailClickedEvent(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("profile_additional_detail_clicked", params);
    }

    public static void additionalDetailViewedEvent(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("profile_additional_detail_viewed", params);
    }

    public static void additionalDetailCloseEvent(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("profile_additional_detail_close", params);

    }

    public static void changeLanguageEvent(String source, String language) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        // The chosen language is sent under the key value.
        params.put("value", language);

        track("language_change", params);
    }

    public static void changeLanguageClickEvent(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("language_change_clicked", params);
    }

    /**
     * The caller builds the whole parameter set; only the event name is fixed here.
     */
    public static void profileLoadEvent(Map<String, String> params) {
        track("profile_track", params);
    }

    public static void profileImageLoadEvent(Map<String, String> params) {
        track("profile_image_load", params);
    }

    /**
     * Returns "Yes" when any of these holds: a select object is present, Nitro has a remaining
     * count above zero, the spark counter preference is non-empty, or LikesYou has a non-empty
     * expiry and more than zero days left. instantMatchConfig must be non-null; setUserProperties
     * only calls this after checking. A non-null nitroSubscription with a null remainingCount
     * throws NullPointerException.
     */
    private static String isAnyPaidProduct(User user, UserConfig instantMatchConfig) {
        String isAnyMember = "No";

        if (user.select != null) {
            isAnyMember = "Yes";
            boolean isSelectPlus = user.select.isSelectPlus;
        }
        if (!(instantMatchConfig.nitroSubscription == null)) {
            if (instantMatchConfig.nitroSubscription.remainingCount.intValue() > 0) {
                isAnyMember = "Yes";
            }
        }
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(BrivoNexApplication.getInstance(), "RIGID_FIELD_SPARK_COUNTER"))) {
            int sparks = Integer.parseInt(SPHandler.getString(BrivoNexApplication.getInstance(), "RIGID_FIELD_SPARK_COUNTER"));
            isAnyMember = "Yes";
        }
        if (!(instantMatchConfig.likesYouSubscription == null)) {
            // An empty expiry returns the result so far, so an earlier "Yes" survives. Without an
            // expiry, LikesYou alone can never make the result "Yes".
            if (CollectionUtil.isEmptyValue(instantMatchConfig.likesYouSubscription.expiredAt)) {
                return isAnyMember;
            }
            // daysLeft must parse as an int; "0" or a negative value leaves the result unchanged.
            if (Integer.parseInt(instantMatchConfig.likesYouSubscription.daysLeft) > 0) {
                isAnyMember = "Yes";
            }
        }

        return isAnyMember;
    }

    /**
     * "Yes" whenever a select object is present, whatever it contains.
     */
    private static String isSelectMember(User user) {
        String isSelectMember = "No";

        if (user.select != null) {
            isSelectMember = "Yes";
        }

        return isSelectMember;
    }

    private static String isSelectPlusMember(User user) {
        String isSelectPlusMember = "No";

        // SelectPlus needs both a select object and its isSelectPlus flag, so a SelectPlus member
        // is always a Select member too.
        if (user.select != null && user.select.isSelectPlus) {
            isSelectPlusMember = "Yes";
        }

        return isSelectPlusMember;
    }

    /**
     * Uses the same Nitro rule as isAnyPaidProduct: "Yes" only when remainingCount is above zero.
     */
    private static String isNitroMember(UserConfig instantMatchConfig) {
        String isNitroMember = "No";

        if (!(instantMatchConfig.nitroSubscription == null)) {
            if (instantMatchConfig.nitroSubscription.remainingCount.intValue() > 0) {
                isNitroMember = "Yes";
            }
        }

        return isNitroMember;
    }

    /**
     * "Yes" depends only on the spark counter preference being non-empty, whatever number it
     * holds.
     */
    private static String isSparkMember() {
        String isSparkMember = "No";
        if (!CollectionUtil.isEmptyValue(SPHandler.getString(BrivoNexApplication.getInstance(), "RIGID_FIELD_SPARK_COUNTER"))) {
            int sparks = Integer.parseInt(SPHandler.getString(BrivoNexApplication.getInstance(), "RIGID_FIELD_SPARK_COUNTER"));
            isSparkMember = "Yes";
        }

        return isSparkMember;
    }

    /**
     * Uses the same LikesYou rule as isAnyPaidProduct: an empty expiry gives "No", and so does a
     * daysLeft of zero or less.
     */
    private static String isLikesYouMember(UserConfig instantMatchConfig) {
        String isLikeYouMember = "No";

        if (!(instantMatchConfig.likesYouSubscription == null)) {
            if (CollectionUtil.isEmptyValue(instantMatchConfig.likesYouSubscription.expiredAt)) {
                return isLikeYouMember;
            }
            if (Integer.parseInt(instantMatchConfig.likesYouSubscription.daysLeft) > 0) {
                isLikeYouMember = "Yes";
            }
        }

        return isLikeYouMember;
    }

    /**
     * Defaults to "English" when no language preference is stored. Otherwise the stored preference
     * is used as the key into LocaleManager's language-name lookup.
     */
    private static String getAppLanguage() {

        String languageName = "English";
        if (!CollectionUtil.isEmptyValue(LocaleManager.getLanguagePref(BrivoNexApplication.getInstance().getApplicationContext()))) {
            languageName = LocaleManager.getLanguageName().get(LocaleManager.getLanguagePref(BrivoNexApplication.getInstance().getApplicationContext()));
        }

        return languageName;
    }

    public static void photoPopupViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("photo_popup_viewed", params);
    }

    public static void photoPopupCtaClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("photo_popup_cta_clicked", params);
    }

    public static void photoPopupSkipClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("photo_popup_skip_clicked", params);
    }

    public static void photoUploadPopupViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);

        track("photo_upload_popup_viewed", params);
    }

    public static void photoUploadFailed(String source, String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        // The failure reason is sent under the key missing.
        params.put("missing", reason);
        track("photo_upload_failed", params);
    }

    public static void photoUploadSucess(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("photo_upload_success", params);
    }

    public static void photoPreviewViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("photo_preview_viewed", params);
    }

    public static void photoPreviewCancelled(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("photo_preview_cancelled", params);
    }

    public static void photoPreviewDone(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("photo_preview_done", params);
    }

    public static void popupViewed(String source, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("name", name);
        track("popup_viewed", params);
    }

    public static void popupCtaClicked(String source, String name) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("name", name);
        track("popup_cta_clicked", params);
    }

    public static void popUpClosedFromSocket(String name) {
        Map<String, String> params = new HashMap<>();
        // The source is fixed to "socket"; only the popup name comes from the caller.
        params.put("source", "socket");
        params.put("name", name);
        track("popup_closed", params);
    }

    public static void selfieVerifyScreenView(String source) {
        // Each selfie-flow event below carries only the caller's source under the key source.
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_verify_screen_view", params);
    }

    public static void selfieVerifyScreenClosed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_verify_screen_closed", params);
    }

    public static void selfieStartedClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_started_clicked", params);
    }

    public static void selfieCaptureScreenView(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_capture_screen_view", params);
    }

    public static void selfieCaptureScreenBackButtonClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_capture_screen_back_button_clicked", params);
    }

    public static void selfieCapturedClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_captured_clicked", params);
    }

    public static void selfiePreviewScreenView(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_preview_screen_view", params);
    }

    public static void selfiePreviewScreenBackButtonClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_preview_screen_back_button_clicked", params);
    }

    public static void selfiePreviewScreenProceedClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_preview_screen_proceed_clicked", params);
    }

    public static void selfieProgressScreenView(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_progress_screen_view", params);
    }

    public static void selfieVerified(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_verified", params);
    }

    public static void selfieFailed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_failed", params);
    }

    public static void selfiePending(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("selfie_pending", params);
    }

    public static void profileAboutMeClicked(String source, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        // The status argument is sent under the key screen, in all the about-me events.
        params.put("screen", status);
        track("profile_about_me_clicked", params);
    }

    public static void profileAboutMeViewed(String source, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen", status);
        track("profile_about_me_viewed", params);
    }

    public static void profileAboutMeEditClicked(String source, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen", status);
        track("profile_about_me_edit_clicked", params);
    }

    public static void profileAboutMeBackClicked(String source, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen", status);
        track("profile_about_me_back_button_clicked", params);
    }

    public static void profileAboutMeSaved(String source, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen", status);
        track("profile_about_me_saved", params);
    }

    public static void profileWorkClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_work_clicked", params);
    }

    public static void profileWorkViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_work_viewed", params);
    }

    public static void profileWorkEditClicked(String source, String change) {
        Map<String, String> params = new HashMap<>();
        // The change argument is sent under the key change, in the work and education edit and
        // save events.
        params.put("source", source);
        params.put("change", change);
        track("profile_work_edit_clicked", params);
    }

    public static void profileWorkSaved(String source, String change) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("change", change);
        track("profile_work_saved", params);
    }

    public static void profileEducationClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_education_clicked", params);
    }

    public static void profileEducationViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_education_viewed", params);
    }

    public static void profileEducationEditClicked(String source, String change) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("change", change);
        track("profile_education_edit_clicked", params);
    }

    public static void profileEducationSaved(String source, String change) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("change", change);
        track("profile_education_saved", params);
    }

    public static void profileEducationBackClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_education_back_button_clicked", params);
    }

    /**
     * Forwards to track, so the event goes to Flurry, Facebook app events and MoEngage. No
     * Firebase call is made here.
     */
    public static void sendEventToFirebaseAndMoengage(String eventName, Map<String, String> params) {
        track(eventName, params);
    }

    public static void nriNextClicked(String value) {
        Map<String, String> params = new HashMap<>();
        // The value is sent under the key name.
        params.put("name", value);

        track("nri_next_clicked", params);
    }

    public static void locationFromNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        // A separate event name from locationNextClickFailed, sharing its missing key.
        params.put("missing", value);

        track("location_from_next_click_failed", params);
    }

    public static void trustScoreCredClicked(String cred_type) {
        Map<String, String> params = new HashMap<>();
        // The credential type is sent under the key screen_name, in this event and the two that
        // follow.
        params.put("screen_name", cred_type);

        track("trust_score_cred_clicked", params);
    }

    public static void trustScoreCredVerified(String cred_type) {
        Map<String, String> params = new HashMap<>();
        params.put("screen_name", cred_type);

        track("trust_score_cred_verified", params);
    }

    public static void trustScoreCredFailed(String cred_type) {
        Map<String, String> params = new HashMap<>();
        params.put("screen_name", cred_type);

        track("trust_score_cred_failed", params);
    }

    public static void credScoreViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("cred_score_viewed", params);
    }

    public static void profileBioClicked(String status, String source) {
        Map<String, String> params = new HashMap<>();
        // Both status and source are sent, even when either is null.
        params.put("status", status);
        params.put("source", source);
        track("profile_bio_clicked", params);
    }

    public static void profileBioViewed(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_bio_viewed", params);
    }

    public static void profileBioEditClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_bio_edit_clicked", params);
    }

    public static void profileBioBackButtonClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_bio_back_button_clicked", params);
    }

    public static void profileBioSaved(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_bio_saved", params);
    }

    public static void profileWorkBackButtonClicked(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        track("profile_work_back_button_clicked", params);
    }

    public static void nameNextClicked() {
        // Sent with no parameters, through the bare branch of track.
        track("name_next_clicked");
    }

    public static void nameNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        // Each next-click failure event below sends what was missing under the key missing.
        params.put("missing", value);

        track("name_next_click_failed", params);
    }

    public static void locationNextClicked() {
        track("location_next_clicked");
    }


    public static void locationNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("missing", value);

        track("location_next_click_failed", params);
    }

    public static void companyNameIncomeNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("missing", value);

        track("company_name_income_next_click_failed", params);
    }

    public static void hashtagNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("missing", value);

        track("hashtag_next_click_failed", params);
    }

    public static void designationNextClickFailed(String value) {
        Map<String, String> params = new HashMap<>();
        params.put("missing", value);

        track("designation_next_click_failed", params);
    }

    public static void compatibilityCtaClicked(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        // The event is named profile_compat_quiz_clicked, not after the method.
        track("profile_compat_quiz_clicked", params);
    }

    public static void astroInfoClicked(String info) {
        // The info argument is sent under the key info, in both the click and change events.
        Map<String, String> params = new HashMap<>();
        params.put("info", info);

        track("astro_info_clicked", params);
    }

    public static void astroInfoChanged(String info) {
        Map<String, String> params = new HashMap<>();
        params.put("info", info);

        track("astro_info_changed", params);
    }

    /**
     * Sends the same event name as trustScoreOthersVerified, with screen_name always added.
     * Dashboards can only tell the two apart by that key.
     */
    public static void askEmailVerified(String source, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen_name", screenName);

        track("trust_score_other_verified", params);
    }

    public static void askEmailVerificationFailed(String source, String screenName, String reason) {

        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("screen_name", screenName);
        params.put("reason", reason);

        // Both screen_name and reason are always stored, even when empty.
        track("trust_score_other_failed", params);
    }

    public static void trustScoreSelfieVerified(String screenName) {

        // With an empty screenName the map stays empty, so track takes the bare branch and the
        // event goes out with no parameters at all. The same holds for the other selfie and mobile
        // trust-score events below.
        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_selfie_verified", params);
    }

    public static void trustScoreSelfieFailed(String screenName) {

        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_selfie_failed", params);
    }

    public static void trustScoreSelfiePending(String screenName) {

        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_selfie_pending", params);
    }

    public static void trustScoreMobileVerified(String screenName) {

        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_mobile_verified", params);
    }

    public static void trustScoreMobileFailed(String screenName) {

        Map<String, String> params = new HashMap<>();
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_mobile_failed", params);
    }

    public static void trustScoreLinkedinVerified(String source, String screenName) {

        Map<String, String> params = new HashMap<>();
        // source is always sent; screen_name is added only when non-empty, in both LinkedIn
        // events.
        params.put("source", source);
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_linkedin_verified", params);
    }

    public static void trustScoreLinkedinFailed(String source, String screenName) {

        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        if (!CollectionUtil.isEmptyValue(screenName)) {
            params.put("screen_name", screenName);
        }
        track("trust_score_linkedin_failed", params);
    }

    /**
     * Adds the Firebase prefix: "payment_done" becomes "fbase_payment_done". An empty event gives
     * an empty string instead of a bare prefix.
     */
    private static String firebaseEventName(String event) {
        return !CollectionUtil.isEmptyValue(event) ? "fbase_" + event : "";
    }

    public static void astroCompatibilityViewed(String source) {
        Map<String, String> params = new HashMap<>();
        // The caller's argument is sent under the key type, not source.
        params.put("type", source);
        track("astro_compatibility_viewed", params);
    }


}
