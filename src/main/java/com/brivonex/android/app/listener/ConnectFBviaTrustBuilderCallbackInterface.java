/*
 * Reports a connect attempt's outcome: success with id, name and reconnect flag, failure as an int
 * or a name string, or a mismatch carrying the JSON response.
 */
package com.brivonex.android.app.listener;

import org.json.JSONObject;

public interface ConnectFBviaTrustBuilderCallbackInterface {
    public void onSuccess(String fbid, String fbname, boolean is_reconnect);

    public void onFail(int message);

    public void onFail(String fb_name_current);

    public void onMismatch(String fbName, JSONObject response, boolean in_registration);
}
