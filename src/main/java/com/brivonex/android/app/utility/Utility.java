/*
 * Static helpers shared across the app, with some results cached in static fields so later calls
 * skip the system lookup. Network checks feed error classification: isNetworkFailed decides
 * between the network-failure and server-error messages and codes. Deep links arrive either as a
 * URL or as already-parsed parameters. The URL form is turned into a JSONObject by
 * convertUrlParamsToJson and then dispatched on its action field. Several methods post to the
 * app's servers through OkHttpHandler or Volley. Their results reach the caller only through the
 * supplied callback, and some also write the results to the local stores.
 */
package com.brivonex.android.app.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.squareup.picasso.Picasso;
import com.brivonex.android.analytics.BrivoNexTrackEvent;
import com.brivonex.android.app.R;
import com.brivonex.android.app.BrivoNexApplication;
import com.brivonex.android.app.bus.BusProvider;
import com.brivonex.android.app.custom.ResponseFailureException;
import com.brivonex.android.app.json.Constants;
import com.brivonex.android.app.modal.NotificationModal;
import com.brivonex.android.app.sqlite.RFHandler;
import com.brivonex.android.v2.models.User;
import com.brivonex.android.v4.TMMainActivity;
import com.brivonex.android.v4.packages.ui.main.view.PackagesBaseActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.ViewConfiguration;
import com.brivonex.android.app.bus.ServiceEvent;
import com.brivonex.android.app.json.ConstantsUrls;
import com.brivonex.android.app.json.QuizParser;
import com.brivonex.android.app.json.StickerParser;
import com.brivonex.android.app.listener.ConnectFBviaTrustBuilderCallbackInterface;
import com.brivonex.android.app.listener.CustomOkHttpResponseHandler;
import com.brivonex.android.app.listener.ShowGalleryInterface;
import com.brivonex.android.app.listener.OnConversationListFetchedInterface;
import com.brivonex.android.app.modal.ConversationModal;
import com.brivonex.android.app.sqlite.MessageDBHandler;
import org.json.JSONArray;
import java.lang.reflect.Field;
import java.util.ArrayList;

@SuppressWarnings({"ConstantConditions"})
public class Utility {

    // The process-wide caches are kept for the process lifetime: the user id, the version code and
    // name, and the device id. clearMyId is the only method that resets the user id.
    private static String myId = null;
    public static String packageVersionCode, packageVersionName;
    public static String androidId = null;

    public static void disableScreenShot(Activity aActivity) {
        // FLAG_SECURE blocks screenshots and screen recording of this window, but only in the live
        // build.
        if (Constants.isLive) {
            aActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    // Any active network counts as available, whether or not it is connected. A missing
    // ConnectivityManager, a SecurityException or a NullPointerException all count as offline.
    public static boolean isNetworkAvailable(Context aContext) {
        ConnectivityManager lConnectivityManager = (ConnectivityManager) aContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (lConnectivityManager != null) {
            try {
                NetworkInfo lNetworkInfo = lConnectivityManager.getActiveNetworkInfo();

                if (lNetworkInfo == null) {
                    return false;
                }
                return true;
            } catch (SecurityException | NullPointerException localException) {
                return false;
            }
        }
        return false;
    }

    public static void logoutSession(Context aContext) {
        User.logout(aContext);
    }

    // A value is treated as unset when it is null, only whitespace, or the text "null" in any case
    // after trimming. So " null " and "   " are both unset, while "0" is set.
    public static boolean isSet(String val) {
        return val != null && !TextUtils.isEmpty(val.trim()) && !"null".equalsIgnoreCase(val.trim());
    }

    // After the first successful lookup the cached code is returned without touching the context.
    // A failed lookup returns "" and caches nothing, so the next call tries again.
    public static String getAppVersionCode(Context aContext) {
        if (isSet(packageVersionCode)) {
            return packageVersionCode;
        }
        try {
            packageVersionCode = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionCode + "";
            return packageVersionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException lException) {
            return "";
        }
    }

    public static String getAppVersionName(Context aContext) {
        if (isSet(packageVersionName)) {
            return packageVersionName;
        }
        try {
            packageVersionName = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0).versionName + "";
            return packageVersionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException lException) {
            return "";
        }
    }


    public static void minimizeApp(Activity aActivity) {
        try {
            aActivity.moveTaskToBack(true);
        } catch (NullPointerException lNPE) {
        }
    }
    
    // Reads the platform device id once and caches it. If the stored value fails isSet, the system
    // is asked again on each call.
    public static String getDeviceId(Context aContext) {
        if (isSet(androidId)) {
            return androidId;
        }
        androidId = Settings.Secure.getString(aContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    public static Integer getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }


    public static boolean isUserLoggedIn() {
        return BrivoNexApplication.getInstance().getAppState().getUser().isUserLoggedIn();
    }


    // A link with a scheme other than http, https or market is opened as a new-task view intent. A
    // market link opens only when one of the two store packages is installed. Plain web links
    // return false so the caller can load them itself. A missing handler also returns false.
    public static boolean launchDeepLinkInWebview(Context aContext, String aUrl) {
        try {
            if (containsDeepLink(aUrl)) {
                Intent lIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(aUrl));
                lIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                aContext.startActivity(lIntent);
                return true;
            } else if (containsMarketLink(aUrl)) {
                if (ActivityHandler.appInstalledOrNot(aContext, "com.google.market") ||
                        ActivityHandler.appInstalledOrNot(aContext, "com.android.vending")) {
                    Intent lIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(aUrl));
                    lIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aContext.startActivity(lIntent);
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ActivityNotFoundException lException) {
            return false;
        }
        return false;

    }

    private static boolean containsMarketLink(String lUrl) {
        Uri lUri = Uri.parse(lUrl);
        String lProtocal = lUri.getScheme();
        if (lProtocal.equals("market")) {
            return true;
        }
        return false;
    }

    // A deep link is any URL whose scheme is neither http, https nor market. For example, an
    // app-specific scheme counts as a deep link, and a market link does not.
    private static boolean containsDeepLink(String lUrl) {
        Uri lUri = Uri.parse(lUrl);
        String lProtocal = lUri.getScheme();
        if (lProtocal.equals("http") || lProtocal.equals("https")) {
            return false;
        } else if (containsMarketLink(lUrl)) {
            return false;
        }
        return true;
    }


    // Equal means both values pass isSet and match ignoring case. Two unset values, such as null
    // and "null", are therefore not equal.
    public static boolean stringCompare(String first, String second) {
        boolean isEqual = false;
        if (isSet(first) && isSet(second) && first.equalsIgnoreCase(second)) {
            isEqual = true;
        }
        return isEqual;
    }

    public static boolean isRootActivity(Activity aActivity) {
        return aActivity.isTaskRoot();
    }

    /**
     * A live stream needs Wi-Fi (or another non-mobile link) or a 4G/5G mobile network.
     */
    public static boolean isNetworkClassReadyforStream(Context aContext) {
        // Requires a connected network. Any non-mobile type qualifies. On mobile, only the LTE and
        // NR subtypes pass, so a 3G connection returns false.
        NetworkInfo info = ((ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        int subtype = info.getSubtype();
        return info.getType() != ConnectivityManager.TYPE_MOBILE || subtype == TelephonyManager.NETWORK_TYPE_LTE
                || subtype == TelephonyManager.NETWORK_TYPE_NR;
    }

    // Uses decimal units. 999 gives "999 bps", 1500 gives "1.5 Kbps", and 2500000 gives "2.50
    // Mbps".
    public static String formatBandwidth(int bps) {
        if (bps < 1000) return bps + " bps";
        return bps < 1000000 ? String.format(Locale.ENGLISH, "%.1f Kbps", bps / 1000f)
                : String.format(Locale.ENGLISH, "%.2f Mbps", bps / 1000000f);
    }

    // Follows the same rule as isNetworkFailed, mapped to a ServerCodes value instead of a string
    // id.
    public static ServerCodes getNetworkErrorCode(Context aContext, Exception e) {
        return isNetworkFailed(aContext, e) ? ServerCodes.internet_error : ServerCodes.server_error;
    }

    /** Prefetches urls[start..]. */
    public static void prefetchPhotos(Context aContext, String[] urls, int start, String tag) {
        // A null array prefetches nothing, and a start past the end does nothing.
        for (int i = start; urls != null && i < urls.length; i++) {
            prefetchPhoto(aContext, urls[i], tag);
        }
    }

    public static void fireRxJavaEvent(Object event) {
        com.brivonex.android.app.rxjava.RxJavaBus2.getInstance().post(event);
    }

    public static void fireBusEvent(Context aContext, boolean shouldRegister, Object event) {
        fireBusEventWithDelay(aContext, shouldRegister, event, 0);
    }

    // Nothing is posted when shouldRegister is false. Otherwise the event goes onto the main
    // looper after delays milliseconds, so subscribers always receive it on the main thread. A
    // RuntimeException thrown while posting is swallowed.
    private static void fireBusEventWithDelay(Context aContext, boolean shouldRegister, final Object event, int delays) {
        if (shouldRegister) {
            Handler handler = new Handler(aContext.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BusProvider.getInstance() != null) {
                        try {
                            BusProvider.getInstance().post(event);
                        } catch (RuntimeException e) {
                        }
                    }
                }
            }, delays);
        }
    }


    // Runs at most once per install. After the install_referrer event is tracked, a persistent
    // flag is stored, and later calls see it and skip. An unset referrer neither tracks nor sets
    // the flag, so a later call with a real referrer still goes through.
    public static void sendInstallReferrerRequestToServer(String referrer, Context aContext) {
        if (!isSet(SPHandler.getString(aContext, "SHARED_KEYS_INSTALL_REFERRER_REQUEST_SENT_PERSISTANT")) && isSet(referrer)) {

            User mUser = new User();
            mUser.setReferrer(referrer);

            Map<String, String> mInstallReferralMap = new HashMap<>();
            mInstallReferralMap.put("referrer", referrer);
            BrivoNexTrackEvent.trackEvent(aContext, "install", "install_referrer",
                    0L, null, mInstallReferralMap);

            SPHandler.setString(aContext, "SHARED_KEYS_INSTALL_REFERRER_REQUEST_SENT_PERSISTANT", "yes");
        }
    }


    // Sends the advertising id as a JSON body on the app's request queue, with the authorized
    // headers supplied at send time. No response or error listener is attached, so the outcome is
    // not reported.
    public static void sendAdvertisingIdToServer(String advertisingId, final BrivoNexApplication app) {
        if (!isSet(advertisingId)) return;
        Map<String, String> body = new HashMap<>();
        body.put("advertisement_id", advertisingId);
        app.addHttpRequest(new JsonObjectRequest(Request.Method.POST, "https://app.dating.example/api/device/v1/user",
                new JSONObject(body), null, null) {
            @Override
            public Map<String, String> getHeaders() {
                return app.getNetworkManager().getAuthorizedHeaders();
            }
        });
    }

    public static boolean isValidJsonObject(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isValidPhoneNo(String phoneNo) {
        return isSet(phoneNo) && android.util.Patterns.PHONE.matcher(phoneNo).matches();
    }

    public static void prefetchPhoto(Context aContext, String url, String tag) {
        if (isSet(url)) {
            Picasso.get().load(url).tag(tag).fetch();
        }
    }

    // URLEncoder writes spaces as "+", which is swapped for %20. A literal "+" was already encoded
    // as %2B, so it is unaffected: "a b+c" becomes "a%20b%2Bc". A null value returns null.
    public static String encodeURI(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException | NullPointerException e) {
            return value;
        }
    }

    public static JSONObject convertUrlParamsToJson(String inputParams) {
        return convertUrlParamsToJson(inputParams, "=");
    }

    // The whole string is URL-decoded before it is split, so encoded "&" or separator characters
    // inside values also split. Pairs that do not split into exactly two parts are dropped, such
    // as "flag" or "a=b=c". A repeated key keeps its last value. "action=stream&sub_action=x"
    // gives {"action":"stream","sub_action":"x"}. The result is never null and is empty on unset
    // or undecodable input.
    public static JSONObject convertUrlParamsToJson(String inputParams, String paramSeparator) {
        JSONObject mJsonObject = new JSONObject();
        if (isSet(inputParams)) {
            try {
                String decodedReferrer = URLDecoder.decode(inputParams, "UTF-8");
                String[] referrerSplitArray = decodedReferrer.split("&");
                if (referrerSplitArray != null && referrerSplitArray.length > 0) {
                    for (String valueKey : referrerSplitArray) {
                        // String.split treats the separator as a regular expression, so separators
                        // with regex meaning, such as "|" or ".", need escaping by the caller.
                        String[] splitValueKey = valueKey.split(paramSeparator);
                        if (splitValueKey != null && splitValueKey.length == 2) {
                            mJsonObject.put(splitValueKey[0], splitValueKey[1]);
                        }
                    }
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
            }
        }
        return mJsonObject;
    }

    // Reads the gender saved in preferences. isGenderMale reads the in-memory user instead, so the
    // two can differ until both are updated. Both compare ignoring case.
    public static boolean isMale(Context aContext) {
        return Utility.stringCompare("m", SPHandler.getString(aContext, "USER_GENDER"));
    }

    public static boolean isGenderMale() {
        return Utility.stringCompare("M", BrivoNexApplication.getInstance().getAppState().getUser().gender);
    }

    public static int getNetworkErrorStringResid(Context aContext, Exception e) {
        if (Utility.isNetworkFailed(aContext, e)) {
            return R.string.ERROR_NETWORK_FAILURE;
        } else {
            return R.string.SERVER_ERROR_LARGE;
        }
    }

    // Offline always counts as a network failure. Online, a SocketTimeoutException counts as one
    // and any other exception does not. Online with a null exception also counts as a network
    // failure.
    public static boolean isNetworkFailed(Context aContext, Exception e) {
        boolean isNetworkOn = Utility.isNetworkAvailable(aContext);
        if (!isNetworkOn) {
            return true;
        } else if (e != null) {
            if (e instanceof SocketTimeoutException) {
                return true;
            }
            if (e instanceof JSONException) {
                return false;
            } else if (e instanceof ResponseFailureException) {
                return false;
            }
            return false;
        }
        return true;
    }

    // Loaded from preferences on first call and cached afterwards. A change to the stored id is
    // not seen until clearMyId resets the cache.
    public static String getMyId(Context aContext) {
        if (myId == null) {
            myId = SPHandler.getString(aContext, "USER_ID");
        }
        return myId;
    }

    public static String getMyEditedBio(Context aContext) {
        return RFHandler.getString(aContext, Utility.getMyId(aContext), "EDITED_BIO");
    }

    public static String getMyName(Context aContext) {
        return SPHandler.getString(aContext, "USER_NAME");
    }

    public static String getMyGender(Context aContext) {
        return SPHandler.getString(aContext, "USER_GENDER");
    }

    // The cache and the stored value are cleared together, so the next getMyId cannot return the
    // old id.
    public static void clearMyId(Context aContext) {
        myId = null;
        SPHandler.remove(aContext, "USER_ID");
    }

    // Returns true only when an action was recognised and handled, so the caller can fall back to
    // its normal launch otherwise. Actions are matched ignoring case. Every branch also requires a
    // logged-in user, so a logged-out user always gets false.
    public static boolean handleDeepLinks(Activity aActivity, JSONObject launchParams) { //This method is used to handle all deeplinking actions
        if(launchParams != null){
            String action = launchParams.optString("action");
            if(isSet(action)){
                if(action.equalsIgnoreCase("buy_sparks") && Utility.isUserLoggedIn()){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("source", "notification");
                    BrivoNexTrackEvent.trackEvent(aActivity, "sparks", "buy", 0L, "view", map);
                    TMMainActivity.startActivity(aActivity, true);
                    return true;
                }else if(action.equalsIgnoreCase("buy_select") && Utility.isUserLoggedIn()){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("source", "notification");
                    BrivoNexTrackEvent.trackEvent(aActivity, "select", "buy", 0L, "view", map);
                    PackagesBaseActivity.newInstance("notification", "select", aActivity);
                    return true;

                }else if(action.equalsIgnoreCase("stream") && Utility.isUserLoggedIn()){
                    String subAction = launchParams.optString("sub_action");
                    NotificationModal.NotificationType type = NotificationModal.getNotificationTypeFromString(subAction);
                    switch (type){
                        case STREAM_LIST_LIVE:
                        case STREAM_LIST_VOD:
                        case STREAM_VIEW_LIVE:
                        case STREAM_VIEW_VOD:
                            break;
                    }
                    return true;

                }else if(action.equalsIgnoreCase("launch_activity") && Utility.isUserLoggedIn()){
                    // The class name from the parameters is passed as is to ActivityHandler, which
                    // decides how to start it.
                    ActivityHandler.startActivityFromString(aActivity, false, launchParams.optString("class_name"), true);
                    return true;
                }else if(action.equalsIgnoreCase("trust_builder") && Utility.isUserLoggedIn()){
                    ActivityHandler.startTrustBuilderActivity();
                    return true;
                }else if(action.equalsIgnoreCase("REFERRAL") && Utility.isUserLoggedIn()){
                    ActivityHandler.startInviteFriendsActivity(aActivity, "notification");
                    return true;
                }
            }
        }
        return false;
    }

    // Only the text after the last "/launch?" is parsed. For example, "…/launch?action=buy_select"
    // becomes {"action":"buy_select"} and is dispatched by the JSONObject overload.
    public static boolean handleDeepLinks(Activity aActivity, String deepLinkUrl) {
        if(Utility.isSet(deepLinkUrl) && Utility.isSet(deepLinkUrl.substring(deepLinkUrl.lastIndexOf("/launch?")+"/launch?".length()))){
            JSONObject params = convertUrlParamsToJson(deepLinkUrl.substring(deepLinkUrl.lastIndexOf("/launch?")+"/launch?".length()));
            if(params == null)
                return false;
            return handleDeepLinks(aActivity, params);
        }
        return false;
    }

    // Tries the public Pictures folder, then DCIM, then Downloads, moving on whenever a folder is
    // missing, not a directory, or not writable. The Downloads folder is returned even if it fails
    // the same checks.
    public static File getPictureDirectory() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        if(!file.exists() || !file.isDirectory() || !file.canWrite()) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        }
        if(!file.exists() || !file.isDirectory() || !file.canWrite()) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }

        return file;
    }

    // The name has the form JPEG_ followed by the local time as yyyyMMdd_HHmmss and then _file.
    // Two calls in the same second give the same name.
    public static String getTempFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        String imageFileName = "JPEG_" + timeStamp + "_" + "file";
        return imageFileName;
    }

    public static boolean isLiveRelease() {
        return Constants.isLive;
    }

    public static boolean isWebPSupported() {
        return true;
    }

    private static String value = "IN";

    // A missing SIM gives the default time-zone id, and a ready SIM gives the network country
    // code. Any other SIM state returns what the last call stored in value, because that field is
    // shared across calls and only changes in those two cases.
    public static String getCountryCode(Context aContext) {

        TelephonyManager telephonyManager = (TelephonyManager) aContext.getSystemService(
                Context.TELEPHONY_SERVICE);

        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                value = TimeZone.getDefault().getID();
                break;

            case TelephonyManager.SIM_STATE_READY:
                value = telephonyManager.getNetworkCountryIso();
                break;
        }
        return value;
    }

    public static boolean isActivityRunning(Activity aActivity) {
        return aActivity != null && !aActivity.isFinishing() && !aActivity.isDestroyed();
    }

    /**
     * A message id no other message shares: the match id, the time and a random UUID.
     */
    public static String generateUniqueRandomId(String matchId) {
        return matchId + "_" + System.currentTimeMillis() + "_" + java.util.UUID.randomUUID();
    }

    /**
     * The text of html without its tags, entities decoded.
     */
    public static String stripHtml(String html) {
        return android.text.Html.fromHtml(html).toString();
    }

    /**
     * 0 for a hashtag of letters, digits and spaces only; else the string id of the message to show.
     */
    public static int validateHashtagString(String hashtag) {
        // The whole string must be letters, digits and spaces in any script. "summer love" returns
        // 0 and "#fun" returns the error string. An empty string also returns 0.
        return hashtag.matches("[\\p{L}\\p{N} ]*") ? 0 : R.string.hashtag_dirty;
    }

    /**
     * Devices with a hardware menu key hide the overflow button; this makes the toolbar show it
     * anyway.
     */
    public static void showOptionsMenuByForce(Context aContext) {
        try {
            ViewConfiguration config = ViewConfiguration.get(aContext);
            // Sets the private static field through reflection. Any failure, such as the field not
            // existing on a platform, is ignored, and the menu behaves as before.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * A file name (without extension) no other photo of this chat shares.
     */
    public static String generateRandomFileName(String myId, String matchId) {
        // The random part runs from 0 to 9999. Uniqueness rests on the millisecond time together
        // with that number.
        return myId + "_" + matchId + "_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000);
    }

    public static int getNetworkErrorUiStringResId(Activity aActivity, Exception e) {
        return getNetworkErrorStringResid(aActivity, e);
    }

    /**
     * Hands an event to the chat socket service over the bus.
     */
    public static void fireServiceBusEvent(Context aContext, ServiceEvent serviceEvent) {
        fireBusEvent(aContext, true, serviceEvent);
    }

    /**
     * Sends whether the user's profile may be discovered by others.
     */
    public static void sendDiscoveryOptions(boolean isDiscoveryOn, Context aContext, CustomOkHttpResponseHandler handler) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discovery_option", isDiscoveryOn ? "1" : "0");
        // Discovery goes to the server as "1" or "0", and the supplied handler receives the reply.
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_user_update_url(), params, handler);
    }

    /**
     * Fetches the current quizzes and stores them (QuizParser keeps the version).
     */
    public static void callQuizApi(final Context aContext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get_quizzes");
        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_quiz_url(), params, new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                new QuizParser(aContext).insert(response);
            }
        });
    }

    /**
     * Fetches the sticker galleries, stores them and then lets the chat show its gallery blooper.
     */
    public static void callStickerApi(final Context aContext, final ShowGalleryInterface showGalleryInterface) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get_stickers");
        // Uses the same URL as the quiz call and is told apart only by the action parameter. The
        // blooper is shown only after the stickers are stored.
        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_quiz_url(), params, new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                new StickerParser(aContext).insert(response);
                if (showGalleryInterface != null) {
                    showGalleryInterface.showBlooper();
                }
            }
        });
    }

    /**
     * The user's own profile picture (full size), as last stored.
     */
    public static String getMyProfilePic(Context aContext) {
        return SPHandler.getString(aContext, "USER_PROFILE_FULL");
    }

    public static void prefetchPhotos(Context aContext, ArrayList<String> urls, String tag) {
        for (String url : urls) {
            prefetchPhoto(aContext, url, tag);
        }
    }

    /**
     * Fetches the conversations changed since the last list call (all of them when none is stored),
     * stores them, then reports the unread conversation count.
     */
    public static void getConversationListFromServer(final Context aContext, final OnConversationListFetchedInterface listener) {
        HashMap<String, String> params = new HashMap<>();
        // The stored time of the last list call is sent as tstamp so the server can return only
        // changes.
        params.put("tstamp", SPHandler.getString(aContext, "CONVERSATION_LIST_API_CALL_TIME"));
        OkHttpHandler.httpGet(aContext, ConstantsUrls.get_conversation_list_url(), params, new CustomOkHttpResponseHandler(aContext) {
            @Override
            public void onRequestSuccess(JSONObject response) {
                String myId = getMyId(aContext);
                JSONArray data = response.optJSONArray("data");
                ArrayList<ConversationModal> conversations = new ArrayList<>();
                for (int i = 0; data != null && i < data.length(); i++) {
                    ConversationModal conversation = new ConversationModal(data.optJSONObject(i), myId, aContext);
                    // Conversations without a match id or without a last-message state are skipped
                    // and never stored.
                    if (isSet(conversation.getMatch_id()) && conversation.getLastMessageState() != null) {
                        conversations.add(conversation);
                    }
                }
                MessageDBHandler.insertAllConversations(myId, conversations, aContext);
                // The unread count is read from the database after the insert, so it covers
                // conversations already stored as well as the new ones.
                listener.onSuccess(MessageDBHandler.getUnreadConversationCount(myId, aContext));
            }

            @Override
            public void onRequestFailure(Exception exception) {
                listener.onFail(exception);
            }
        });
    }

    /**
     * Sends the Facebook token to the trust builder. The reply either verifies Facebook (the token,
     * the common friends count and whether no profile picture is uploaded yet are passed on), names
     * a mismatch with the profile (reason and the differing values), or carries an error text.
     */
    public static void connectFBviaTrustBuilder(final String accessToken, final ConnectFBviaTrustBuilderCallbackInterface callback,
                                                String source, boolean reimport, String eventActivity,
                                                final Context aContext, boolean isSilent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "connect_facebook");
        params.put("token", accessToken);
        params.put("source", source);
        params.put("reimport", String.valueOf(reimport));
        params.put("silent", String.valueOf(isSilent));
        OkHttpHandler.httpPost(aContext, ConstantsUrls.get_trust_builder_api_url(), params,
                new CustomOkHttpResponseHandler(aContext, eventActivity, "fb_server_call") {
                    @Override
                    public void onRequestSuccess(JSONObject response) {
                        // A reply without any_profile_pic counts as having a picture, so
                        // noProfilePic is false unless the server sends false.
                        boolean noProfilePic = !response.optBoolean("any_profile_pic", true);
                        // The checks run in order, so a mismatch wins even when responseCode is
                        // 200. The success callback gets the token and the connections text.
                        // Otherwise an error text is passed on if present, and the generic
                        // server-error string id if not.
                        if (isSet(response.optString("mismatch"))) {
                            callback.onMismatch(response.optString("mismatch"), response.optJSONObject("diff"), noProfilePic);
                        } else if (response.optInt("responseCode") == 200) {
                            callback.onSuccess(accessToken, response.optString("connections"), noProfilePic);
                        } else if (isSet(response.optString("error"))) {
                            callback.onFail(response.optString("error"));
                        } else {
                            callback.onFail(R.string.server_error);
                        }
                    }

                    @Override
                    public void onRequestFailure(Exception exception) {
                        // A transport failure becomes the network-failure or server-error string
                        // id, decided by isNetworkFailed.
                        callback.onFail(getNetworkErrorStringResid(aContext, exception));
                    }
                });
    }
}
