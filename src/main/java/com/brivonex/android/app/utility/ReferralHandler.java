package com.brivonex.android.app.utility;

import android.content.Context;

import com.brivonex.android.v2.data.SharedPrefManager;

import org.json.JSONObject;

/**
 * Opens the page an install referrer asks for. The referrer (kept under INSTALL_REFERRER_PERSISTANT)
 * is read as url-encoded params: "url" is the page and "action_position" the point of the flow that
 * shows it (on_install when absent). Each position's page opens once.
 */
public class ReferralHandler {
    public enum ACTION_POSITION {on_install, on_registration_start}

    private static final String KEY_LOADED = "REFERRAL_URL_LOADED_";

    public static void checkAndLoadUrl(Context aContext, ACTION_POSITION position) {
        String referrer = SharedPrefManager.newInstance().getString("INSTALL_REFERRER_PERSISTANT");
        if (aContext == null || !Utility.isSet(referrer)) {
            return;
        }
        JSONObject params = Utility.convertUrlParamsToJson(referrer);
        String url = params.optString("url", null);
        String at = params.optString("action_position", ACTION_POSITION.on_install.name());
        if (!Utility.isSet(url) || !position.name().equals(at) || SPHandler.getBool(aContext, KEY_LOADED + at)) {
            return;
        }
        SPHandler.setBool(aContext, KEY_LOADED + at, true);
        ActivityHandler.startWebViewUrlActivity(aContext, url, null);
    }
}
