/*
 * Reports whether a save-preference response succeeded: true only when the JSON parses and its
 * responseCode, read as a string, equals "200". Invalid, null or malformed input, a missing or
 * null responseCode, or any other code gives false.
 */
package com.brivonex.android.app.json;

import com.crashlytics.android.Crashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPreferenceSaveResponseParser {
    public static boolean parseEditPreferenceSaveResponse(String responseString) {
        if (!CheckJSONObject.isJSONStringValid(responseString)) {
            return false;
        }
        if (null == responseString) {
            return false;
        }
        try {

            JSONObject jsonObject;
            jsonObject = new JSONObject(responseString);

            if (!jsonObject.isNull("responseCode")) {
                String responseCode = jsonObject.getString("responseCode");
                if (responseCode != null && responseCode.equals("200")) {
                    return true;
                }
            }
        } catch (JSONException e) {
            Crashlytics.logException(e);
            return false;
        }

        return false;
    }
}
